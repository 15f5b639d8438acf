// Small replacement for Mars xlog's Xlog appender (the served AAR needs the Android-native
// libmarsxlog.so), written from the project's calls: open(...) and setConsoleLogOpen(boolean).
// Lines of the opened level and above are appended as text to <logDir>/<prefix>_<yyyyMMdd>.xlog
// (the name JpushReceiver uploads), each line reaching the file as it is written; files older than
// cacheDays are removed when it opens.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    private static final String[] LEVELS = {"V", "D", "I", "W", "E", "F"};

    private static String logDir;
    private static String prefix;
    private static int level = Log.LEVEL_NONE;
    private static boolean consoleLogOpen;
    private static Writer writer;
    private static String openFile;

    /** Opens the file appender; loadLib, mode, cacheDir and pubKey have no use without the native library. */
    public static synchronized void open(boolean loadLib, int logLevel, int mode, String cacheDir, String logDirPath,
                                         String namePrefix, int cacheDays, String pubKey) {
        logDir = logDirPath;
        prefix = namePrefix;
        level = logLevel;
        File[] files = new File(logDir).listFiles();
        long oldest = System.currentTimeMillis() - cacheDays * 24L * 3600 * 1000;
        if (files != null && cacheDays > 0) {
            for (File f : files) {
                if (f.isFile() && f.getName().startsWith(prefix + "_") && f.lastModified() < oldest) {
                    f.delete();
                }
            }
        }
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    @Override
    public void log(int logLevel, String tag, String message) {
        write(logLevel, tag, message);
    }

    @Override
    public void appenderFlush(boolean isSync) {
        flush();
    }

    @Override
    public void appenderClose() {
        close();
    }

    private static synchronized void write(int logLevel, String tag, String message) {
        if (logLevel < level || logDir == null) {
            return;
        }
        Date now = new Date();
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " "
                + LEVELS[Math.min(logLevel, LEVELS.length - 1)] + "/" + tag + ": " + message + "\n";
        if (consoleLogOpen) {
            android.util.Log.println(Math.min(logLevel + 2, android.util.Log.ASSERT), tag, message);
        }
        String file = logDir + File.separator + prefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog";
        try {
            if (!file.equals(openFile)) {
                close();
                writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
                openFile = file;
            }
            writer.write(line);
            writer.flush();
        } catch (IOException e) {
            android.util.Log.w("Xlog", "cannot write " + file, e);
        }
    }

    private static synchronized void flush() {
        try {
            if (writer != null) {
                writer.flush();
            }
        } catch (IOException e) {
            android.util.Log.w("Xlog", "flush failed", e);
        }
    }

    private static synchronized void close() {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            android.util.Log.w("Xlog", "close failed", e);
        }
        writer = null;
        openFile = null;
    }
}
