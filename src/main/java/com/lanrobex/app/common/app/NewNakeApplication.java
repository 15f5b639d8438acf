/*
 * Bootstraps a point-of-sale app's process-wide services from an Application handed in through
 * setApplicationContext, then holds shared session state as a lazily created singleton. Start must
 * run after the context is set; it wires the UI context, crash handling, optional file logging,
 * Bugly, activity lifecycle tracking, the cache, the network client and receiver, payment services
 * and push. The lifecycle callbacks keep an ordered list of live activities and a started-activity
 * counter, which drive foreground/background detection, the Home-key toast flag and
 * closeAllActivity, which the crash callback runs. Static helpers check amount text typed into an
 * EditText and add, merge or remove goods in a cart list, matching items by type, id, spec, or
 * member card and batch for type 4. Login data is written to and read back from CacheManager under
 * one fixed key.
 */
package com.lanrobex.app.common.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.fn.sdk.FnAdSDK;
import com.fn.sdk.config.FnConfig;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.NetStateReceiver;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.CustomFieldBean;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.ui.activity.LoginActivity;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.SPUtils;
import com.selsalor.modulebase.callback.CrashCallback;
import com.selsalor.modulebase.common.Constant;
import com.selsalor.modulebase.component.HomeWatch;
import com.selsalor.modulebase.component.RCrashHandler;
import com.selsalor.modulebase.intf.INetEvent;
import com.selsalor.modulebase.intf.OnHomePressedListener;
import com.selsalor.modulebase.utils.ACache;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.StringUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;
import com.selsalor.shell.device.SwipeCardFactory;
import com.selsalor.shell.pay.NakePaymentService;
import com.selsalor.shell.task.ScheduledTask;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.sunmi.payment.PaymentService;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;
import com.xuexiang.xupdate.utils.XUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NewNakeApplication implements INetEvent {


    /**
     * Held statically so the instance getter and every init step read the same Application; Start
     * does nothing until it is set.
     */
    private static Application ApplicationContext;
    public Application getApplicationContext() {
        return ApplicationContext;
    }
    public static void setApplicationContext(Application ApplicationContext_) {
        ApplicationContext = ApplicationContext_;
    }

    /**
     * volatile makes a thread that sees a non-null value in the double-checked getInstance also
     * see the finished construction.
     */
    private static volatile NewNakeApplication instance;
    public static NewNakeApplication getInstance() {
        if (instance == null) {
            synchronized (NewNakeApplication.class) {
                if (instance == null) {
                    instance = new NewNakeApplication();
                }
            }
        }
        return instance;
    }
    NetStateReceiver netStateReceiver = null;
    private HomeWatch mHomeWatcher = null;
    private String appKey = "YOUR_APP_KEY";

    private ACache aCache = null;

    /**
     * Counts activities between onActivityStarted and onActivityStopped; when it falls back to 0
     * the app is treated as gone to the background.
     */
    private int activityAount = 0;
    /**
     * Starts as true, so the first onActivityStarted after launch does not log a
     * background-to-foreground switch.
     */
    private boolean isAppForeground = true;
    /**
     * Decides whether the background toast appears; cleared by a Home press and set back to true
     * on every activity start.
     */
    private boolean needAlarm = true;
    /**
     * 是否在切到后台时提示
     */
    public void setAlarm(boolean needAlarm){
        // The next onActivityStarted sets the flag back to true, so a false value here only
        // affects the next trip to the background.
        this.needAlarm = needAlarm;
    }
    public RefWatcher getRefWatcher() {
        return refWatcher;
    }
    private RefWatcher refWatcher;
    public boolean isMobile() {
        return true;
    }
    /**
     * Only logs; all setup lives in Start, which needs the Application that setApplicationContext
     * supplies after this object exists.
     */
    private NewNakeApplication() {

        LogUtils.e(" 开始创建新纳客代理类");
    }
    /**
     * Start may run more than once: the null checks on refWatcher, lifecycleCallbacks and
     * netStateReceiver keep those from being set up twice, while the remaining init calls run
     * again on each call.
     */
    public void Start(){
        // With no Application nothing is initialized, so getaCache returns null and no lifecycle
        // tracking happens until Start runs again with a context.
        if (ApplicationContext==null) {
            LogUtils.e(" !!!!!!!!!  先初始 全局Application ");
            return;
        }
        // SPUtils and ToastUtil read UIUtils' context, and initBugly below already reads a
        // preference: the context is set first.
        UIUtils.setGlobalContent(ApplicationContext);
        // LeakCanary installs once per process (a second install throws): Start runs again each
        // time the shell's 新版本 button is pressed.
        if (refWatcher == null) refWatcher= LeakCanary.install( ApplicationContext);
        RCrashHandler.getInstance().init(ApplicationContext);

        // File logging through Xlog is set up only if external-storage write permission is already
        // granted when Start runs; otherwise Xlog is not installed as the Log implementation.
        if (checkPermission(ApplicationContext)) {
            initXlog();
        }
        XUtil.init(ApplicationContext);
        XUtil.debug(false);
        initBugly(ApplicationContext);

        ToastUtil.getInstance().setContent(ApplicationContext);

        // Registered only once, because a second registration would add each activity twice to
        // activities and double every change to totalPage and activityAount.
        if (lifecycleCallbacks==null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public final  void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (activity != null) {
                        LogUtils.f(" Activity 名字: " + activity.getClass().getName());
                        // Activities are appended in creation order, which is why
                        // jumpToLoginActivity and closeAllActivity walk the list from the end and
                        // finish the newest first.
                        activities.add(activity);
                    }
                    // Counts creations minus destructions, null activities included; it is only
                    // logged.
                    totalPage++;
                }
                @Override
                public final  void onActivityStarted(Activity activity) {
                    if (activity != null) {
                        LogUtils.f(" Activity 名字: " + activity.getClass().getName());
                    }
                    // Resetting here means a Home press suppresses the background toast for just
                    // that one trip to the background.
                    needAlarm  =true;
                    activityAount++;
                    // Example: A is started (count 1), B starts before A stops (count 2), A stops
                    // (count 1). Moving between screens never reaches 0, so only leaving the app
                    // flips the flag.
                    if (activityAount > 0 && !isAppForeground) {
                        isAppForeground = true;
                        LogUtils.v(" 从后台切到前台  在前台运行 ");
                    }
                }

                @Override
                public final  void onActivityResumed(Activity activity) {
                    if (activity != null) {
                        LogUtils.f(" Activity 名字: " + activity.getClass().getName());
                    }
                    // A new HomeWatch is bound to each resumed activity and paired with
                    // onActivityPaused, which unregisters it and drops the reference.
                    mHomeWatcher = new HomeWatch(activity);
                    mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
                        @Override
                        public void onHomePressed() {
                            LogUtils.i("用户按了Home 键");
                            // Home is seen before the activity stops, so clearing the flag here
                            // keeps onActivityStopped from showing the background toast.
                            needAlarm  =false;
                        }

                        @Override
                        public void onHomeLongPressed() {
                        }
                    });
                    mHomeWatcher.register();
                }

                @Override
                public final  void onActivityPaused(Activity activity) {
                    // The listener is detached before unregistering, so no Home callback reaches
                    // the watcher being dropped.
                    if (mHomeWatcher != null) {
                        mHomeWatcher.setOnHomePressedListener(null);
                        mHomeWatcher.unregister();
                        mHomeWatcher = null;
                    }
                }

                @Override
                public final  void onActivityStopped(Activity activity) {
                    if (activity != null) {
                        LogUtils.f(" Activity 名字: " + activity.getClass().getName());
                    }
                    activityAount--;
                    // Example: with one visible activity, count goes from 1 to 0, the app is
                    // marked as background, and the toast shows unless Home cleared needAlarm.
                    if (activityAount == 0 && isAppForeground) {
                        isAppForeground = false;
                        LogUtils.v(" 从前台切到后台    在后台运行 " + needAlarm);
                        if (needAlarm) {
                            // On Android 10 (API Q) and later the toast is replaced by a log line.
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                                LogUtils.e(" 高版本禁止后台 提示 ");
                            }else{
                                    ToastUtil.show(ApplicationContext.getString(R.string.background_run));
                            }
                        }
                    }
                }

                @Override
                public final  void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    if (activity != null) {
                        LogUtils.f(" Activity 名字: " + activity.getClass().getName());
                    }
                }

                @Override
                public final  void onActivityDestroyed(Activity activity) {
                    if (activity != null) {
                        LogUtils.f(" Activity 名字: " + activity.getClass().getName());
                        // Removing destroyed activities keeps closeAllActivity and
                        // jumpToLoginActivity from calling finish on activities that are already
                        // gone.
                        activities.remove(activity);
                    }
                    totalPage--;
                    LogUtils.v(" totalPage = " + totalPage);
                }

            };
            ApplicationContext.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        LogUtils.i("  获取本程序的缓存  ");
        // getaCache returns null until this line has run.
        aCache = ACache.get(ApplicationContext);

        NetClient.init(ApplicationContext);
        iniReceiver();
        NetClient.getInstance().debug("km");

        ActivityShareData.getmInstance();
        SwipeCardFactory.getInstance().setOldNake(false);
        LogUtils.f(" Current Flavor: qt");
        PaymentService.getInstance().init(ApplicationContext);
        NakePaymentService.getInstance().init(ApplicationContext);
        ScheduledTask.getInstance();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(ApplicationContext);     		// 初始化 JPush
        LogUtils.v(" 极光初始化 ");
        // The Xlog appender is flushed and closed before the tracked activities are finished, so
        // buffered log output is written out first.
        RCrashHandler.getInstance().setCrashCallback(new CrashCallback() {
            @Override
            public void cleanActivity() {
                Log.appenderFlush(false);
                Log.appenderClose();
                closeAllActivity();
            }
        });

    }

    /**
     * The receiver is registered once on the Application context; one filter joins connectivity
     * changes with the payment result actions, so a single receiver handles both.
     */
    private void iniReceiver() {
        if (netStateReceiver != null) return;
        netStateReceiver =NetStateReceiver.getInstance();
        IntentFilter intentFilter =new IntentFilter();

        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("sunmi.payment.action.result");
        intentFilter.addAction("sunmi.payment.L3.RESULT");
        intentFilter.addAction(NetStateReceiver.LANDIL3_ACTION);
        ApplicationContext.registerReceiver(netStateReceiver,intentFilter);
    }


    /**
     * Holds every created but not yet destroyed activity; only the lifecycle callbacks and
     * closeAllActivity change it.
     */
    private List<Activity> activities = new ArrayList<>();

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = null;
    private int totalPage = 0;

    /**
     * Plain holders set by callers; each stays null until its setter runs.
     */
    private List<CustomFieldBean> memFieldsList;
    /**
     * @param memFieldsList 会员自定义字段集合
     */
    public void setMemFieldsList(List<CustomFieldBean> memFieldsList) {
        this.memFieldsList = memFieldsList;
    }
    public List<CustomFieldBean> getMemFieldsList() {
        return memFieldsList;
    }

    private List<CustomFieldBean> goodFieldsList;

    /**
     * 商品自定义字段
     * @param goodFieldsList
     */
    public void setGoodFieldsList(List<CustomFieldBean> goodFieldsList) {
        this.goodFieldsList = goodFieldsList;
    }
    public List<CustomFieldBean> getGoodFieldsList() {
        return goodFieldsList;
    }


    public ACache getaCache() {
        return aCache;
    }


    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * @param shopId_
     * @return 是不是允许操作
     */
    public boolean canDoAction(String shopId_){
        // Access rule: no login or no current shop denies; a current shop equal to the main shop
        // allows any shopId_, null included; any other shop is allowed only its own id. Example:
        // current "S2", main "S1": shopId_ "S2" gives true, "S3" or null gives false.
        boolean isOk =true;
        // getLoginInfo reads CacheManager again on every call, so this sees the latest saved
        // login.
        LoginBean loginBean = getLoginInfo();
        if (loginBean != null) {
            String currentShopID = loginBean.getShopID();
            String mainShopId = loginBean.getMShopID();
            if (currentShopID!=null){
                if (mainShopId==null||!currentShopID.equals(mainShopId)){
                    if (shopId_!=null){
                        if (currentShopID.equals(shopId_)){
                            isOk=true;
                        }else isOk =false;
                    }else{
                        isOk =false;
                    }

                }else isOk=true;
            }else{isOk =false;}

        }else isOk =false;
        return isOk;
    }



    /**
     * Activities saved by setQuitActivity so they can later be finished together; separate from
     * the lifecycle-tracked activities list.
     */
    private List<Activity> quitActivityList = new ArrayList<>();

    /**
     * 保存需要关闭的页面
     *
     * @param activity
     * @param doFinish 为true时只清空列表，不关闭页面
     * @param clear    为true时从列表中移除该页面
     */
    public void setQuitActivity(Activity activity, boolean doFinish, boolean clear) {
        // With an activity: if it is already listed, clear removes it and otherwise nothing
        // changes; if it is not listed it is added unless clear is set. With null: the whole list
        // is finished unless doFinish is set, then emptied.
        int count = quitActivityList.size();
        if (activity != null) {
            if (count > 0) {
                for (Activity ac : quitActivityList) {
                    if (ac == activity) {
                        // Removing inside the for-each is followed at once by return, so the
                        // iterator never advances over the changed list.
                        if (clear) quitActivityList.remove(activity);
                        return;
                    }
                }
            }
            if (!clear) quitActivityList.add(activity);
        } else if (count > 0) {
            if (!doFinish) {
                // Finishes from the last saved to the first. Only index 0, the first saved
                // activity, gets RESULT_OK, and it is set before finish so it is delivered.
                for (int i = count - 1; i >= 0; i--) {
                    Activity ac = quitActivityList.get(i);
                    if (i == 0) ac.setResult(Activity.RESULT_OK);
                    ac.finish();
                }
            }
            quitActivityList.clear();
        }
    }
    /**
     * Finishes every tracked activity that is not a LoginActivity but starts nothing; entries
     * leave the list only when onActivityDestroyed runs.
     */
    public void jumpToLoginActivity(){
        if (activities.size() > 0) {
            for (int i =   activities.size()-1; i >= 0; i--) {
                Activity ac =   activities.get(i);
                if (!(ac instanceof LoginActivity)) ac.finish();
            }
        }
    }

    /**
     * Unlike jumpToLoginActivity, this empties the list right away instead of waiting for
     * onActivityDestroyed.
     */
    private void closeAllActivity() {
        LogUtils.v(" 统计一下页个数 "+activities.size());
        if (activities.size() > 0) {
            for (int i =   activities.size() - 1; i >= 0; i--) {
                Activity ac =   activities.get(i);
                if (ac != null)
                    ac.finish();
            }
            activities.clear();
        }
    }







    private LoginBean loginsave;



    /**
     * Static cart list shared across the process; getSelectshoplist returns this same list, so
     * callers change it directly.
     */
    private static List<ShowGoodsBean> selectshoplist= new ArrayList<>();
    public static final SimpleDateFormat dateFormatter1 = new SimpleDateFormat("yyyyMMdd");
    public static final SimpleDateFormat dateFormatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Four S letters zero-pad the milliseconds to four digits, for example 45 ms becomes "0045".
     */
    public static final SimpleDateFormat dateFormatter3 = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
    public static final SimpleDateFormat dateFormatter4 = new SimpleDateFormat("yyyyMMddHHmmss");
    public static List<ShowGoodsBean> getSelectshoplist() {
        return selectshoplist;
    }


    /**
     * 尝试输入金额框
     */
    public static boolean canInputDecimal(EditText editText, String price, int inputIntegerLength, int inputDecimalLength, boolean isShowMsg,
                                          String inputMsg, String decimalPointMsg, String decimalMsg){
        // A null price returns true with no checks. Decimal-point checks run first, and the
        // integer-length check runs only if they pass. A limit of 0 or less turns that length
        // check off, and a negative inputDecimalLength forbids the point entirely.
        boolean canInput = true;
        int errorType = 0;
        String intPrice = "";
        String decimalPrice = "";

        if (price != null) {
            int decimalpointIndex = price.indexOf(".");
            if (decimalpointIndex != -1) {
                // Example: "12.5" with a negative decimal length sets the field to "12" (error 4).
                if (inputDecimalLength < 0) {
                    errorType = 4;
                    canInput = false;
                    if (editText != null)
                        editText.setText(price.substring(0, decimalpointIndex));
                } else { // 有小数点
                    String decimalPrice_ = price.substring(decimalpointIndex + 1);
                    if (decimalPrice_ != null) { // 有小数点，后面还有输入数字
                        int decimalpointIndex_ = decimalPrice_.indexOf(".");
                        if (decimalpointIndex_ != -1) { // 小数点，后面还有小数点
                            errorType = 3;
                            canInput = false;
                            if (editText != null) {
                                // Example: "1.2.3" gives decimalPrice_ "2.3" with its point at 1,
                                // so the text becomes price.substring(0, 1+1+1) = "1.2" (error 3).
                                editText.setText(price.substring(0, decimalpointIndex + 1 + decimalpointIndex_));
                                editText.setSelection(editText.length());
                            }
                        } else if (inputDecimalLength > 0 && decimalPrice_.length() > inputDecimalLength) { // 有小数点，后面还有输入数字大于小数最大长度
                            errorType = 2;
                            canInput = false;
                            if (editText != null) {
                                // Example: limit 2 and "12.345" gives substring(0, 2+1+2) =
                                // "12.34", with the cursor at the end (error 2).
                                editText.setText(price.substring(0, decimalpointIndex + 1 + inputDecimalLength));
                                editText.setSelection(editText.length());
                            }
                        }
                    }
                }
            }
            if (canInput) {
                if (decimalpointIndex != -1) { // 有小数点
                    intPrice = price.substring(0, decimalpointIndex);
                    // The decimal part keeps its point, so it can be appended unchanged after the
                    // integer part is cut.
                    decimalPrice = price.substring(decimalpointIndex);
                } else {
                    intPrice = price;
                }
                if (intPrice != null) { // 有整数部分
                    if (inputIntegerLength > 0 && intPrice.length() > inputIntegerLength) { // 整数部分长度大于整数最大长度
                        errorType = 1;
                        canInput = false;
                        if (editText != null) {
                            // Example: integer limit 3 and "12345.6" becomes "123" + ".6" =
                            // "123.6", with the cursor placed right after the integer digits.
                            editText.setText(price.substring(0, inputIntegerLength) + decimalPrice);
                            editText.setSelection(inputIntegerLength);
                        }
                    }
                }
            }
            // Caller texts win over the built-in ones for errors 1 and 2; error 3 shows
            // decimalPointMsg or its default; error 4 always shows the built-in text. If this runs
            // from a TextWatcher, setText calls it again with the corrected text.
            if (!canInput && isShowMsg) {
                switch (errorType) {
                    case 0:
                        break;
                    case 1:  // 整数部分长度大于整数最大长度
                        if (inputMsg == null) {
                            inputMsg = String.format("输入不正确，整数长度不能超过%d位", inputIntegerLength);
                        }
                        break;
                    case 2: // 有小数点，后面还有输入数字大于小数最大长度
                        if (inputMsg == null) {
                            inputMsg = String.format("输入不正确，小数长度不能超过%d位", inputDecimalLength);
                        }
                        break;
                    case 3: // 有小数点，后面还有小数点
                        if (decimalPointMsg == null) {
                            decimalPointMsg = "输入不正确，小数点只能输入一个";
                        }
                        inputMsg = decimalPointMsg;
                        break;
                    case 4: // 不允许输入小数
                        inputMsg = "不能输入小数点";
                        break;
                }
                ToastUtil.show(inputMsg);
            }
        }

        return canInput;
    }



    private String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    /**
     * 初始化腾讯bugly
     *
     * @param context
     */
    private void initBugly(Context context) {
        // The channel comes from the "my_channel" preference, then from the manifest meta-data
        // "BaiduMobAd_CHANNEL", and is "" if the package lookup fails.
        LogUtils.d(" Ver_TYPE :1   APP_Type : 100  渠道名:  qt");
        BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

        String AppChannel = SPUtils.getStringData("my_channel", "");
        if (StringUtils.isEmpty(AppChannel)) {
            ApplicationInfo appInfo = null;
            try {
                appInfo = ApplicationContext.getPackageManager().getApplicationInfo(ApplicationContext.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (appInfo!=null)
                AppChannel = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
            else
                AppChannel ="";
            LogUtils.v(" BaiduAd msg "+AppChannel);
        }
        // Bugly's crash server is the setting "bugly.server", on this machine
        CrashReport.setServerUrl(System.getProperty("bugly.server", "http://127.0.0.1:10243/"));
        // The server URL is set before initCrashReport, so the first init already uses it.
        CrashReport.initCrashReport(context.getApplicationContext());

        /* === 配置BUGLY===*/
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context.getApplicationContext());
        strategy.setAppChannel(AppChannel);  //设置渠道
        strategy.setDeviceID("39548964155");
        strategy.setEnableANRCrashMonitor(true);
        strategy.setEnableNativeCrashMonitor(true);
        // Reports are delayed 10000 ms, that is 10 seconds after start.
        strategy.setAppReportDelay(10000L);
        strategy.setAppVersion("8.1.5");
        strategy.setAppPackageName("com.selsalor.app.poscash");

        isMobile();
        Bugly.init(context.getApplicationContext(), BUGLY_APP_ID, false, strategy);
        CrashReport.setUserId(     "Mobile" );//设置用户id
        // Tags reports with the same app type 100 that the first log line prints.
        CrashReport.putUserData(ApplicationContext,"appType",String.valueOf(100));
    }


    /**
     * object must not be null, since its image path is read right after it is cached. Saving under
     * the key that getLoginInfo reads keeps memory and cache in step.
     */
    public void saveLoginInfo(LoginBean object) {
        this.loginsave = object;
        CacheManager.getInstance().put("v8frontcashclientlogin", object);
        String imgPath = object.getImageServerPath();
        if (!TextUtils.isEmpty(imgPath)) {
            // An empty image path keeps the previous ImageAddr, so a login without one does not
            // wipe the image base address.
            ImageAddr = imgPath;
        }
    }
    public static String ImageAddr = "https://images.example";

    public LoginBean getLoginInfo() {
        // The cached copy always replaces the in-memory one; if the primary lookup is null, the
        // typed getObject lookup is tried, and null may still come back.
        loginsave = CacheManager.getInstance().getLoginData("v8frontcashclientlogin");
        if (loginsave == null) {
            LogUtils.f("  record error here,  login info is null ,so app will die");
            loginsave =  CacheManager.getInstance().getObject("v8frontcashclientlogin",LoginBean.class);
        }
        return loginsave;
    }




    /**
     * 加入到购物车
     * @param goods_
     * @return 是否添加
     */
    public static boolean updateSelectedGoods(ShowGoodsBean goods_, List<ShowGoodsBean> selectshoplist, MemCardBean membean,
                                              boolean isAdd, List<GoodsClassBean> goodsClassbean
    ){
        // Positive quantity adds or merges goods_ into the given list; zero or less removes the
        // first match. Every path returns true, including refusals for low stock, so the result
        // does not show whether the list changed.
        boolean isContains = false;
        ShowGoodsBean changeShowGoodsBean = null;
        goods_.setIsModify(0);

        if (goods_.getCurrentQuantity() > 0) {
            for (int i = 0; i < selectshoplist.size(); i++) {
                changeShowGoodsBean = selectshoplist.get(i);
                // Type-4 entries match by member card id when the entry has one; an equal card
                // returns with the list unchanged. Without a card id they match on id plus batch
                // code, and continue keeps them away from the generic match below.
                if (changeShowGoodsBean.getGoodsType() == 4) { // 类型4以会员卡id为准，没有会员卡id时比较商品id和批号
                    if (changeShowGoodsBean.getMemberCountCardID() != null) {
                        if (goods_.getMemberCountCardID() != null && changeShowGoodsBean.getMemberCountCardID().equals(goods_.getMemberCountCardID())) {
                            return true;
                        }
                    } else if (changeShowGoodsBean.getId().equals(goods_.getId())) {
                        if (changeShowGoodsBean.getBatchCode().equals(goods_.getBatchCode())) {
                            double card_count = goods_.getCurrentQuantity();
                            // Example: listed 2, incoming 3 with isAdd gives 5; with stock 4 and
                            // isLimit 1 a toast is shown and the entry stays at 2.
                            if (isAdd)
                                card_count = CommonUtils.doubleSum(card_count, changeShowGoodsBean.getCurrentQuantity());

                            // 库存管理数量限制
                            if (card_count > goods_.getStockNum() && goods_.getIsLimit() == 1) {
                                ToastUtil.show("可用数量不足");
                                return true;
                            }
                            changeShowGoodsBean.setCurrentQuantity(card_count);
                            isContains = true;
                            break;
                        }
                    }
                    continue;
                }
                if (changeShowGoodsBean.getGoodsType() == goods_.getGoodsType() && changeShowGoodsBean.getId().equals(goods_.getId())) {
                    // 判断规格是否相同
                    boolean isEquals = true;
                    // Specs are compared only when both are non-empty, so an item with no spec
                    // matches any spec of the same id; isSameGoods treats that case as different.
                    if (!TextUtils.isEmpty(changeShowGoodsBean.getSpecsID()) && !TextUtils.isEmpty(goods_.getSpecsID())) { // 商品都有规格
                        isEquals = changeShowGoodsBean.getSpecsID().equals(goods_.getSpecsID());
                    }
                    if (isEquals) {
                        double currentQuantity = goods_.getCurrentQuantity();
                        if (isAdd) { // 累加已有数量
                            currentQuantity = CommonUtils.doubleSum(currentQuantity, changeShowGoodsBean.getCurrentQuantity());
                        }
                        // 判断库存
                        int type = changeShowGoodsBean.getGoodsType();
                        // Stock limits only types 1 and 5, and only when negative inventory is not
                        // allowed; type-5 combos without stock tracking skip the check.
                        if ((type == 1 || type == 5) && !Constant.isAallowNegativeInventory) {
                            // 组合商品不判断库存时直接更新数量
                            if (changeShowGoodsBean.getGoodsType() == 5) {
                                if (!changeShowGoodsBean.isComboHasStock()) {
                                    changeShowGoodsBean.setCurrentQuantity(currentQuantity);
                                    isContains = true;
                                    break;
                                }
                            }
                            // 限制购买数量大于库存量，不能加入购物车
                            if (currentQuantity > goods_.getStockNum()) {
                                ToastUtil.show("库存数量不足");
                                return true;
                            }
                        }
                        changeShowGoodsBean.setCurrentQuantity(currentQuantity);
                        isContains = true;
                        break;
                    }
                }
            }

            if (!isContains) {
                // Only newly added goods are priced, using the member card and goods classes;
                // merged entries keep the price they already had.
                CalcProductPrice.calcProductPrice(goods_, membean, goodsClassbean);
                selectshoplist.add(goods_);
            }
            return true;
        }
        // 删除商品
        for (int i = 0; i < selectshoplist.size(); i++) {
            changeShowGoodsBean = selectshoplist.get(i);
            if (changeShowGoodsBean.getGoodsType() == 4) { // 类型4以会员卡id为准，没有会员卡id时比较商品id和批号
                if (changeShowGoodsBean.getMemberCountCardID() != null) {
                    if (goods_.getMemberCountCardID() != null && changeShowGoodsBean.getMemberCountCardID().equals(goods_.getMemberCountCardID())) {
                        isContains = true;
                    }
                } else if (changeShowGoodsBean.getId().equals(goods_.getId())) {
                    if (changeShowGoodsBean.getBatchCode().equals(goods_.getBatchCode())) {
                        isContains = true;
                    }
                }
            } else if (changeShowGoodsBean.getGoodsType() == goods_.getGoodsType() && changeShowGoodsBean.getId().equals(goods_.getId())) {
                // 判断规格是否相同
                boolean isEquals = true;
                if (!TextUtils.isEmpty(changeShowGoodsBean.getSpecsID()) && !TextUtils.isEmpty(goods_.getSpecsID())) { // 商品都有规格
                    isEquals = changeShowGoodsBean.getSpecsID().equals(goods_.getSpecsID());
                }
                if (isEquals) {
                    isContains = true;
                }
            }
            if (isContains) {
                changeShowGoodsBean.setCurrentQuantity(0);
                changeShowGoodsBean.setSelectAmount(0);
                changeShowGoodsBean.setPayPrice(0);
                changeShowGoodsBean.setIsModify(0);
                changeShowGoodsBean.setSelectedStaff(null);
                changeShowGoodsBean.setSpecsID("");
                changeShowGoodsBean.setSpecsGoods(null);
                changeShowGoodsBean.setPassDate(0);
                selectshoplist.remove(changeShowGoodsBean);
                break;
            }
        }
        return true;
    }

    /**
     * @param goods_
     * @return 是否添加
     */
    public static boolean addTimeConsume(ShowGoodsBean goods_, List<ShowGoodsBean> selectshoplist){
        // Same matching and removal as updateSelectedGoods, but an incoming quantity replaces the
        // listed one and is never summed, only type-4 entries are checked against stock, and new
        // goods are appended without pricing.
        boolean isContains = false;
        ShowGoodsBean changeShowGoodsBean = null;
        goods_.setIsModify(0);
        if (goods_.getCurrentQuantity() > 0) {
            for (int i = 0; i < selectshoplist.size(); i++) {
                changeShowGoodsBean = selectshoplist.get(i);
                if (changeShowGoodsBean.getGoodsType() == 4) { // 类型4以会员卡id为准，没有会员卡id时比较商品id和批号
                    if (changeShowGoodsBean.getMemberCountCardID() != null) {
                        if (goods_.getMemberCountCardID() != null && changeShowGoodsBean.getMemberCountCardID().equals(goods_.getMemberCountCardID())) {
                            return true;
                        }
                    } else if (changeShowGoodsBean.getId().equals(goods_.getId())) {
                        if (changeShowGoodsBean.getBatchCode().equals(goods_.getBatchCode())) {
                            // Example: listed 2, incoming 3 sets the entry to 3 (not 5), refused
                            // only when 3 exceeds stock and isLimit is 1.
                            double card_count = goods_.getCurrentQuantity();
                            // 库存管理数量限制
                            if (card_count > goods_.getStockNum() && goods_.getIsLimit() == 1) {
                                ToastUtil.show("可用数量不足");
                                return true;
                            }
                            changeShowGoodsBean.setCurrentQuantity(card_count);
                            isContains = true;
                            break;
                        }
                    }
                    continue;
                }
                if (changeShowGoodsBean.getGoodsType() == goods_.getGoodsType() && changeShowGoodsBean.getId().equals(goods_.getId())) {
                    // 判断规格是否相同
                    boolean isEquals = true;
                    if (!TextUtils.isEmpty(changeShowGoodsBean.getSpecsID()) && !TextUtils.isEmpty(goods_.getSpecsID())) { // 商品都有规格
                        isEquals = changeShowGoodsBean.getSpecsID().equals(goods_.getSpecsID());
                    }
                    if (isEquals) {
                        changeShowGoodsBean.setCurrentQuantity(goods_.getCurrentQuantity());
                        isContains = true;
                        break;
                    }
                }
            }

            if (!isContains) {
                selectshoplist.add(goods_);
            }
            return true;
        }
        // 删除商品
        for (int i = 0; i < selectshoplist.size(); i++) {
            changeShowGoodsBean = selectshoplist.get(i);
            if (changeShowGoodsBean.getGoodsType() == 4) { // 类型4以会员卡id为准，没有会员卡id时比较商品id和批号
                if (changeShowGoodsBean.getMemberCountCardID() != null) {
                    if (goods_.getMemberCountCardID() != null && changeShowGoodsBean.getMemberCountCardID().equals(goods_.getMemberCountCardID())) {
                        isContains = true;
                    }
                } else if (changeShowGoodsBean.getId().equals(goods_.getId())) {
                    if (changeShowGoodsBean.getBatchCode().equals(goods_.getBatchCode())) {
                        isContains = true;
                    }
                }
            } else if (changeShowGoodsBean.getGoodsType() == goods_.getGoodsType() && changeShowGoodsBean.getId().equals(goods_.getId())) {
                // 判断规格是否相同
                boolean isEquals = true;
                if (!TextUtils.isEmpty(changeShowGoodsBean.getSpecsID()) && !TextUtils.isEmpty(goods_.getSpecsID())) { // 商品都有规格
                    isEquals = changeShowGoodsBean.getSpecsID().equals(goods_.getSpecsID());
                }
                if (isEquals) {
                    isContains = true;
                }
            }
            if (isContains) {
                changeShowGoodsBean.setCurrentQuantity(0);
                changeShowGoodsBean.setSelectAmount(0);
                changeShowGoodsBean.setPayPrice(0);
                changeShowGoodsBean.setIsModify(0);
                changeShowGoodsBean.setSelectedStaff(null);
                changeShowGoodsBean.setSpecsID("");
                changeShowGoodsBean.setSpecsGoods(null);
                changeShowGoodsBean.setPassDate(0);
                selectshoplist.remove(changeShowGoodsBean);
                break;
            }
        }
        return true;
    }



    /**
     * 比较2个商品是否一样
     * 商品类型、商品id、商品规格、商品批号（赠送有）
     * @return
     */
    public static boolean isSameGoods(ShowGoodsBean goods1, ShowGoodsBean goods2){
        // Both goods need equal types and equal non-null ids. Type 4 then compares member card ids
        // when goods1 has one, otherwise both batch codes must be non-null and equal. Other types
        // need equal non-empty spec ids or both specs empty, so one empty and one set means
        // different.
        boolean isSame = false;
        if (goods1 != null && goods2 != null) {
            //商品类型
            if (goods1.getGoodsType() == goods2.getGoodsType() && goods1.getId() != null && goods2.getId() != null
                    && goods1.getId().equals(goods2.getId())) {
                isSame = true;
                if (goods1.getGoodsType() == 4) { //赠送的
                    if (goods1.getMemberCountCardID() != null) {
                        if (goods2.getMemberCountCardID() != null && goods1.getMemberCountCardID().equals(goods2.getMemberCountCardID())){
                            isSame = true;
                        }else isSame = false;
                    }else if (goods1.getBatchCode() != null && goods2.getBatchCode() != null &&
                            goods1.getBatchCode().equals(goods2.getBatchCode())){
                        isSame =true;
                    }else isSame =false;
                }else{
                    // 是否是默认规格（都为空）
                    if (!StringUtils.isEmpty(goods1.getSpecsID()) && !StringUtils.isEmpty(goods2.getSpecsID())) { // 都不是默认规格
                        if (goods1.getSpecsID().equals(goods2.getSpecsID())) { // 规格id相等
                            isSame = true;
                        } else isSame = false;
                    } else if (StringUtils.isEmpty(goods1.getSpecsID()) && StringUtils.isEmpty(goods2.getSpecsID())) { // 都是默认规格
                        isSame = true;
                    } else { // 一个默认规格，一个不是默认
                        isSame = false;
                    }
                }
            }else isSame =false;
        }else isSame =false;

        return isSame;
    }



    /**
     * Static online flag; false until onNetChange first reports a connected type.
     */
    public static boolean isNewWork;
    public static final boolean supportMultiSpecs = true; // 新的版本支持多规格
    /**
     * -1 sets offline, 0 and 1 set online, and any other value leaves the flag as it was.
     */
    @Override
    public void onNetChange(int netType) {
        switch (netType) {
            case -1:
                isNewWork = false;
                break;
            case 0:
                isNewWork = true;
                break;
            case 1:
                isNewWork = true;
                break;
            default:
                break;
        }
    }

    /**
     * Below API 23 (M) permissions are granted at install, so only newer systems need the runtime
     * check.
     */
    private boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int j = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (j == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
    /**
     * Both the log folder and its cache subfolder are created before Xlog.open, which is given
     * both paths; Xlog then becomes the Log implementation that the crash callback flushes.
     */
    private void initXlog() {
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lanrobex/com.selsalor.app.poscash/xlog";

        final String logPath = rootPath;
        final String cachePath = rootPath + "/cache";

        //init xlog
        folderCheck(rootPath);
        folderCheck(cachePath);
        Xlog.open(true, 0, 0, cachePath, logPath, "Logluck", 10, "");
        Xlog.setConsoleLogOpen(false);
        Log.setLogImp(new Xlog());
        Log.i("ifno", Log.getSysInfo());
    }
    /**
     * mkdirs also creates any missing parent folders, so the root and cache paths can be made in
     * one call each.
     */
    private void folderCheck(String path) {
        File folder = new File(path);
        if (folder.exists()) {
            LogUtils.i(" 已存 在 ");
        } else {
            LogUtils.i(" 不 存 在 ");
            folder.mkdirs();
        }
    }

    private void iniAdSdk(){
        FnConfig config = new FnConfig.Builder()
                .appId("YOUR_FN_APP_ID")   //此处的appid为用户开发者应用的id
                .test(false).build(); // 是否需要测试模式
        FnAdSDK.initFnSDK(ApplicationContext, config);
    }


}
