/*
 * Runs the login screen. On create it registers a broadcast receiver and checks the package
 * signing certificate's validity and MD5 against an expected value. It then requests storage and
 * camera permissions, restores remembered credentials and may log in automatically. Login takes
 * two network calls: getAuthorizedInfo posts NewGetAuthorizeByCompCode and, when SystemType is 3,
 * switches the server address and either calls startLogin directly or, for company types 1 and 2,
 * opens the experience-account panel, from which the user confirms or picks an account before
 * startLogin runs. startLogin posts Login, stores the LoginBean, token and push alias, saves the
 * remembered fields and starts HomeActivity for a result; returning from it clears the token.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemProperties;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.data.bean.LocalPrintParams;
import com.lanrobex.app.data.bean.SelftAdBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.AuthorizeBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.net.isNetworkConnected;
import com.lanrobex.app.ui.adapter.ExperienceAccountAdapter;
import com.lanrobex.app.ui.adapter.IconPowerMenuItem;
import com.lanrobex.app.ui.adapter.MenuAdapter;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.RReceiver;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.LoginResult;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.okgo.model.HttpHeaders;
import com.selsalor.app.update.UpdateUtil;
import com.selsalor.modulebase.common.Constant;
import com.selsalor.modulebase.component.InternalProcess;
import com.selsalor.modulebase.component.SignaturesMsg;
import com.selsalor.modulebase.device.BluetoothPrinter;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.CompatUtils;
import com.selsalor.modulebase.utils.DensityUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.SPUtils;
import com.selsalor.modulebase.utils.StringUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;
import com.selsalor.shell.device.SwipeCardFactory;
import com.selsalor.shell.push.bean.TagAliasBean;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mars.xlog.Xlog;
import com.tencent.mmkv.MMKV;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the RReceiver callback so that broadcasts from the receiver registered in onCreate
 * arrive in receiverDone.
 */
public class LoginActivity extends BaseActivity implements RReceiver.RReceiverCallBack {

