/*
 * Shows the signed-in operator's profile screen: shop name and avatar come from the cached login
 * info, while name, role and today's figures are fetched from the server each time the screen
 * becomes visible. onCreateView binds the views and applies visibility rules based on the login.
 * getMasterInfo posts asynchronously, and setMasterInfo caches the response fields that later
 * click handlers pass on as Intent extras. One click handler sends every tappable view to another
 * activity, the update check, the app market or the logout path. Two activities are started for a
 * result; onActivityResult then logs out or reloads the profile when they return RESULT_OK.
 */
package com.lanrobex.app.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseFragment;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MasterInfoBean;
import com.lanrobex.app.ui.activity.BusinessEntryActivity;
import com.lanrobex.app.ui.activity.ChangePasswordActivity;
import com.lanrobex.app.ui.activity.CommonWebViewActivity;
import com.lanrobex.app.ui.activity.CustomerServiceActivity;
import com.lanrobex.app.ui.activity.FeedbackActivity;
import com.lanrobex.app.ui.activity.HandOverActivity;
import com.lanrobex.app.ui.activity.PerformanceDetailsActivity;
import com.lanrobex.app.ui.activity.PersonalActivity;
import com.lanrobex.app.ui.activity.PrintingSettingsActivity;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.modulebase.common.Constant;
import com.selsalor.modulebase.component.InternalProcess;
import com.selsalor.modulebase.net.netlog.Logan;
import com.selsalor.modulebase.net.netlog.NetLog;
import com.selsalor.modulebase.net.netlog.WebsocketLog;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xupdate.XUpdate;

import java.util.HashMap;

