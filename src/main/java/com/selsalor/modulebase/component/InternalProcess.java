package com.selsalor.modulebase.component;

import android.util.Log;

/**
 * 加载 NDK C 动态链接库 nakeguard 用于生成 或 获取 ServiceUrl，AppKey；
 *
 */
public class InternalProcess {

    /**
     * volatile is needed for double-checked locking, so no thread sees a partly built instance.
     */
    private static volatile InternalProcess instance;
    private static boolean isLoad = false;

    private InternalProcess() {

    }

    public static InternalProcess getInstance() {
        if (instance == null) {
            synchronized (InternalProcess.class) {
                if (instance == null) {
                    instance = new InternalProcess();
                }
            }
        }
        return instance;
    }

    static {
        System.out.println("  Java Layer 系统开始 Loding...");
        // Runs once at class load. If loading fails, the app keeps running, but any native method
        // below throws UnsatisfiedLinkError when called.
        try {
            System.loadLibrary("nakeguard");
            isLoad = true;
        } catch (Throwable tr) {
            Log.d("debug", "加载nakeguard库异常 ：" + tr.toString());
            isLoad = false;
        }
    }

    public native String stringFromJNI();

    /**
     * 检查调试状态
     *
     * @param context the relevant android app context
     */
    public native int checkDebug(Object context);

    /**
     * 验证软件签名.
     *
     * @param context the relevant android app context
     */
    public native boolean checkSecure(Object context);

    /**
     * 验证软件签名长度
     */
    public native boolean checkRunSign();

    public native String getMdfive();


    public native void setEncyrKey(String ip);

    /**
     * 获取秘钥
     */
    public native String getEncryKey();

    /**
     * 获取域名
     *
     * @param Type  域名类型
     */
    public native String getDomainAddr(int Type);

    /**
     * 获取登录URL地址Test专用
     */
    public native String getTestAddr();

    /**
     * 获取登录URL地址
     */
    public native String getAuthAddr();

    /**
     * 获取平台服务URL地址
     */
    public native String getSerAddr();

    /**
     * 获取上传日志的URL 地址
     */
    public native String getLogSerAddr();

    /**
     * 获取api接口URL 地址
     */
    public native String getApiAddr();

    /**
     * 获取上传图片的URL 地址
     */
    public native String getUploadAddr();


    /**
     * 获取支付服务URL 地址.
     */
    public native String getPayAddr();

    //Api体验地址
    public native String getExperienceAddr();
    //经纪人相关地址
    public native String getJingJianAddr();

    /**
     * 获取Bugly SDK ID.
     *
     * @param appType
     */
    public native String getBuglyId(int appType);

    // 获取升级信息地址
    public String getUpgradeAddr() {
        // Unlike the other addresses, this one is plain Java, so it is available even when the
        // native library did not load; the setting "upgrade.addr" points it elsewhere (at this
        // machine for the tests).
        return System.getProperty("upgrade.addr", "https://upgrade-host.example/sypos/mobile/update.json");
    }

    public native void setTest(String token, String baseUrl, int balance);

    /**
     * 初始化
     *
     * @param appContext
     */
    public native void Init(Object appContext);
}
