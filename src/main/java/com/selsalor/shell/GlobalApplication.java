/*
 * Sets up process-wide services when the app starts, and only in the app's main process.
 * attachBaseContext installs MultiDex first. onCreate returns early in the LeakCanary analyzer
 * process and in any process whose name differs from the package name, then branches on
 * InternalProcess.checkRunSign. When that check passes it initializes MMKV, starts
 * NewNakeApplication, configures the shared OkHttp client and XUpdate, and registers
 * mTrimMemoryCallback; when it fails it kills the process. The MMKV callbacks choose recovery
 * strategies and send MMKV's log into Logcat, while the memory callbacks only log.
 */
package com.selsalor.shell;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Debug;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.selsalor.modulebase.component.InternalProcess;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.net.http.OKHttpUpdateHttpService;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVContentChangeNotification;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.ToastUtils;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class GlobalApplication extends Application implements MMKVHandler, MMKVContentChangeNotification {

    private GlobalApplication singleton;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        //解决4.4一下只能64k问题
        MultiDex.install(this);
    }

    /**
     * Finds the entry in the running-process list whose pid matches this one. It returns "" when
     * there is no match, which never equals the package name, so onCreate then skips all
     * initialization.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return "";
    }


    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;

        // The analyzer process must not repeat the app's setup, so it stops here before any other
        // work.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }

        String ProName = getCurrentProcessName(this);
        // Secondary processes run this same onCreate under a different process name, so they
        // return here without initializing MMKV, HTTP or update checks.
        if (!TextUtils.equals(ProName, getPackageName())) {
            LogUtils.e("  非主进程运行 退回");
            return;
        }
        InternalProcess.getInstance();
        InternalProcess.getInstance().Init(getApplicationContext());
        if (InternalProcess.getInstance().checkRunSign()) {
            // Even when checkRunSign passes, an attached debugger makes the process kill itself.
            if (Debug.isDebuggerConnected()) {
                Log.d("debug", "  调试状态结束  Debug APP 不能用  ");
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // A checkDebug result of 0 is logged as false and any other value as true; the result
            // only feeds this log.
            Log.v("info", " 检查调试状态： " + (InternalProcess.getInstance().checkDebug(this.getApplicationContext()) == 0 ? "false" : "true"));

            Log.v("info","开始启动界面 ,调试状态检查 "+isApkInDebug(this));
            // MMKV 始化
            MMKV.initialize(this);
            MMKV.registerHandler(this);
            MMKV.registerContentChangeNotify(this);

            NewNakeApplication.setApplicationContext(this);
            NewNakeApplication.getInstance().Start();

            initOKHttpUtils();

            initUpdate();

            // The callback is registered only on the passing branch, so a process that returned
            // early never logs through it.
            registerComponentCallbacks(mTrimMemoryCallback);

        } else {
            LogUtils.d(" 签名验证没有通过，退出 ");
            android.os.Process.killProcess(android.os.Process.myPid());
            // Runs only if killProcess returns, ending the VM with status -1 so no code after a
            // failed check proceeds.
            System.exit(-1);
        }
    }


    /**
     * 判断 是否是debug 状态 apk
     *
     * @param context
     * @return
     */
    public boolean isApkInDebug(Context context) {
        // Tests the FLAG_DEBUGGABLE bit of the application flags, so a debuggable build gives
        // true. Any exception while reading the flags gives false; the result is only logged in
        // onCreate.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Configures XUpdate to check by GET, not only on Wi-Fi, and in non-automatic mode. Every
     * request carries versionCode and appKey (the package name) as common parameters, and requests
     * go through OKHttpUpdateHttpService.
     */
    private void initUpdate() {
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)
                .isGet(true)                                                     //默认设置使用get请求检查版本
                .isAutoMode(false)                                               //默认设置非自动模式，可根据具体使用配置
                .param("versionCode", UpdateUtils.getVersionCode(this))          //设置默认公共请求参数
                .param("appKey", getPackageName()).setOnUpdateFailureListener(new OnUpdateFailureListener() {
            @Override
            public void onFailure(UpdateError error) {
                Log.d("debuG", " 失败调用到这里 Call here   146 line .error code  " + error.getCode() + "   detailmsg: " + error.getDetailMsg()
                        + " local message  " + error.getLocalizedMessage() + "  message: " + error.getMessage());
                // Every update failure is logged, but code 2004 is the only one that skips the
                // toast.
                if (error.getCode() != 2004) {
                    ToastUtils.toast(error.toString());
                }
            }
        })
                .supportSilentInstall(true)//支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())//这个必须设置！实现网络请求功能。
                .init(this);
    }

    /**
     * Builds one client with 30 s connect, 50 s read and 20 s write timeouts and installs it as
     * OkHttpUtils' global client.
     */
    private void initOKHttpUtils() {
        //创建OkHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(50000L, TimeUnit.MILLISECONDS)
                .writeTimeout(20000L, TimeUnit.MILLISECONDS)
                .build();

        OkHttpUtils.initClient(okHttpClient);
    }


    @Override
    public MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
        LogUtils.v("   --------------->Trace ");
        // On a CRC check failure MMKV is told to recover the data instead of discarding it;
        // file-length errors below get the same answer.
        return MMKVRecoverStrategic.OnErrorRecover;
    }

    @Override
    public MMKVRecoverStrategic onMMKVFileLengthError(String mmapID) {
        LogUtils.v("   --------------->Trace ");
        return MMKVRecoverStrategic.OnErrorRecover;
    }

    @Override
    public boolean wantLogRedirecting() {
        LogUtils.v("   --------------->Trace ");
        // Returning true routes MMKV's internal log lines to mmkvLog instead of MMKV's own output.
        return true;
    }

    @Override
    public void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message) {
        String log = "<" + file + ":" + line + "::" + function + "> " + message;
        // LevelNone shares the Info branch. A level outside the listed cases is not logged at all,
        // since there is no default.
        switch (level) {
            case LevelDebug:
                Log.d("redirect logging MMKV", log);
                break;
            case LevelNone:
            case LevelInfo:
                Log.i("redirect logging MMKV", log);
                break;
            case LevelWarning:
                Log.w("redirect logging MMKV", log);
                break;
            case LevelError:
                Log.e("redirect logging MMKV", log);
                break;
        }

    }

    @Override
    public void onContentChangedByOuterProcess(String mmapID) {
        // Called when another process changes an MMKV instance that this one has mapped.
        LogUtils.v("   --------------->Trace ");
        Log.i("MMKV", "other process has changed content of : " + mmapID);
    }

    @Override
    public void onTerminate() {
        LogUtils.i("  是否是结束了 ");
        // Android calls onTerminate only in emulated process environments, so on real devices this
        // MMKV cleanup may never run.
        MMKV.onExit();
        super.onTerminate();
    }


    public ComponentCallbacks2 mTrimMemoryCallback = new ComponentCallbacks2() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            LogUtils.e("   ===onConfigurationChanged  =   ");
        }

        @Override
        public void onLowMemory() {
            LogUtils.e("   ===onLowMemory  =   ");
        }

        @Override
        public void onTrimMemory(int level) {
            LogUtils.e("   ===onTrimMemory  =   " + level);
            // only levels from MODERATE upwards are reported in detail
            if (level < ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
                return;
            }
            switch (level) {
                case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                    LogUtils.e("    =======================>  COMPLETE 内存不足，并且该进程在后台进程列表最后一个，马上就要被清理 ");
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                    LogUtils.e("    =======================>  BACKGROUND 内存不足，并且该进程是后台进程。");
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                    LogUtils.e("    =======================>   UI_HIDDEN  内存不足，并且该进程的UI已经不可见了。 ");
                    break;

                case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                    LogUtils.e("    =======================>   RUNNING_CRITICAL");
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                    LogUtils.e("    =======================>  RUNNING_LOW ");
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                    LogUtils.e("    =======================>  RUNNING_MODERATE ");
                    break;
                case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                    LogUtils.e("    =======================> MODERATE  内存不足，并且该进程在后台进程列表的中部。");
                    break;
                default:
                    LogUtils.e("    =======================>   ");
                    break;
            }
        }
    };


    @Override
    public void onTrimMemory(int level) {
        // Application's own onTrimMemory forwards the level to registered callbacks, including
        // mTrimMemoryCallback. Without this super call, that callback would stop logging.
        super.onTrimMemory(level);
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            LogUtils.e("  application :   " + level);
        }
    }
}
