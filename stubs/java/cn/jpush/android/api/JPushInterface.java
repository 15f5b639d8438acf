// Plain stand-in for the JPush push SDK (cn.jiguang.sdk:jpush, not on Maven Central; its AAR ships
// Android-native code), written from the project's calls. It only lets the code run: nothing
// registers with a push server and no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
