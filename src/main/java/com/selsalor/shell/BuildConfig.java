package com.selsalor.shell;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selsalor.app.poscash";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qt";
  public static final int VERSION_CODE = 108;
  public static final String VERSION_NAME = "8.1.5";


	public static final int APP_TYPE = 100;
    public static final int Ver_TYPE = 1;

    public static final String mobileUpdateUrl = "http://app-upgrade.example/pos/mobile/update.json";
    public static final String sunmip1UpdateUrl = "http://app-upgrade.example/pos/sunmip1/update.json";

    public static final String pushAppKey = "";
    public static final String appName = "云客专家";
    // 向百度统计注册的APPkey
    public static final String baiduStatAppKey = "";
    public static final String buglyAppKey = "";

    public static final int projectType = 2;
    public static final String agentName = "demoagent";
}
