/*
 * Runs the login screen. It asks for storage-read permission, refills the form from saved
 * preferences, and either logs in or opens a trial session. A real login has two stages: checkData
 * validates the fields and fills the request headers, then getAppLicense looks up the company over
 * SOAP on a worker thread, sets the server address and app key, and posts to handler, whose
 * callback calls login. On success, login stores the login data and the checkbox choices, then
 * opens HomeActivity. The isPause flag, flipped by onPause and onResume, decides whether login
 * shows or dismisses the progress dialog.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemProperties;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.LoginResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.okgo.model.HttpHeaders;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.app.update.UpdateUtil;
import com.selsalor.modulebase.component.InternalProcess;
import com.selsalor.modulebase.encrypt.MD5Utility;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.SPUtils;
import com.selsalor.modulebase.utils.StringUtils;
import com.selsalor.shell.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_company_name)
    EditText etCommpanyName;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_rem_password)
    CheckBox cbRemPassword;
    @BindView(R.id.cb_auto_login)
    CheckBox cbAutoLogin;
    @BindView(R.id.iv_password_vis)
    ImageView ivPassword;
    /**
     * True between onPause and onResume; while set, login neither shows nor dismisses the progress
     * dialog.
     */
    boolean isPause;
    /**
     * Trimmed form values captured by checkData and read later by getHeader, getAppLicense and
     * login, so checkData must run before any of them; operat holds the serialized login data from
     * the last successful login.
     */
    String MasterAccount, CompCode, Password, operat;
    /**
     * Tracks whether the password field currently shows plain text; the eye icon flips it.
     */
    boolean isVisible;
    private final String passwordHash = "5202a2b4770ab074797b4aeefc1e49e7";
    /**
     * 申明命名空间
     */
    private static final String WCF_NAMESPACE = "http://tempuri.org/";
    /**
     * 调用方法名
     */
    private static final String WCF_METHOD_NAME = "GetAuthorizationByCode";
    /**
     * Evaluated once, when the class is initialized, so the address used by getAppLicense is
     * whatever InternalProcess returned at that moment.
     */
    private static String WCF_URL = InternalProcess.getInstance().getAuthAddr();
    /**
     * Must stay consistent with WCF_NAMESPACE and WCF_METHOD_NAME, since the call is made with
     * this action and a request built from those two.
     */
    private static String WCF_SOAP_ACTION = "http://tempuri.org/ICompData/GetAuthorizationByCode";

    @TargetApi(23)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shsyb_activity_login);
        // Binding has to come before initView, which reads and configures the bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The permission callback fills the fields when access is granted; otherwise it shows a
     * message and closes the screen. Afterwards the saved checkbox states are restored, and if
     * auto-login was saved as on, the normal checkData path starts at once.
     */
    @TargetApi(23)
    void initView() {
        isVisible = false;
        PermissionChecker.checkPermission(1, this, LoginActivity.this, new PermissionChecker.PermissionCheckerCallback() {
            @Override
            public void setPermission(Activity activity, Context mContext, boolean hasPermission) {
                if (hasPermission) {
                    readLoginInfo();
                } else {
                    showMsg("未提供授权");
                    finish();
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);

        cbRemPassword.setChecked(SPUtils.getBooleanData("remember_password", false));
        cbAutoLogin.setChecked(SPUtils.getBooleanData("auto_login", false));
        // Turning auto-login on also forces remember-password on, so the credentials a later
        // automatic login needs get cached; turning it off leaves remember-password unchanged.
        cbAutoLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbRemPassword.setChecked(true);
                }
            }
        });

        // Auto-login goes through the same validation, so an empty field still stops it with an
        // error on that field.
        if (SPUtils.getBooleanData("auto_login", false)) {
            checkData();
        }
    }

    /**
     * Restores the fields only when the remember flag was saved as true; a missing key yields an
     * empty string.
     */
    private void readLoginInfo() {
        if (SPUtils.getBooleanData("remember_password", false)) {
            etCommpanyName.setText(SPUtils.getStringData("comp_name", ""));
            etUsername.setText(SPUtils.getStringData("username", ""));
            etPassword.setText(SPUtils.getStringData("password", ""));
        }
    }

    /**
     * One handler serves four views; a click that CommonUtils.isFastClick flags as too soon after
     * the previous one is dropped.
     */
    @OnClick({R.id.btn_login, R.id.iv_password_vis, R.id.btn_experience, R.id.btn_foget_password})
    void onClick(View view) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                checkData();
                break;
            // Switches the input type between hidden and visible password. The cursor is then
            // placed at the trimmed text's length, so typing continues at the end.
            case R.id.iv_password_vis:
                if (isVisible) {
                    isVisible = false;
                    ivPassword.setActivated(false);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isVisible = true;
                    ivPassword.setActivated(true);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                String text = etPassword.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    etPassword.setSelection(text.length());
                }
                break;
            // Trial mode replaces the app key and the global SERVER_URL before the trial request
            // is sent; both stay replaced after it finishes.
            case R.id.btn_experience:
                NaKeApplication.getInstance().setAppKey("YOUR_APP_KEY");
                HttpUrlConstant.SERVER_URL = InternalProcess.getInstance().getExperienceAddr();
                experience();
                break;
            case R.id.btn_foget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }

    }

    /**
     * Checks company code, account and password in that order and stops at the first empty one,
     * showing that field's hint as its error. A fixed company code and account, paired with a
     * password whose 32-character MD5 matches the stored value, opens LuckActivity instead.
     * Otherwise it fills the headers and starts the licence lookup.
     */
    private void checkData() {


        CompCode = etCommpanyName.getText().toString().trim();
        if (TextUtils.isEmpty(CompCode)) {
            etCommpanyName.setError(etCommpanyName.getHint().toString());
            return;
        }

        MasterAccount = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(MasterAccount)) {
            etUsername.setError(etUsername.getHint().toString());
            return;
        }

        Password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(Password)) {
            etPassword.setError(etPassword.getHint().toString());
            return;
        }
        if ("acme".equals(CompCode) && "globexco".equals(MasterAccount) && "5202a2b4770ab074797b4aeefc1e49e7".equals(MD5Utility.enc32(Password))) {
            startActivity(new Intent(this, LuckActivity.class));
            return;
        }
        // getHeader must come first, because login later sends the headers filled here.
        getHeader();
        getAppLicense();

    }

    /**
     * One instance for the activity's lifetime; getHeader refills it on each attempt and login
     * sends it.
     */
    private HttpHeaders headers = new HttpHeaders();

    /**
     * Source is "1" when the application reports mobile and "2" otherwise. SystemVersion takes a
     * form like "API23" for SDK level 23. Brand and model come from system properties.
     */
    private void getHeader() {
        String version = UpdateUtil.getVersionName(this);
        String source = NaKeApplication.getInstance().isMobile() ? "1" : "2";
        String brand = SystemProperties.get("ro.product.brand");
        String modelNumber = SystemProperties.get("ro.product.model");
        String opera = "Android";
        String sdk = "API" + Build.VERSION.SDK_INT;
        String la = MasterAccount;
        String comp = CompCode;

        headers.put("Source", source);
        headers.put("VersionNumber", version);// 版本号
        headers.put("Brand", brand);
        headers.put("ModelNumber", modelNumber);
        headers.put("OperationSystem", opera);
        headers.put("SystemVersion", sdk);
        headers.put("LoginAccount", la);
    }

    /**
     * Sends the company code in plain text and the account, the password, an IsPass value of "1"
     * and the action name DES-encrypted. On success it stores the login data in the application
     * and tags crash reports with the company code and account. Only with storage-read permission
     * granted does it also persist the serialized data, the remembered fields and the checkbox
     * flags; the jump to HomeActivity happens either way.
     */
    private void login() {
        if (!isPause) showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("CompCode", CompCode);
        params.put("MasterAccount", DESEncryption.encrypt(MasterAccount));
        params.put("IsPass", DESEncryption.encrypt("1"));
        params.put("PassWord", DESEncryption.encrypt(Password));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.Login()));
        new SmartClient(this).post(HttpUrlConstant.Interface(), headers, params, new SmartCallback<LoginResult>() {
            @Override
            public void onSuccess(int statusCode, LoginResult response) {
                if (!isPause) dismissProgress();
                NaKeApplication.getInstance().setLoginInfo(response.getData());
                CrashReport.putUserData(NaKeApplication.getInstance().getApplicationContext(), "CC", CompCode);
                CrashReport.putUserData(NaKeApplication.getInstance().getApplicationContext(), "MA", MasterAccount);

                // Without this permission nothing is written, so the checkbox choices made in this
                // session are not kept.
                if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    try {
                        // If serialization throws, operat keeps its earlier value (null on a first
                        // login), so the save below is skipped or writes the earlier data.
                        operat = serialize(response.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (operat != null) saveObject(operat);

                    if (cbRemPassword.isChecked()) {
                        SPUtils.cacheStringData("comp_name", CompCode);
                        SPUtils.cacheStringData("username", MasterAccount);
                        SPUtils.cacheStringData("password", Password);
                    }
                    // The whole response is stored as JSON only when auto-login is checked;
                    // otherwise an earlier login_info entry is left in place.
                    if (cbAutoLogin.isChecked()) {
                        SPUtils.cacheStringData("login_info", new Gson().toJson(response));
                    }
                    SPUtils.cacheBooleanData("remember_password", cbRemPassword.isChecked());
                    SPUtils.cacheBooleanData("auto_login", cbAutoLogin.isChecked());
                }
                jumpToMainActivity();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (!isPause) dismissProgress();
                showMsg(error_msg);
            }
        }, LoginResult.class);
    }

    /**
     * Java-serializes the object and turns each byte into one char through ISO-8859-1, which maps
     * all 256 byte values one to one. It then URL-encodes the text with UTF-8; for example, byte
     * 0xAC becomes U+00AC and then "%C2%AC". To read it back, URL-decode with UTF-8, take the
     * ISO-8859-1 bytes, and deserialize.
     */
    private String serialize(OperatorMessage msg) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = new ObjectOutputStream(bo);
        oo.writeObject(msg);
        String str = bo.toString("ISO-8859-1");
        str = URLEncoder.encode(str, "UTF-8");
        oo.close();
        bo.close();
        return str;
    }

    //保存登录消息的方法
    void saveObject(String info) {
        SharedPreferences preferences = getSharedPreferences("person", 0);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("person", info);
        edit.commit();
    }

    /**
     * Logs in with fixed trial credentials, IsPass "0" and no custom headers, and shows the
     * progress dialog regardless of isPause. Nothing is saved to preferences.
     */
    private void experience() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("CompCode", "app2016");
        params.put("MasterAccount", DESEncryption.encrypt("admin"));
        params.put("IsPass", DESEncryption.encrypt("0"));
        params.put("Password", DESEncryption.encrypt("123456"));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.Login()));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<LoginResult>() {
            @Override
            public void onSuccess(int statusCode, LoginResult response) {
                NaKeApplication.getInstance().setLoginInfo(response.getData());
                // The home screen is started before the dialog is dismissed.
                jumpToMainActivity();
                dismissProgress();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissProgress();
                showMsg(error_msg);
            }
        }, LoginResult.class);
    }

    /**
     * 跳转主页
     */
    private void jumpToMainActivity() {
        // Request code 1 lets this activity receive HomeActivity's result; the application's login
        // flag is set right after the start call.
        startActivityForResult(new Intent(this, HomeActivity.class), 1);
        NaKeApplication.getInstance().setLogin(true);
    }


    /**
     * Created during construction, so it is tied to the looper of the thread that builds the
     * activity, the main thread. The worker thread in getAppLicense therefore makes login run
     * there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            login();
            // Returning false lets the Handler also run its own handleMessage, which is empty
            // unless overridden.
            return false;
        }
    });

    /**
     * 获取开通许可
     */
    public void getAppLicense() {
        if (CompCode != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Looper.prepare();
                    try {

                        SoapObject reQuest = new SoapObject(WCF_NAMESPACE, WCF_METHOD_NAME);
                        // The company code is encrypted with an explicit key rather than the
                        // default one used elsewhere.
                        reQuest.addProperty("code", DESEncryption.encrypt(CompCode, "globexco"));
                        LogUtils.d("androidxx", DESEncryption.encrypt("LicenseKey", "globexco"));
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
                        envelope.bodyOut = reQuest;
                        // Makes ksoap2 serialize the request in the form .NET web services expect.
                        envelope.dotNet = true;// 调用的是.net的WebService
                        envelope.setOutputSoapObject(reQuest);// 设置输出给服务服的反馈信息
                        HttpTransportSE ht = new HttpTransportSE(WCF_URL);
                        ht.call(WCF_SOAP_ACTION, envelope);
                        // 获得企业号下获取授权请求结果信息，以及其子节点
                        SoapObject detail = (SoapObject) envelope.bodyIn;
                        if (detail != null) {

                            // The result is read from the SoapObject's text. For example,
                            // "R{Result={\"InterfaceKey\":\"k\",\"Domain\":\"d\"}; }" splits on
                            // "=" so that element 1 runs up to the next "=", and the part before
                            // the first ";" is the JSON. An "=" or ";" inside the payload would
                            // cut it short.
                            String detai = detail.toString();
                            String[] resultStr = detai.split("=");
                            String[] str = resultStr[1].split(";");
                            LogUtils.d("cod", CompCode);
                            // The server sends this fixed text when the company is not found; the
                            // same text is shown to the user.
                            if ("企业不存在".equals(str[0])) {
                                showMsg("企业不存在");
                            } else {
                                JSONObject object = new JSONObject(str[0]);
                                String key = object.getString("InterfaceKey");
                                String addr = object.getString("Domain");
                                // The key is cached for later automatic logins only when
                                // auto-login is checked.
                                if (cbAutoLogin.isChecked())
                                    SPUtils.cacheStringData("appkey", key);
                                HttpUrlConstant.SERVER_URL = addr;
                                // A non-empty custom address set in the application overrides the
                                // Domain returned by the lookup.
                                if (!StringUtils.isEmpty(NaKeApplication.getInstance().getCustomAddr())) {
                                    HttpUrlConstant.SERVER_URL = NaKeApplication.getInstance().getCustomAddr();
                                }
                                LogUtils.v("现在服务端地址:  " + HttpUrlConstant.SERVER_URL);
                                NaKeApplication.getInstance().setAppKey(key);
                                // The key is also stored in the "person" preferences next to the
                                // serialized login data.
                                SharedPreferences preferences = getSharedPreferences("person", 0);
                                SharedPreferences.Editor edit = preferences.edit();
                                edit.putString("key", key);
                                edit.commit();
                                // After a 100 ms delay, handler's callback calls login on the main
                                // thread.
                                handler.sendEmptyMessageDelayed(1, 100);
                            }
                        } else {
                            showMsg("获取企业信息异常");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Looper.loop();
                }
            }).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screen as paused so that later callbacks in login skip the progress dialog.
        isPause = true;
    }
}
