/*
 * Returns fixed identifiers for this channel: platform and SDK ids, a package name, a version
 * string and a tag.
 */
package com.fn.sdk.library;

public class SdkInfo {

    public static String getPlatformId() {
        return "8";
    }

    public static String getSdkId() {
        return "8";
    }

    public static String getPackageName(){
        return "mobi.oneway.export";
    }

    public static String getVersion() {
        return "1.0.9";
    }

    public static String getSdkTag(){
        return "Ad" + "." + "OnewaySdk";
    }
}
