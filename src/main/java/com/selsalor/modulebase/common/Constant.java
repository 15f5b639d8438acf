package com.selsalor.modulebase.common;

/**
 * 常量类
 */
public class Constant {
    /**
     * APPKEY and APPKEY_CACHE are different keys ("appkey" vs "app_key"). A read with one never
     * finds a value stored under the other.
     */
    public static final String APPKEY = "appkey";
    public static final String APPKEY_CACHE = "app_key";
    public static final String TOKEN_CACHE = "login_token";
    //项目标识
    public static final int Project_Shsyb = 1;//生鲜项目
    public static final int Project_SyPos = 2;//生鲜收银pos
    public static final int Project_ZyxOil = 3;//石油项目

    /**
     * Catch-all project code, kept far above the sequential codes 1-3 so new projects can be
     * numbered on without clashing.
     */
    public static final int Project_Other =   10000;//除以上项目外
    public static final String MY_CHANNEL = "my_channel";

    /**
     * These strings are storage keys. Renaming a value orphans data already saved under the old
     * string.
     */
    public static final String GlobalSwitch = "globalswitch";
    public static final String SingleSwitch = "SingleSwitch";
    public static final String ServerUrl = "serverrequrl";
    public static final String LoginInfo = "v8frontcashclientlogin";
    public static final String CheckAccount = "isChangeAccount";
    public static final String USERID = "userId";
    public static final String PrintParam = "localprint";
    //BUGLY
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    // 极光推送
    /**
     *  极光推送 状态  JPush  注册状态
     */
    public static final String PushStatus = "JPushState";
    /**
     *  极光推送 Alias 别名
     */
    public static final String PushAlias = "push_alias";
    /**
     *  当前极光推送 别名重置次数
     */
    public static int ALIAS_RESET_TIMES = 0;

    public static final String AUTO_LOGIN = "auto_login";
    public static final String USERNAME = "username";	//用户名
    public static final String PASSWORD = "password";	//密码
    public static final String REMEMBER_PASSWORD = "remember_password";
    public static final String COMP_NAME = "comp_name";
    public static final String BLUETOOTH_DATA = "bluetooth_data";
    public static final String LOGIN_INFO = "login_info";
    public static final String LOCAL_PRINTER = "local_printer";

    // SharedPreferences 名称
    public static final String SP_NAME ="nake_sp";
    /**
     * A separate preferences file from SP_NAME. Data written to one is not visible through the
     * other.
     */
    public static final String  SP_NEW_NAME ="newnake_sp";

    /**
     * app使用的设备类型 与 HTML配合使用
     */
    public static final int Ver_Mobile = 1;//手机版本
    public static final int Ver_Pad = 2;//平板
    public static final int Ver_Pos = 3;//POS机版本
    //中立版本配置
    /**
     * 中立版使用的设备类型 及pos类型
     * Ver_M_Neutral开头 的 是手机版
     * Ver_Pad_Neutral开头 的 是 平板
     * Ver_Pos_Neutral开头 的 是 pos机
     */
    public static final int Ver_M_Neutral = 4;//手机版本中立版
    /**
     * Each neutral code is its standard counterpart plus 3: phone 1→4, pad 2→5, POS 3→6.
     */
    public static final int Ver_Pad_Neutral = 5;//平板中立版
    public static final int Ver_Pos_Neutral = 6;//Pos机 中立版
    /**
     * 是否允许负库存
     */
    public static boolean isAallowNegativeInventory;

    /**
     * 平板设备管理
     */
    public static final int Pad_Normal = 10;//普通平板
    /**
     * Pad codes 10-11 sit between the device types (1-6) and the POS codes (1000+), which keeps
     * every device code distinct.
     */
    public static final int Pad_SunmiT1 = 11;//T1平板
    /**
     * POS机设备管理通用型
     */
    public static final int Pos_Normal = 1000;//普通pos机
    public static final int Pos_Lakala = 1003;//拉卡拉pos机
    public static final int Pos_Star = 1005;//Star pos机
    public static final int Pos_Smit = 1006;//Smit pos机
    /**
     * POS codes share the 1000 range across vendor groups and are not declared in numeric order.
     * Check every Pos_ constant before choosing a new value.
     */
    public static final int Pos_SunmiV2 = 1007;
    /**
     * POS机设备管理商米 对应 v 版本
     */
    public static final int Pos_SunmiV1 = 1004;
    public static final int Pos_SunmiP1 = 1008;

    /**
     * POS机设备管理联迪 AN 版本
     */
    public static final int Pos_Landi = 1010;
    /**
     * POS机设备管理商派 对应 S 版本
     */
    public static final int Pos_ESum = 1009;
    /**
     * POS机设备管理扫呗
     */
    public static final int Pos_SaoBei = 1002;
    //REQUEST
    public static final int REQUEST_PERMISSIONS = 10010;
    /**
     * The two permission request codes must stay distinct so the result callback can tell the
     * requests apart.
     */
    public static final int REQUEST_M_PERMISSIONS = 10011;

    /*
    * 应用发布渠道
    * */
    //魔百盒
    public static final int M_Baibu = 102;
    //小米
    public static final int M_Xiaomi = 103;
    //华为
    public static final int M_Huawei = 104;
    //官网
    public static final int M_NakeSite = 105;
    //应用宝
    public static final int M_Tencent = 106;
    //金教卡网
    public static final int M_JjkSite = 107;
    //360
    public static final int M_Qihoo  = 108;
    //小米修修乐
    public static final int M_XXL  = 109;
    //普通渠道
    public static final int M_Normal  = 100;
}
