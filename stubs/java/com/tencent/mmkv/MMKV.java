// Small replacement for MMKV (com.tencent:mmkv is served, but only with Android-native libmmkv.so,
// which cannot load on the JVM), written from the project's calls: initialize, registerHandler,
// registerContentChangeNotify, defaultMMKV, onExit. The store is a SharedPreferences file, which an
// MMKV instance is used as.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences {

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context appContext;
    private static String rootDir;
    private static MMKVHandler handler;
    private static MMKVContentChangeNotification notification;
    private static MMKV defaultInstance;

    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    /** Returns the root folder of the stores. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        rootDir = new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
        log(MMKVLogLevel.LevelInfo, "root dir: " + rootDir);
        return rootDir;
    }

    public static void registerHandler(MMKVHandler mmkvHandler) {
        handler = mmkvHandler;
    }

    public static void registerContentChangeNotify(MMKVContentChangeNotification contentChangeNotification) {
        notification = contentChangeNotification;
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
            log(MMKVLogLevel.LevelInfo, "opened " + DEFAULT_ID);
        }
        return defaultInstance;
    }

    public static synchronized void onExit() {
        defaultInstance = null;
        handler = null;
        notification = null;
    }

    private static void log(MMKVLogLevel level, String message) {
        if (handler != null && handler.wantLogRedirecting()) {
            handler.mmkvLog(level, "MMKV.java", 0, "", message);
        } else {
            Log.i("MMKV", message);
        }
    }

    @Override
    public Map<String, ?> getAll() {
        // This returns every stored entry, unlike MMKV, whose getAll throws
        // UnsupportedOperationException and points to allKeys instead.
        return store.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return store.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return store.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return store.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return store.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return store.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return store.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return store.contains(key);
    }

    @Override
    public Editor edit() {
        // This returns the preferences file's own Editor, while MMKV's edit returns the instance
        // itself, which also serves as the editor.
        return store.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Here listeners are attached to the preferences file and do fire, whereas MMKV throws
        // UnsupportedOperationException for change listeners.
        store.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