public class PersonalCenterFragment extends BaseFragment {
    /**
     * These strings stay empty until the first successful GetMasterInfo response, so a click
     * before that passes empty extras.
     */
    private String masteraccount = "";
    private String shopName = "";
    private String masterName = "";
    private String userName = "";
    private String phoneNum = "";
    private String personalAddr = "";
    /**
     * Stays null until a response with data arrives; the contact-us click checks it to tell
     * whether the profile has loaded yet.
     */
    private MasterInfoBean masterinfo = null;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_lay)
    LinearLayout titleLay;
    @BindView(R.id.top_lay)
    RelativeLayout topLay;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_master_name)
    TextView tvMasterName;
    @BindView(R.id.rtv_identity)
    RoundTextView rtvIdentity;
    @BindView(R.id.rtv_hand_over)
    RoundTextView rtvHandOver;
    @BindView(R.id.rtv_exit_account)
    RoundTextView rtvExitAccount;
    @BindView(R.id.newmember_view)
    TextView newmemberView;
    @BindView(R.id.sales_view)
    TextView salesView;
    @BindView(R.id.rushtimes_view)
    TextView rushtimesView;
    @BindView(R.id.use_performance_view)
    TextView usePerformanceView;
    @BindView(R.id.feedback_view)
    RoundLinearLayout feedbackView;
    @BindView(R.id.changgepassword_view)
    RoundLinearLayout changgepasswordView;
    @BindView(R.id.contactus_view)
    RoundLinearLayout contactusView;
    @BindView(R.id.personal_view)
    RoundLinearLayout personalView;
    @BindView(R.id.printingsetting_view)
    RoundLinearLayout printingsettingView;
    @BindView(R.id.updatedversion_view)
    RoundLinearLayout updatedversionView;
    @BindView(R.id.rll_empty)
    RoundLinearLayout rllEmpty;
    @BindView(R.id.rll_mobile_pay)
    RoundLinearLayout rllMobilePay;
    @BindView(R.id.admin_text)
    TextView adminText;
    @BindView(R.id.rll_score)
    RoundLinearLayout rateme;
    @BindView(R.id.yj_img)
    ImageView yjImg;
    /**
     * Released and set to null in onDestroyView, after which ButterKnife has cleared every bound
     * view field.
     */
    Unbinder unbinder;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        LogUtils.v("  第一次 可见  ");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        LogUtils.i(" 界面对用户是否可见 isVisible： " + isVisible);
        // The profile is fetched again on every change to visible, so edits made elsewhere appear
        // when the user returns to this screen.
        if (isVisible) {
            getMasterInfo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.v("  个人中心的 布局  ");
        View view = inflater.inflate(R.layout.fragment_personalcenter, container, false);
        unbinder = ButterKnife.bind(this, view);
        iniview();
        return view;
    }

    /**
     * Reads the login cached in the application rather than the server profile, so it can fill the
     * shop name and hide entries before any network reply. The avatar is a bundled image drawn
     * with 20 px rounded corners.
     */
    private void iniview() {
        LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
        shopName = loginBean.getShopName();
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(getActivity()).load(R.mipmap.man_img).apply(options).into(userImg);
        tvShopName.setText(shopName);

        // With account type 0 and no password, and with any other account type, the password entry
        // is removed with GONE while its neighbours are set INVISIBLE; INVISIBLE keeps their space
        // in the layout, GONE does not.
        if (loginBean.accountType == 0) {
            if (loginBean.getHavePwd() == 0) {
                changgepasswordView.setVisibility(View.GONE);
                rllEmpty.setVisibility(View.INVISIBLE);
            }
        } else {
            changgepasswordView.setVisibility(View.GONE);
            rllEmpty.setVisibility(View.INVISIBLE);
            rllMobilePay.setVisibility(View.INVISIBLE);
        }
        // The version-update entry is shown only when the application reports isMobile.
        if (!NewNakeApplication.getInstance().isMobile()) {
            updatedversionView.setVisibility(View.INVISIBLE);
        }
        llAgreement.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }


    /**
     * The ids tv_service and tv_Privacy have no bound fields, but ButterKnife still looks them up
     * in the inflated view to attach this handler.
     */
    @OnClick({R.id.rtv_hand_over, R.id.rtv_exit_account, R.id.feedback_view, R.id.changgepassword_view,
            R.id.personal_view, R.id.updatedversion_view, R.id.contactus_view, R.id.printingsetting_view,
            R.id.tv_service, R.id.tv_Privacy, R.id.use_performance_view, R.id.user_img,
            R.id.rll_mobile_pay,R.id.rll_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_view:
                startActivity(FeedbackActivity.class);

                break;
            case R.id.changgepassword_view:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class)
                        .putExtra("masteraccount", masteraccount));

                break;
            case R.id.contactus_view:
                // Blocks the contact screen with a please-wait toast until the profile has loaded
                // at least once.
                if (masterinfo == null) {
                    ToastUtil.show("正在获取信息，请稍后");
                    return;
                }

                startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                break;
            case R.id.use_performance_view:
                startActivity(new Intent(getActivity(), PerformanceDetailsActivity.class)
                        .putExtra("shopname", shopName)
                        .putExtra("operator", masterName));
                break;
            case R.id.rtv_hand_over:
                // Request code 190 is checked in onActivityResult: a RESULT_OK return from the
                // hand-over screen logs the operator out.
                startActivityForResult(new Intent(getActivity(), HandOverActivity.class)
                        .putExtra("shopname", shopName)
                        .putExtra("operator", masterName), 190);
                break;
            case R.id.rtv_exit_account:
                LogUtils.v(" 退出  ");
                exitApp();
                break;
            case R.id.personal_view:
                // Request code 390 makes onActivityResult fetch the profile again when the
                // personal screen returns RESULT_OK.
                startActivityForResult(new Intent(getActivity(), PersonalActivity.class)
                        .putExtra("personalname", userName)
                        .putExtra("personalphone", phoneNum)
                        .putExtra("personaladdr", personalAddr), 390);
                break;
            case R.id.printingsetting_view:
                startActivity(PrintingSettingsActivity.class);

                break;
            case R.id.updatedversion_view:
                LogUtils.v("  检查更新 ");
                ToastUtil.show("正在检查更新...");
                // Starts the XUpdate check against the upgrade address read when the fragment was
                // constructed.
                supportBack();
                break;
            case R.id.tv_Privacy:
                Intent privacy = new Intent(getActivity(), CommonWebViewActivity.class);
                privacy.putExtra("TitleName", "隐私政策");
                // Both legal pages are local HTML files from the app's assets, shown in the shared
                // web-view activity with the title passed as an extra.
                privacy.putExtra("LoadUrl", "file:////android_asset/privacy.html");
                startActivity(privacy);
                break;
            case R.id.tv_service:
                Intent service = new Intent(getActivity(), CommonWebViewActivity.class);
                service.putExtra("TitleName", "服务条款");
                service.putExtra("LoadUrl", "file:////android_asset/service.html");
                startActivity(service);
                break;
            case R.id.user_img:
                LogUtils.v(" 点击logo  ");
                //保证连续点击超过4次
                if (isVeryFastClick()) {
                    LogUtils.v(" 此次比较快 " + times);
                    times++;
                } else {
                    LogUtils.v(" 此次点击慢了" + times);
                }
                if (times > 4) {
                    times = 0;
                    // Turning debug on runs startNetLog first, which starts websocket and file
                    // logging and already sets the debug flag before it is set again here.
                    if (NetLog.getDebugState()) {
                        ToastUtil.show("关闭了调试模式", 2600);
                        NetLog.setDebug(false);
                    } else {
                        ToastUtil.show("打开了调试模式", 2600);
                        startNetLog();
                        NetLog.setDebug(true);
                        NetLog.v("test FLAVOR: qt");
                    }
                }
                break;
            case R.id.rll_mobile_pay:
                // Mobile pay needs quick pay enabled on the login (value 1) and an account named
                // admin, compared without case. Any other account is told to contact the super
                // administrator; without quick pay the user is told to contact the software
                // provider.
                if (NewNakeApplication.getInstance().getLoginInfo().getIsQuickPay() == 1) {
                    String s = NewNakeApplication.getInstance().getLoginInfo().getMasterAccount();
                    LogUtils.v(" accountName: " + s);
                    if ("admin".equalsIgnoreCase(s)) {
                        String addr = InternalProcess.getInstance().getJingJianAddr() + NewNakeApplication.getInstance().getLoginInfo().getCompCode() + "/2/0";
                        String addrs = "http://merchant.example/Merchant/Step1?comp_code=" + NewNakeApplication.getInstance().getLoginInfo().getCompCode() + "&source_type=3";
                        String addrss = "http://merchant.example/mch/" + NewNakeApplication.getInstance().getLoginInfo().getCompCode() + "/3";
                        // Opens the merchant page with the login's company code as a path segment,
                        // titled as mobile payment.
                        BusinessEntryActivity.runActivity(getContext(), "移动支付", addrss);
                    } else {
                        ToastUtil.show("请联系超级管理员");
                    }
                } else {
                    ToastUtil.show("请联系软件服务商");
                }
                break;
            case R.id.rll_score:
                //检测有没有安装应用市场
                if (NewNakeApplication.getInstance().isMobile()) {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception pE) {
                        ToastUtil.show("您的手机没有安装Android应用市场");
                        pE.printStackTrace();
                    }
                }
                break;

        }
    }


    /**
     * Sends an empty parameter map. A success with null data leaves every cached field as it was,
     * and a failure shows the server message as a toast.
     */
    public void getMasterInfo() {
        HashMap<String, Object> param = new HashMap<>();
        NetClient.postJsonAsyn("GetMasterInfo", param, new NetClient.ResultCallback<BaseResult<MasterInfoBean, String, String>>() {
            @Override
            public void onSuccess(int status, BaseResult<MasterInfoBean, String, String> data) {
                LogUtils.d("  成功了 ");
                if (data.getData() != null) {
                    setMasterInfo(data.getData());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Caches the fields before checking the views, so the click extras are refreshed even when the
     * reply arrives after onDestroyView has unbound the views. masterName and userName both hold
     * the master name.
     */
    private void setMasterInfo(MasterInfoBean masterinfo) {
        if (masterinfo == null) return;
        this.masterinfo = masterinfo;
        masteraccount = masterinfo.getMasterAccount();
        masterName = masterinfo.getMasterName();
        userName = masterinfo.getMasterName();
        phoneNum = masterinfo.getMobile();
        // After unbind the bound views are null, and a late network reply would otherwise crash on
        // setText.
        if (tvMasterName == null) {
            Log.d("deubg", "  tvMasterName is null");
            return;
        }
        if (TextUtils.isEmpty(masterName)) {
            tvMasterName.setText("");
        } else {
            tvMasterName.setText(masterName);
        }
        rtvIdentity.setText("当前身份: " + masterinfo.getRoleName());
        newmemberView.setText(Integer.toString(masterinfo.getNewMembersToday()));
        // Sales and recharge counts go through formatFloatNumber, while new members today is an
        // int printed as-is.
        salesView.setText(CommonUtils.formatFloatNumber(masterinfo.getSalesToday()));
        rushtimesView.setText(CommonUtils.formatFloatNumber(masterinfo.getRechargeCountToday()));
        personalAddr = masterinfo.getAddress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode: " + requestCode + "   resultCode: " + resultCode);
        // -1 is Activity.RESULT_OK; a cancelled or failed return leaves the screen as it is.
        if (requestCode == 190 && resultCode == -1) {
            exitApp();
        }
        if (requestCode == 390 && resultCode == -1) {
            getMasterInfo();
        }
    }

    /**
     * Finishes the host activity and then asks the application to show the login screen.
     */
    private void exitApp() {
        LogUtils.f(" ================ exit app now ===============");
        Constant.ALIAS_RESET_TIMES = 3;
        getActivity().finishActivity(-1);
        getActivity().finish();
        NewNakeApplication.getInstance().jumpToLoginActivity();
    }

    /**
     * Two taps count as fast when their System.currentTimeMillis values differ by at most 400 ms,
     * for example taps at 1000 and 1350.
     */
    private final int MIN_CLICK_DELAY_TIME = 400;
    private long lastClickTime = 0;
    private int times = 0;

    private boolean isVeryFastClick() {
        boolean veryFastClick = false;
        long currentTime = System.currentTimeMillis();
        // lastClickTime is updated on every call, fast or slow, so each tap is measured only
        // against the tap just before it.
        if ((currentTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            veryFastClick = true;
        }
        lastClickTime = currentTime;
        return veryFastClick;
    }

    private void startNetLog() {
        WebsocketLog.getInstance();
        WebsocketLog.startRequest();

        Logan.init();
        NetLog.setDebug(true);
    }

    /**
     * 版本更新
     */
    private String mUpdateUrl = InternalProcess.getInstance().getUpgradeAddr();

    private void supportBack() {
        XUpdate.newBuild(getActivity())
                .updateUrl(mUpdateUrl)
                .supportBackgroundUpdate(true)
                .update();
    }


    public void jumpMarketActivity() {
        String url = "market://woyou.market/appDetail?packageName=com.selsalor.app.poscash";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Asks the package manager for a matching default activity before starting, so when none
        // exists nothing happens and no exception is thrown.
        boolean isHaveOpenMarketSoft = getActivity().getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY
        ).size() > 0;
        if (isHaveOpenMarketSoft) {
            startActivity(intent);
        }
    }


}