    @BindView(R.id.menu_ray)
    RelativeLayout menuRay;
    @BindView(R.id.select_phone_btn)
    ImageView select_phone_btn;
    @BindView(R.id.ll_regist)
    LinearLayout llRegist;
    @BindView(R.id.lay_card)
    ConstraintLayout layCard;
    @BindView(R.id.content_lay)
    LinearLayout contentLay;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_comp_code_phone)
    EditText etCompCodePhone;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.forget_text)
    TextView forgetText;
    @BindView(R.id.cb_rember_pwd)
    CheckBox cbRemberPwd;
    @BindView(R.id.cb_auto_login)
    CheckBox cbAutoLogin;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.password_lay)
    LinearLayout passwordLay;

    /**
     * Requested as one set in getPermission; RxPermissions emits a single Boolean for the whole
     * request, so the cache, log and print-parameter setup runs only when all three are granted.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Time of the last back press that showed the exit toast; a second press within 1800 ms closes
     * the screen.
     */
    private long exitTime = 0;
    private MMKV kv = null;

    /**
     * Items of the account drop-down; the list is handed to the CustomPowerMenu builder in
     * iniview.
     */
    private List<IconPowerMenuItem> accounts = new ArrayList<>();

    private HttpHeaders headers = new HttpHeaders();

    /**
     * Held in a field so the dialog's button listeners can dismiss the same instance.
     */
    private MDialog mDialogTip = null;

    private RReceiver rReceiver;

    /**
     * Set to true after an experience-type login succeeds, so that onStop resets the experience
     * panel once another screen covers this one; every call to showExperienceAccount sets it back
     * to false.
     */
    private boolean hideExperienceAccount = false;
    /**
     * Measured from tvTip the first time the selection list opens and never reset, so later
     * openings reuse it as the cap on the list height.
     */
    private int experienceAccountHeight = 0;     //体验账户的高度
    /**
     * CompType from the authorize response. Values 1 and 2 route login through the experience
     * panel, only 2 shows the account list, and any other value logs in directly;
     * showExperienceAccount(true) resets it to 0.
     */
    private int accountType = 0;
    /**
     * Position of the chosen experience account, or -1 when none is chosen; tv_confirm acts only
     * when this is a valid index into experienceAccountList.
     */
    private int selectedAccountIndex = -1;   //默认是选中-1
    private ExperienceAccountAdapter experienceAccountAdapter = null;
    /**
     * One list instance shared with the adapter, so getAuthorizedInfo and showExperienceAccount
     * clear and refill it instead of replacing it, and the adapter sees every change.
     */
    private List<AuthorizeBean.ListBean> experienceAccountList = null;


    @BindView(R.id.rv_experienceaccount)
    RecyclerView rvExperienceaccount;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.cl_experienceaccount)
    ConstraintLayout clExperienceaccount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rtv_confirm)
    TextView rtvConfirm;

    private BluetoothPrinter bluetoothPrinter;

    CustomPowerMenu customPowerMenu;
    /**
     * Marks the tapped row as selected, closes the menu, copies the item title into the user-name
     * field and puts the cursor at the end.
     */
    private OnMenuItemClickListener<IconPowerMenuItem> onMenuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {
            customPowerMenu.setSelected(position);
            customPowerMenu.dismiss();
            etUserName.setText(item.getTitle());
            etUserName.setSelection(etUserName.length());
        }
    };


    /**
     * Reads the hidden Window styleable array by reflection, resolves it against this activity's
     * theme and calls the hidden static ActivityInfo.isTranslucentOrFloating on the result. Any
     * reflection failure is caught and the method returns false, so callers fall back to the
     * normal orientation path.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            // The TypedArray comes from obtainStyledAttributes and is released here once the flag
            // has been read.
            ta.recycle();
            m.setAccessible(false); //恢复现场
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Overwrites screenOrientation in the activity's private mActivityInfo with
     * SCREEN_ORIENTATION_UNSPECIFIED, so the framework no longer sees a fixed orientation on a
     * translucent activity. Returns false when the field cannot be reached.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解决安卓8.0 透明activity 不能设置成SCREEN_ORIENTATION_PORTRAIT、SCREEN_ORIENTATION_LANDSCAPE
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only API 26 exactly with a translucent or floating theme drops the request; every other
        // case passes it to the framework.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            LogUtils.e("avoid calling setRequestedOrientation when Oreo.");
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resets the re-login flag and calls setIntent so later getIntent calls read this intent's
        // extras instead of those of the intent that created the activity.
        NetClient.getInstance().setReLoginFlag();
        setIntent(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before the signature checks, which can return early, so the
        // unregisterReceiver call in onDestroy always has a matching registration.
        rReceiver = new RReceiver();
        rReceiver.setCallBack(this);
        registerReceiver(rReceiver, new IntentFilter("com.loginactivity.receiveaction"));

        if (savedInstanceState != null) {
            LogUtils.e("  >>>>>>>>>>>  程序被系统回收,需要重新登录!  <<<<<<<<<<<< ");
        }

        // 安卓8.0 透明 Activity 不能固定方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Runs before setContentView, so the orientation entry is cleared before the layout is
            // inflated.
            boolean result = fixOrientation();
            LogUtils.e("onCreate fixOrientation when Oreo, result = " + result);
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setBaiDuChannel();

        // Signatures are read so the certificate checks below can run; if reading fails,
        // packageInfo stays null and both checks are skipped.
        PackageInfo packageInfo = null;
        PackageManager packageManager = getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("debug", "获取异常：" + e.toString());
        }

        if (packageInfo != null) {
            X509Certificate cert = SignaturesMsg.getX509Certificate(packageInfo.signatures);
            boolean isNotLegal = false;
            try {
                // checkValidity throws when the current time is outside the certificate's validity
                // range. Either case returns from onCreate after the layout is set but before the
                // version label, permissions, views and listeners are set up.
                cert.checkValidity();
            } catch (CertificateExpiredException e) {
                isNotLegal = true;
            } catch (CertificateNotYetValidException e) {
                isNotLegal = true;
            }
            if (isNotLegal)
                return;

            // The MD5 of the signing signatures must equal the value from InternalProcess; on a
            // mismatch a toast is shown and onCreate returns at the same point as the validity
            // check.
            String signMsg = SignaturesMsg.signatureMD5(packageInfo.signatures);

            if (InternalProcess.getInstance().getMdfive().equals(signMsg)) {
            } else {
                LogUtils.v(" 签名不对 ");
                ToastUtil.show("当前APP签名不对");
                return;
            }

        }


        // Fixed label that matches the VersionNumber sent in startLogin and written to the log in
        // initXlog.
        tvVersion.setText("V8.1.5");

        // A caller can pass isExperience=true to show the loading indicator as soon as the screen
        // opens.
        if (getIntent().getBooleanExtra("isExperience", false)) {
            showLoading();
        }

        hideStatusBar();

        NetClient.getInstance().setReLoginFlag();

        // 0 初始化权限 , 存储权限
        getPermission();
        // Reads the remembered flags and fields; when auto-login is stored it starts the authorize
        // request from here.
        iniview();

        // Printer set up here and released in onDestroy.
        bluetoothPrinter = BluetoothPrinter.getInstance();
        bluetoothPrinter.initPrinter(NewNakeApplication.getInstance().getApplicationContext());


        etCompCodePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Clearing the company-code field also clears the password, so a stale password is
                // not sent with a newly typed code.
                if (TextUtils.isEmpty(text)) {
                    etPassword.setText("");
                }
            }
        });
    }

    private void getHeader(String compCode, String loginAccount) {

        String version = UpdateUtil.getVersionName(this);
        String source = NaKeApplication.getInstance().isMobile() ? "1" : "2";
        String brand = SystemProperties.get("ro.product.brand");
        String model = SystemProperties.get("ro.product.model");
        String system = "Android " + Build.VERSION.RELEASE;
        String systemVersion = "API" + Build.VERSION.SDK_INT;

        headers.put("Source", source);
        headers.put("VersionNumber", version);
        headers.put("Brand", brand);
        headers.put("ModelNumber", model);
        headers.put("OperationSystem", system);
        headers.put("SystemVersion", systemVersion);
        headers.put("LoginAccount", loginAccount);

        int loginType = 9999;
        if (NewNakeApplication.getInstance().isMobile()) {
            loginType = 2;
        } else {
            int deviceType = 100;
            switch (deviceType) {
                case 1004:
                    loginType = 5;
                    break;
                case 1005:
                    loginType = 6;
                    break;
            }
        }

        headers.put("LoginClientType", String.valueOf(loginType));

    }


    @Override
    protected void onDestroy() {
        // Matches the registration made at the start of onCreate.
        unregisterReceiver(rReceiver);

        // 这个别动
        if (bluetoothPrinter != null) {
            bluetoothPrinter.destory();
        }

        // Flushes and closes the xlog appender that initXlog opened after permission was granted.
        com.tencent.mars.xlog.Log.appenderFlush(false);
        com.tencent.mars.xlog.Log.appenderClose();

        super.onDestroy();
    }

    /**
     * Filled from outside this class. onResume copies them into the fields, clears them and starts
     * a login, so each assignment triggers at most one login.
     */
    public static String userAccount, userPassword, compCode;

    @Override
    protected void onResume() {
        // The saved password is restored on every resume; it is an empty string unless the last
        // successful login had remember-password checked, because the login callback writes an
        // empty value first.
        NetClient.getInstance().setReLoginFlag();
        super.onResume();
        etPassword.setText(SPUtils.getStringData("password", ""));
        if (compCode != null) {
            etCompCodePhone.setText(compCode);
            etUserName.setText(userAccount);
            etPassword.setText(userPassword);
            compCode = null;
            userAccount = null;
            userPassword = null;
            // Goes through the login_btn branch, so the fast-click guard, the network check and
            // the empty-field checks all apply.
            onViewClicked(loginBtn);
        }

        // Set by receiverDone; runs after the restore above, so the password field ends up empty
        // even when a password was saved. The flag is then cleared so this happens once.
        if (resetPassWord) {
            etPassword.setText("");
        }
        resetPassWord = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once an experience login has moved on to another screen, the panel is reset here, so
        // coming back shows the normal login form.
        if (hideExperienceAccount) {
            showExperienceAccount(true);
        }
    }

    private boolean resetPassWord;

    /**
     * When all permissions are granted it initialises CacheManager, the xlog appender and MMKV. If
     * no print parameters are cached yet, it stores defaults with local printing on and one copy.
     * When permission is denied it only logs and shows a toast.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (result) {
                            LogUtils.v("  接受了 ");
                            CacheManager.getInstance().init(NewNakeApplication.getInstance().getApplicationContext());

                            initXlog();  // 写日志开启
                            if (kv == null) {
                                kv = MMKV.defaultMMKV();
                            }

                            // 检测一下打印参数缓存
                            LocalPrintParams params = CacheManager.getInstance().getObject("localprint", LocalPrintParams.class);
                            if (params == null) {
                                LogUtils.f("  login ui  check print params is null ");
                                params = new LocalPrintParams();
                                params.setLocalPrint(true);
                                params.setPrintNum(1);
                                CacheManager.getInstance().put("localprint", params);
                            }
                        } else {
                            LogUtils.f(" 登录界面 没有权限  ");
                            ToastUtil.show("您拒绝了权限申请");

                        }
                    }
                });
    }

    /**
     * Restores the remember and auto-login flags. The two checkbox listeners keep the rule that
     * auto-login implies remember-password: unchecking remember unchecks auto-login, and checking
     * auto-login checks remember.
     */
    private void iniview() {
        llRegist.setVisibility(View.INVISIBLE);
        boolean remember_password = SPUtils.getBooleanData("remember_password", false);
        cbRemberPwd.setChecked(remember_password);
        cbAutoLogin.setChecked(SPUtils.getBooleanData("auto_login", false));

        cbRemberPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    cbAutoLogin.setChecked(false);
                }
            }
        });

        cbAutoLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbRemberPwd.setChecked(true);
                }
            }
        });

        forgetText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The menu is built once, 240 dp wide, from the current contents of accounts.
        customPowerMenu = new CustomPowerMenu.Builder<>(this, new MenuAdapter())
                .addItemList(accounts)
                .setMenuRadius(30)
                .setMenuShadow(10f)
                .setDividerHeight(1)
                .setWith(DensityUtils.dip2px(this, 240))
                .setDivider(new ColorDrawable(Color.parseColor("#cccccc")))
                .setAnimation(MenuAnimation.DROP_DOWN)
                .setShowBackground(false)
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .build();

        select_phone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customPowerMenu.isShowing()) {
                    customPowerMenu.dismiss();
                } else {
                    // showAsDropDown offsets from the anchor's left edge, so -230 dp with a 240 dp
                    // menu puts the menu's right edge 10 dp past the anchor's left edge, opening
                    // leftwards.
                    int xOff = DensityUtils.dip2px(LoginActivity.this,-230);
                    customPowerMenu.showAsDropDown(view,xOff, 0);
                }
            }
        });


        // Restores the company code, user name and password saved by the last successful login and
        // moves each cursor to the end of its text.
        if (SPUtils.getBooleanData("remember_password", false)) {
            etCompCodePhone.setText(SPUtils.getStringData("comp_name", ""));
            etUserName.setText(SPUtils.getStringData("username", ""));
            etPassword.setText(SPUtils.getStringData("password", ""));
            etCompCodePhone.setSelection(etCompCodePhone.length());
            etUserName.setSelection(etUserName.length());
            etPassword.setSelection(etPassword.length());

            cbRemberPwd.setChecked(true);
        }

        // Runs with the values restored just above, so auto-login uses exactly what was saved last
        // time.
        if (SPUtils.getBooleanData("auto_login", false)) {
            cbAutoLogin.setChecked(true);
            autoLogin();
        }
    }


    @OnClick({2131297632, 2131298697, 2131296931, 2131297810, 2131296349, 2131296552, 2131298129, 2131296553,
            2131298608})
    public void onViewClicked(View view) {

        // One handler for every bound view. isFasterClick is checked per view id and rejects rapid
        // repeat taps before any branch runs.
        if (CommonUtils.isFasterClick(view.getId())) {
            LogUtils.e("点击太快了");
            return;
        }

        switch (view.getId()) {
            case R.id.password_lay:
                cbRemberPwd.setChecked(!cbRemberPwd.isChecked());
                break;

            case R.id.autologin_lay:
                cbAutoLogin.setChecked(!cbAutoLogin.isChecked());
                break;

            case R.id.cl_experienceaccount:
                showExperienceAccount(true);
                break;

            case R.id.forget_text:
                startActivity(ForgetPasswordActivity.class);
                break;

            case R.id.login_btn:

                // Fields are checked in order: company code, then account, then password. The
                // first empty field gets focus and a toast, and no request is sent.
                if (isNetworkConnected.isNetworkConnectted(this)) {
                    String compCode = etCompCodePhone.getText().toString().trim();
                    String account = etUserName.getText().toString().trim();
                    String passwd = etPassword.getText().toString().trim();

                    if (TextUtils.isEmpty(compCode)) {
                        etCompCodePhone.requestFocus();
                        ToastUtil.show("请输入企业代码");
                        return;
                    }
                    if (TextUtils.isEmpty(account)) {
                        etUserName.requestFocus();
                        ToastUtil.show("请输入操作员账号");
                        return;
                    }
                    if (TextUtils.isEmpty(passwd)) {
                        etPassword.requestFocus();
                        ToastUtil.show("请输入密码");
                        return;
                    }
                    NetClient.getInstance().setReLoginFlag();
                    // That one company code opens LogUpActivity instead of sending the authorize
                    // request.
                    if (compCode.equals("999999999")) {
                        startActivity(new Intent(this, LogUpActivity.class));
                    } else {
                        getAuthorizedInfo(compCode, account, passwd);
                    }
                } else {
                    MToast.message(false, "请检查网络是否连接");
                }
                break;

            case R.id.rtv_confirm:

                // For type 2 the button turns the notice into the selection list; for any other
                // type it logs in straight away with the typed fields.
                if (accountType == 2) {
                    //隐藏掉确定按钮，展开体验账户列表
                    if (experienceAccountHeight == 0) {
                        // Taken while tvTip is still visible, because the next lines hide it and a
                        // hidden view cannot be measured again.
                        experienceAccountHeight = tvTip.getHeight();        //获取控件高度
                    }
                    int recyclerViewHeight = 0;
                    tvTitle.setText("请选择版本");
                    rtvConfirm.setVisibility(View.GONE);
                    tvConfirm.setVisibility(View.VISIBLE);
                    tvTip.setVisibility(View.GONE);
                    rvExperienceaccount.setVisibility(View.VISIBLE);
                    if (experienceAccountList != null) {
                        int items = experienceAccountList.size();
                        // Height is 50 dp per row plus 16 dp between rows, capped at the tip
                        // height. For example, 3 accounts give 150 + 2 × 16 = 182 dp (converted to
                        // px), which is used unless tvTip is shorter.
                        recyclerViewHeight = items * CompatUtils.dp2px(this, 50f);
                        if (items > 1) {
                            recyclerViewHeight = recyclerViewHeight + (items - 1) * CompatUtils.dp2px(this, 16f);
                        }
                        if (recyclerViewHeight > experienceAccountHeight) {
                            recyclerViewHeight = experienceAccountHeight;
                        }
                        // The adapter is created once over the shared list; later openings only
                        // refresh it.
                        if (experienceAccountAdapter == null) {
                            experienceAccountAdapter = new ExperienceAccountAdapter(experienceAccountList);
                            experienceAccountAdapter.setOnItemClickListener(new ExperienceAccountAdapter.OnItemClickListener() {

                                @Override
                                public void onClick(int position) {
                                    // The first choice enables the confirm button, and tapping the
                                    // current row again does nothing. Otherwise the old row's flag
                                    // is cleared, the new row is flagged and the whole list is
                                    // redrawn.
                                    if (selectedAccountIndex == -1) {
                                        tvConfirm.setEnabled(true);
                                    } else {
                                        if (selectedAccountIndex == position) {
                                            return;     //选中的是当前所选中的项
                                        }
                                        if (selectedAccountIndex >= 0 && selectedAccountIndex < experienceAccountList.size()) {
                                            experienceAccountList.get(selectedAccountIndex).isSelected = false;
                                        }
                                    }
                                    selectedAccountIndex = position;
                                    if (selectedAccountIndex >= 0 && selectedAccountIndex < experienceAccountList.size()) {
                                        experienceAccountList.get(selectedAccountIndex).isSelected = true;
                                    }
                                    experienceAccountAdapter.notifyDataSetChanged();
                                }
                            });
                            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(LoginActivity.this);
                            rvExperienceaccount.setLayoutManager(mLinearLayoutManager);
                            rvExperienceaccount.setAdapter(experienceAccountAdapter);
                        }
                        experienceAccountAdapter.notifyDataSetChanged();

                    }
                    // Applied even when the list is null, in which case the height stays 0 and the
                    // list takes no space.
                    ViewGroup.LayoutParams layoutParams = rvExperienceaccount.getLayoutParams();
                    layoutParams.height = recyclerViewHeight;
                    rvExperienceaccount.setLayoutParams(layoutParams);

                } else {
                    showLoading();
                    startLogin(etCompCodePhone.getText().toString().trim(),
                            etUserName.getText().toString().trim(),
                            etPassword.getText().toString().trim());
                }
                break;

            case R.id.tv_confirm:       //确认选中的试用账户
                // The index check also covers the -1 start value; the login uses the chosen
                // entry's company code with a fixed account and password.
                if (selectedAccountIndex >= 0 && selectedAccountIndex < experienceAccountList.size()) {
                    showLoading();
                    startLogin(experienceAccountList.get(selectedAccountIndex).getCompCode(), "admin", "123456");
                }
                break;

            case R.id.tv_experience:
                LogUtils.v(" 点我体验一下 ");
                justExperience();
                break;
        }
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Uses whatever the fields hold, with no empty-field checks, and disables the login button
        // until a callback re-enables it.
        String compCode = etCompCodePhone.getText().toString().trim();
        String account = etUserName.getText().toString().trim();
        String passwd = etPassword.getText().toString().trim();

        loginBtn.setEnabled(false);
        getAuthorizedInfo(compCode, account, passwd);
    }


    private void jumpToMainActivity() {
        SPUtils.cacheBooleanData("remember_password", cbRemberPwd.isChecked());
        SPUtils.cacheBooleanData("auto_login", cbAutoLogin.isChecked());
        startActivityForResult(new Intent(this, com.selsalor.app.ui.HomeActivity.class), 321);
        NaKeApplication.getInstance().setLogin(true);
        loginBtn.setEnabled(true);
    }

    private void shsybLogin(final String compCode, final String account, final String passwd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", compCode);
        params.put("MasterAccount", DESEncryption.encrypt(account));
        params.put("IsPass", DESEncryption.encrypt("1"));
        params.put("PassWord", DESEncryption.encrypt(passwd));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.Login()));
        new SmartClient(this).post(HttpUrlConstant.Interface(), headers, params,
                new SmartCallback<LoginResult>() {
                    @Override
                    public void onSuccess(int code, LoginResult response) {
                        hideLoading();
                        NaKeApplication.getInstance().setLoginInfo(response.getData());
                        CrashReport.putUserData(LoginActivity.this, "CC", compCode);
                        CrashReport.putUserData(LoginActivity.this, "MA", account);

                        addAccountInfo(account);
                        SPUtils.cacheStringData("password", "");
                        if (cbRemberPwd.isChecked()) {
                            SPUtils.cacheStringData("comp_name", compCode);
                            SPUtils.cacheStringData("username", account);
                            SPUtils.cacheStringData("password", passwd);
                        }

                        jumpToMainActivity();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        hideLoading();
                        ToastUtil.show(msg);
                        loginBtn.setEnabled(true);
                    }
                }, LoginResult.class);
    }

    private void startLogin(final String compCode, final String account,
                            final String passwd) {

        // Builds the Login request from the given values plus fixed source, agent tag and version
        // fields and the device's release, brand and model. LoginClientType is 2 when isMobile
        // reports true, and 9999 otherwise.
        Map<String, String> params = new HashMap<>();
        params.put("CompCode", compCode);           // 企业代码
        params.put("MasterAccount", account);       // 商务管家账号
        params.put("Password", passwd);             // 商务管家密码
        params.put("LoginSource", "3");
        params.put("AgentTag", "ruijie");

        params.put("SystemVersion", "Android " + Build.VERSION.RELEASE);

        int loginType = 9999;

        if (NewNakeApplication.getInstance().isMobile()) {
            loginType = 2;
        } else {
            int deviceType = 100;
            switch (deviceType) {
                case 1004:
                    loginType = 5;
                    break;
                case 1005:
                    loginType = 6;
                    break;
            }
        }
        params.put("LoginClientType", String.valueOf(loginType));
        params.put("VersionNumber", "8.1.5");
        params.put("Brand", Build.BRAND);
        params.put("ModelNumber", Build.MODEL);

        LogUtils.f("  v8  shsyb start login  ");

        NetClient.postJsonAsyn("Login", params, new NetClient.ResultCallback<BaseResult<LoginBean, String, String>>() {
            @Override
            public void onSuccess(int Code, BaseResult<LoginBean, String, String> response) {
                // The loading indicator is hidden first, so every branch below leaves it off.
                hideLoading();
                LogUtils.f("  v8  login sucess !!  ");
                if (response != null && response.getData() != null) {                      //data 中包含了所有的数据

                    // A response with code 100027 and agent tag "ruijie" only shows the server
                    // message; nothing is saved and the home screen does not open.
                    if (response.getCode().equals("100027") && response.getData().getAgentTag().equals("ruijie")) {
                        ToastUtil.show(response.getMsg());
                        return;
                    } else {
                        // For types 1 and 2 the stored LoginBean is marked with accountType 1. For
                        // type 2 the fields are filled with the credentials that were used, and
                        // hideExperienceAccount is set so onStop resets the panel.
                        switch (accountType) {
                            case 1:
                            case 2:
                            /*体验*/
                                response.getData().accountType = 1;
                                if (accountType == 2) {
                                    //试用账户，设置为体验账号
                                    etUserName.setText(account);
                                    etPassword.setText(passwd);
                                }
                                hideExperienceAccount = true;   //点击返回键，需要隐藏
                                break;
                            default:
                                response.getData().accountType = 0;
                                break;
                        }

                        // 保存登录信息
                        CacheManager.getInstance().insertLoginData("v8frontcashclientlogin", response.getData());
                        NewNakeApplication.getInstance().saveLoginInfo(response.getData());

                        NetClient.setToken(response.getData().getToken());

                        addAccountInfo(account);
                        setAlias(compCode, account, response.getData().getCompID(), response.getData().getMasterID());

                        // The password is blanked first and written again only when remember is
                        // checked, so an unchecked box removes any earlier saved password.
                        SPUtils.cacheStringData("password", "");
                        if (cbRemberPwd.isChecked()) {
                            if (accountType == 2) {
                                // For type 2 the typed company code is saved instead of the
                                // experience account's code, so the next visit restores what the
                                // user entered.
                                SPUtils.cacheStringData("comp_name", etCompCodePhone.getText().toString().trim());
                            } else {
                                SPUtils.cacheStringData("comp_name", compCode);
                            }
                            SPUtils.cacheStringData("username", account);
                            SPUtils.cacheStringData("password", passwd);
                        }

                        LogUtils.e("  relely start activity .. ");
                        Jump2HomePage();
                    }


                } else {
                    // A missing body or data only re-enables the login button; the loading
                    // indicator is already hidden.
                    LogUtils.e(" login  server restarut erorr !! ");
                    loginBtn.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

                hideLoading();
                LogUtils.f("  statusCode: " + errorCode + "   message: " + msg);
                loginBtn.setEnabled(true);
                // Error 100010 opens the expired-company dialog; any other failure shows the
                // server message as a toast.
                if (100010 == errorCode) {
                    showTip();
                } else {
                    ToastUtil.show(msg);
                }


            }
        });

    }

    public void justExperience() {
        Intent intent = new Intent(this, RegistActivity.class);
        startActivity(intent);
    }

    /**
     * 读取授权信息
     */
    private void getAuthorizedInfo(final String compCode, final String userAccount, final String userPwd) {
        // First of the two login calls. It sends the company code, account, password and an agent
        // tag. Every branch that does not reach startLogin or the experience panel hides the
        // loading indicator and, except the SystemType 0 branch, re-enables the login button.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("CompCode", compCode);
        params.put("MasterAccount", userAccount);
        params.put("Password", userPwd);

        String apTag = "luck";
        params.put("AgentTag", apTag);
        NetClient.postJsonAsyn("NewGetAuthorizeByCompCode", params, new NetClient.ResultCallback<BaseResult<AuthorizeBean, String, String>>() {

            @Override
            public void onSuccess(int errorCode, BaseResult<AuthorizeBean, String, String> response) {

                LogUtils.d("  成功了 ");

                LogUtils.f("  >>>>> authorize sucess and ready to login <<<<<<<");

                NetClient.getInstance().setReLoginFlag();
                if (response != null && response.getData() != null) {           //data 中包含了所有的数据
                    LogUtils.f("  ----------------------------------->Trace ");

                    AuthorizeBean.ModelBean modelBean = response.getData().getModel();
                    // SystemType 0 means the company was not found; SystemType 3 continues; any
                    // other value stops without a message.
                    if (modelBean != null && modelBean.getSystemType() == 0) {   //验证失败， 无法登陆
                        LogUtils.f("  ----------------------------------->Trace ");
                        LogUtils.f("  ----------------------------------->Trace ");
                        hideLoading();
                        LogUtils.f("  -----------未找到企业信息----可能不允许登录-----> ");
                        ToastUtil.show("未找到企业信息");
                    } else {
                        if (modelBean != null && modelBean.getSystemType() == 3) {
                            LogUtils.f("  ----------------------------------->Trace ");
                            LogUtils.f("  ----------------------------------->Trace ");

                            // The server address is switched before startLogin, so the Login
                            // request is sent after the change.
                            NetClient.setServerAddr(modelBean.getInterfaceUrl());       //设置最新的请求地址
                            LogUtils.f("  ----------------------------------->Trace ");
                            accountType = modelBean.getCompType();
                            LogUtils.f("  ----------------------------------->Trace accountType :" + accountType);
                            switch (accountType) {
                                case 1:
                                case 2:
                                    /*体验*/

                                    loginBtn.setEnabled(true);
                                    hideLoading();
                                    if (accountType == 2) {
                                        //主动弹出界面，让用户选择体验账号
                                        if (experienceAccountList == null) {
                                            experienceAccountList = new ArrayList<>();
                                        } else {
                                            experienceAccountList.clear();
                                        }
                                        List<AuthorizeBean.ListBean> list = response.getData().getList();
                                        if (list != null && list.size() > 0) {
                                            experienceAccountList.addAll(list);
                                            experienceAccountList.get(experienceAccountList.size() - 1).isLastItem = true;
                                        }
                                    }
                                    // Type 1 also opens the panel, but with no list, so its
                                    // confirm button goes straight to startLogin with the typed
                                    // fields.
                                    showExperienceAccount(false);   //显示体验账户界面
                                    break;
                                default:
                                    LogUtils.f("  ----------------------------------->Trace ");
                                    startLogin(compCode, userAccount, userPwd);   /*不是 体验  使用 我提交的参数登陆*/
                                    break;

                            }
                        } else {
                            LogUtils.f("  ----------------------------------->Trace ");
                            LogUtils.f(" 其它的情况 ");
                            hideLoading();
                            loginBtn.setEnabled(true);

                        }

                    }
                } else {
                    LogUtils.f(" error happen  ");
                    hideLoading();
                    loginBtn.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                LogUtils.f(" login failed " + msg);
                ToastUtil.show(msg);
                loginBtn.setEnabled(true);
            }

        });
    }

    private void Jump2HomePage() {
        // Defaults to disallowing negative inventory and allows it only when the system arguments'
        // flag equals 1.
        Constant.isAallowNegativeInventory = false;     //设置不允许负库存
        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        if (loginInfo != null) {
            SysArgumentsBean sysArguments = loginInfo.getSysArguments();
            if (sysArguments != null && sysArguments.getIsAallowNegativeInventory() == 1) {
                Constant.isAallowNegativeInventory = true;      //允许负库存
            }
        }
        resetPassWord = false;

        LogUtils.f("   v8 app login sucess !!! ");

        // The checkbox states are saved only here, after a successful login, and iniview reads
        // them on the next launch.
        SPUtils.cacheBooleanData("remember_password", cbRemberPwd.isChecked());
        SPUtils.cacheBooleanData("auto_login", cbAutoLogin.isChecked());

        SwipeCardFactory.getInstance().setOldNake(false);

        // Request code 1234 is matched in onActivityResult, which clears the token when the home
        // screen returns.
        startActivityForResult(new Intent(this, HomeActivity.class), 1234);
        loginBtn.setEnabled(true);
        LogUtils.f("  start  startActivityForResult  ");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.v("  requestCode:  " + requestCode + "   resultCode: " + resultCode);
        if (requestCode == 1234) {
            // Clears the token as soon as the home screen returns, before any new login.
            NetClient.setToken("");
            LogUtils.v(" 之前存的内容为: " + CacheManager.getInstance().getLoginStringData("v8frontcashclientlogin"));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the experience panel is visible, back only closes the panel. Otherwise the first
        // press shows a toast and stores the time, and a second press within 1800 ms exits.
        // Example: presses at 0 ms and 1000 ms exit; presses at 0 ms and 2000 ms show the toast
        // again. Because exitTime starts at 0, the first press always shows the toast.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {       //退出软件
            if (clExperienceaccount.getVisibility() == View.VISIBLE) {
                //正在显示体验账户界面， 需要隐藏掉
                showExperienceAccount(true);
                return true;
            }

            if ((System.currentTimeMillis() - exitTime) > 1800) {
                Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                NewNakeApplication.getInstance().setAlarm(false);
                NewNakeApplication.getInstance().jumpToLoginActivity();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setBaiDuChannel() {
        // Starts Baidu statistics before the channel is chosen and passed to setAppChannel below.
        StatService.start(this);
        StatService.setAppKey("YOUR_BAIDU_APP_KEY");
        StatService.setDebugOn(false);

        String my_channel = SPUtils.getStringData("my_channel", "");
        String localName;

        // On first use the channel comes from the BaiduMobAd_CHANNEL meta-data, or "qt" when that
        // is empty. It is cached in my_channel so later runs skip the package lookup.
        if (StringUtils.isEmpty(my_channel)) {
            LogUtils.v(" 第一次使用 ");
            ApplicationInfo appInfo = null;
            try {
                appInfo = this.getPackageManager()
                        .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (appInfo != null) {
                localName = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
            } else {
                localName = "";
            }

            if (StringUtils.isEmpty(localName)) {
                localName = "qt";
            }

            SPUtils.cacheStringData("my_channel", localName);

        } else {
            localName = my_channel;
            LogUtils.v(" 不是第一次使用 ");
        }

        LogUtils.i("   localName  :  " + localName);
        StatService.setAppChannel(this, localName, true);

    }

    /**
     * 提示框
     */
    private void showTip() {
        // The dialog cannot be cancelled by back or by touching outside; only the close button
        // dismisses it, and the contact button is hidden.
        mDialogTip = new MDialog(this, R.style.MyDialog);
        mDialogTip.setCancelable(false);
        mDialogTip.setCanceledOnTouchOutside(false);
        mDialogTip.setCancelable(false);
        Window window = mDialogTip.getWindow();
        window.setContentView(R.layout.version_tips);

        TextView tv_word = (TextView) window.findViewById(R.id.tv_tip_word);

        RoundTextView tv_not_sure = (RoundTextView) window.findViewById(R.id.rtv_not_sure);
        RoundTextView tv_contact = (RoundTextView) window.findViewById(R.id.rtv_contact);

        tv_word.setText("您好，您当前登陆的账户企业信息已过期，请及时与您的客服联系!");
        tv_contact.setVisibility(View.GONE);
        tv_not_sure.setText("关 闭");
        tv_not_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogTip.dismiss();
            }
        });

        tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogTip.dismiss();
            }
        });

        mDialogTip.show();

    }


    private void initXlog() {
        // Both directories are created before Xlog.open, which is given the cache path and the log
        // path.
        String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lanrobex/com.selsalor.app.poscash/xlog";
        String cachePath = logPath + "/cache";

        folderCheck(logPath);
        folderCheck(cachePath);

        Xlog.open(true, 0, 0, cachePath, logPath, "Logluck", 30, "");
        Xlog.setConsoleLogOpen(false);

        // Installs the opened Xlog as the backend for com.tencent.mars.xlog.Log; onDestroy later
        // flushes and closes it.
        com.tencent.mars.xlog.Log.setLogImp(new Xlog());

        com.tencent.mars.xlog.Log.i("ifno", com.tencent.mars.xlog.Log.getSysInfo());
        com.tencent.mars.xlog.Log.i("ifno", "App Version: 8.1.5");

    }

    private void folderCheck(String path) {
        // Creates the directory and any missing parents when the path does not exist yet.
        File folder = new File(path);
        if (folder.exists()) {
            LogUtils.i(" 已存 在 ");
        } else {
            LogUtils.i(" 不 存 在 ");
            folder.mkdirs();
        }
    }

    private void addAccountInfo(String account) {
    }


    @Override
    public void receiverDone(Intent intentMain) {
        if (intentMain != null) {
            // sendType 1 clears both checkboxes and the password and sets resetPassWord, so the
            // next onResume blanks the password again after restoring it. Any other type is
            // ignored.
            int sendType = intentMain.getIntExtra("sendType", 0);
            if (sendType == 1) {
                resetPassWord = true;
                cbAutoLogin.setChecked(false);
                cbRemberPwd.setChecked(false);
                etPassword.setText("");
            }
        }
    }

    private void setAlias(String shortCompCode, String masterAccount, int compID, String masterId) {

        // The company code and account are joined, for example "100" + "admin" gives "100admin".
        // The result is compared with the value stored last time under isChangeAccount.
        String localAlias = shortCompCode + masterAccount;

        String shortAlias = CacheManager.getInstance().getString("isChangeAccount");

        // A different stored value means the account has changed. The push alias is set to
        // compID_masterId, for example "5_m9", and saved in the jpushAlias bean with action 1,
        // creating the bean if it is missing.
        if (!TextUtils.isEmpty(shortAlias) && !localAlias.equals(shortAlias)) {

            LogUtils.f(" 说明切换了账号，极光需要处理一下 ");

            String aliasWithComID = String.valueOf(compID) + "_" + masterId;

            LogUtils.f(" 设置别名: " + aliasWithComID);
            JPushInterface.setAlias(this, 1, aliasWithComID);

            TagAliasBean pushbean = CacheManager.getInstance().getObject("jpushAlias", TagAliasBean.class);

            if (pushbean != null) {
                pushbean.action = 1;
                pushbean.alias = aliasWithComID;
                CacheManager.getInstance().put("jpushAlias", pushbean);
            } else {
                pushbean = new TagAliasBean();
                pushbean.action = 1;
                pushbean.alias = aliasWithComID;
                CacheManager.getInstance().put("jpushAlias", pushbean);
            }

            LogUtils.v("verbose", " 设置别名完成  ");
        } else if (TextUtils.isEmpty(shortAlias)) {
            //极光的本地数据 没有保存别名
            String aliasWithComID = String.valueOf(compID) + "_" + masterId;
            LogUtils.f("之前没有保存过，现在 设置一次别名: " + aliasWithComID);
            JPushInterface.setAlias(this, 1, aliasWithComID);
        } else {
            LogUtils.f(" 账号没有改变，极光推送别名无需重新设置 ");
            // With the same account, the alias is set again only when JPushState is false.
            boolean jpushState = CacheManager.getInstance().getBoolean("JPushState", false);
            if (!jpushState) {      //设置失败过， 需要再设置一次别名
                LogUtils.e(" 上一次没有成功，这一次需要再试一次");
                String aliasWithoutTag = String.valueOf(compID) + "_" + masterId;
                JPushInterface.setAlias(this, 1, aliasWithoutTag);
            }
        }

        // Written in every case, so the next login compares against this account.
        CacheManager.getInstance().putString("isChangeAccount", localAlias);

    }

    /**
     * 显示或隐藏体验账户界面
     *
     * @param hide 是否隐藏体验账户界面
     */
    private void showExperienceAccount(boolean hide) {
        // The notice text is built only when tvTip is still empty. colors pairs by index with
        // strings, so the second and fourth segments get #1BBB9B. If no span can be built, the
        // segments are joined as plain text.
        if (!hide) {
            if (tvTip.getText().length() == 0) {
                String[] colors = new String[]{"", "#1BBB9B", "", "#1BBB9B", ""};
                String[] strings = new String[]{
                        "尊敬的用户您好：" +
                                "\n　　您当前登录的账号是体验账户，关于体验账户的使用有如下注意事项：" +
                                "\n1.您使用体验账户所进行的一切操作，将定期初始化至原状，所有操作记录及数据均无法长期保存，因此您切记",
                        "不要在体验账户中存放您重要的数据。",
                        "\n\n2.部分体验账户已经开通支付服务，您可以进行收付款的体验，支付的款项将直接进入该体验账户绑定的收款账户中，",
                        "在任何情况下将不再退还给您",
                        "，请您务必审慎使用该功能，建议以0.01元的最小交易金额进行体验。"
                };

                SpannableStringBuilder span = CommonUtils.createSpannableString(strings, colors, null);
                if (span != null) {
                    tvTip.setText(span);
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (String str : strings) {
                        builder.append(str);
                    }
                    String notips = builder.toString();
                    tvTip.setText(notips);
                }
            }

            clExperienceaccount.setVisibility(View.VISIBLE);
        } else {
            //点击返回按钮，需要隐藏体验账户界面
            clExperienceaccount.setVisibility(View.GONE);
            // Hiding returns the panel to its notice state: type and selection reset, list
            // emptied, confirm button disabled, and the title, tip and buttons restored.
            accountType = 0;            //重置账户类型
            selectedAccountIndex = -1;  //默认是选中-1

            if (experienceAccountList != null) {
                experienceAccountList.clear();
            }

            tvTitle.setText("体验账户须知");
            rtvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            tvConfirm.setEnabled(false);
            tvTip.setVisibility(View.VISIBLE);
            rvExperienceaccount.setVisibility(View.GONE);

        }
        // Cleared on both show and hide, so onStop resets the panel only after a new experience
        // login sets it again.
        hideExperienceAccount = false;
    }

    private void getAllAdOpner(String compCode) {

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(compCode)) {
            params.put("CompCode", compCode);
        }
        NetClient.postJsonAsyn("GetServerState", params, new NetClient.ResultCallback<BaseResult<SelftAdBean, String, String>>() {
            @Override
            public void onSuccess(int statusCode, BaseResult<SelftAdBean, String, String> response) {
                if (response != null && response.getData() != null) {                      //data 中包含了所有的数据
                    CacheManager.getInstance().putString("globalswitch", response.getData().getIsShowAd());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LogUtils.e(error_msg);
            }
        });

    }


}
