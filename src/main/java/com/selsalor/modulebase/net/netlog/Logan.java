/*
 * Appends timestamped lines to a per-day log file. init has to succeed once before w writes
 * anything, because w checks logDir.
 */
package com.selsalor.modulebase.net.netlog;

import com.selsalor.modulebase.utils.UIUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 本地日志文件: filesDir/logan/yyyyMMdd.log, 每行前加时间. init 之前写入的内容丢弃.
 */
public class Logan {
    private static File logDir;

    public static synchronized void init() {
        if (UIUtils.getContext() == null) {
            return;
        }
        logDir = new File(UIUtils.getContext().getFilesDir(), "logan");
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
    }

    public static synchronized void w(String msg) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        // The date is taken once for each line, so the file name and the timestamp always agree,
        // even across midnight.
        File file = new File(logDir, new SimpleDateFormat("yyyyMMdd").format(now) + ".log");
        // The file is opened in append mode and closed on every call. A failed write is silently
        // dropped.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS").format(now) + " " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}
