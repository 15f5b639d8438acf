/*
 * Reads the installed version name and checks a downloaded package file before it is installed,
 * returning 1 when it may be installed, 2 when it is not this app's package or cannot be read, and
 * 3 when the version or digest does not match. One check compares against the installed version,
 * the other against a version and MD5 given by the server.
 */
package com.selsalor.app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 版本号和下载的安装包检查。检查结果：1 可以安装，2 不是本应用的安装包或无法读取，3 版本或 MD5 不对
 */
public class UpdateUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 安装包是本应用的且版本比已装的新
     */
    public static int packageContentIsCorrect(String path, Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo apk = pm.getPackageArchiveInfo(path, 0);
        if (apk == null || !context.getPackageName().equals(apk.packageName)) return 2;
        try {
            // Equal is not enough: installed 12 with archive 12 gives 3, archive 13 gives 1.
            return apk.versionCode > pm.getPackageInfo(context.getPackageName(), 0).versionCode ? 1 : 3;
        } catch (PackageManager.NameNotFoundException e) {
            return 2;
        }
    }

    /**
     * 安装包是本应用的，版本号和 MD5 与服务端给的一致
     */
    public static int versionCodeContentIsCorrect(String path, Context context, int remoteVersionId, String remoteMD5) {
        PackageInfo apk = context.getPackageManager().getPackageArchiveInfo(path, 0);
        if (apk == null || !context.getPackageName().equals(apk.packageName)) return 2;
        // The version is compared first, so the file is only hashed when the versions agree;
        // remoteMD5 must not be null, and letter case is ignored.
        if (apk.versionCode != remoteVersionId || !remoteMD5.equalsIgnoreCase(md5(new File(path)))) return 3;
        return 1;
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) digest.update(buffer, 0, n);
            // Signum 1 keeps the digest positive and %032x pads leading zeros, so a digest
            // starting with byte 0x00 still yields 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return "";
        }
    }
}
