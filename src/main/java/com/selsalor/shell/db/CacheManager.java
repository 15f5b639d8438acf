/*
 * A lazily created singleton that must be bound with init before use, because every other method
 * dereferences dbHelper or sp. Login rows are keyed by a caller-chosen key and hold a LoginBean as
 * Gson JSON. Order rows are upserted by orderid and stamped with the insert time. The key-value
 * methods either store plain strings and booleans or store any object as Gson JSON.
 */
package com.selsalor.shell.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrobex.app.net.http.response.LoginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存: 登录信息 (表 logininfo) 和已发起支付、还没有结果的订单 (表 orderinfo) 存 SQLite,
 * 其它键值 (打印参数, 极光别名 ...) 存 SharedPreferences. 使用前先 init(context).
 */
public class CacheManager {

    private static final String DB_NAME = "cachemanager.db";
    private static final int DB_VERSION = 1;
    private static final String SP_NAME = "cachemanager";

    private static CacheManager instance;

    private Context appContext;
    private DbHelper dbHelper;
    private SharedPreferences sp;
    private final Gson gson = new Gson();

    /**
     * Synchronized, so threads racing on first use still share one instance.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        // Calling init again with the same application context is a no-op and keeps the existing
        // DbHelper and preferences. A different application context rebuilds both.
        if (app != appContext) {
            appContext = app;
            dbHelper = new DbHelper(app);
            sp = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
    }

    // ---------------- 登录信息 ----------------

    public void insertLoginData(String key, LoginBean loginBean) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("data", gson.toJson(loginBean));
        // key is the primary key, so CONFLICT_REPLACE overwrites an earlier row for the same key
        // instead of failing.
        dbHelper.getWritableDatabase().insertWithOnConflict("logininfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public String getLoginStringData(String key) {
        Cursor cursor = dbHelper.getReadableDatabase().query("logininfo", new String[]{"data"},
                "key = ?", new String[]{key}, null, null, null);
        try {
            // Returns null when no row has this key. The primary key allows at most one row per
            // key.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public LoginBean getLoginData(String key) {
        String data = getLoginStringData(key);
        // Both a missing row and empty stored text give null rather than a parse attempt.
        return TextUtils.isEmpty(data) ? null : gson.fromJson(data, LoginBean.class);
    }

    // ---------------- 订单 ----------------

    /**
     * 支付发起前保存订单, 收到结果后 delOrderById 删除
     */
    public void insertOrderData(int type, String orderId, String orderData, int tableType, String compCode, String masterAccount) {
        ContentValues values = new ContentValues();
        values.put("orderid", orderId);
        values.put("type", type);
        values.put("orderdata", orderData);
        values.put("tabletype", tableType);
        values.put("compcode", compCode);
        values.put("masteraccount", masterAccount);
        // Milliseconds at insert time. Re-inserting the same orderid replaces the row and resets
        // this value, which moves the order to the end of getOrderIds.
        values.put("createtime", System.currentTimeMillis());
        dbHelper.getWritableDatabase().insertWithOnConflict("orderinfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delOrderById(String orderId) {
        dbHelper.getWritableDatabase().delete("orderinfo", "orderid = ?", new String[]{orderId});
    }

    /** 还在表里的订单号, 先存的在前 */
    public List<String> getOrderIds() {
        List<String> ids = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().query("orderinfo", new String[]{"orderid"},
                null, null, null, null, "createtime");
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    public long getLineByTable(String table) {
        // Returns the row count of the named table, e.g. the orders still waiting for a result
        // when passed "orderinfo".
        return DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), table);
    }

    // ---------------- 键值 ----------------

    public void put(String key, Object value) {
        // The value is stored as JSON, so a String put here is saved in quotes. Read it back with
        // getObject(key, String.class), not getString.
        sp.edit().putString(key, gson.toJson(value)).apply();
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        // An absent key gives null.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, clazz);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // An absent key gives an empty string, not null.
        return sp.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            // The tables are created by onCreate only when the database file is first made;
            // onUpgrade leaves existing tables as they are.
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE logininfo (key TEXT PRIMARY KEY, data TEXT)");
            // orderid as the primary key is what makes insertOrderData replace rather than
            // duplicate a row.
            db.execSQL("CREATE TABLE orderinfo (orderid TEXT PRIMARY KEY, type INTEGER, orderdata TEXT,"
                    + " tabletype INTEGER, compcode TEXT, masteraccount TEXT, createtime INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
