/*
 * Shows a three-page introduction pager on the first launch and sends later launches straight to
 * the login screen, using an "isFirst" flag in the private "newnake_sp" preferences. Storage and
 * camera permissions are requested through RxPermissions each time the activity is created, and a
 * toast appears if any is refused. A page-change listener keeps the indicator dots and the shared
 * currentpage field in step, and the next-page button reads currentpage to move forward. A consent
 * dialog with clickable links to bundled service and privacy pages can set the flag either way.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.ui.adapter.FragmentPagerAdapter;
import com.lanrobex.app.ui.fragment.FirstOneFragment;
import com.lanrobex.app.ui.fragment.FirstThreeFragment;
import com.lanrobex.app.ui.fragment.FirstTwoFragment;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.StatusBarUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页
 */
public class FirstEntryActivity extends BaseActivity {

    /**
     * These fields are filled by FirstEntryActivity_ViewBinding when ButterKnife.bind runs, so
     * they stay null until then; the pager id comes from a different R class than the others.
     */
    @BindView(com.fn.sdk.R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.llt_page_indicator)
    LinearLayout lltPageIndicator;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ray)
    RelativeLayout ray;
    @BindView(R.id.bext_page)
    LinearLayout bext_page;
    /**
     * Index of the page last selected, from 0 to 2; onPageSelected writes it and the next-page
     * click listener reads it.
     */
    int currentpage = 0;
    /**
     * Filled only by iniview, in the order one, two, three, which is also the pager's page order.
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    private FirstOneFragment firstOneFragment = null;
    private FirstTwoFragment firstTwoFragment = null;
    private FirstThreeFragment firstThreeFragment = null;
    /**
     * Assigned in onCreate before any dialog button listener can read it.
     */
    private SharedPreferences sharedPreferences = null;

    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstentry);
        // A non-null bundle means the activity is being recreated after being reclaimed; this is
        // only logged and the normal flow continues.
        if (savedInstanceState !=null) {
            LogUtils.e("  >>>>>>>>>>>  程序被系统回收,需要重新登录!  <<<<<<<<<<<< ");
        }
        StatusBarUtil.setTransparentForWindow(this);
        // Must follow setContentView so the bound views already exist in the hierarchy.
        ButterKnife.bind(this);
        //动态申请权限
        getPermission();
        sharedPreferences = getSharedPreferences("newnake_sp", Context.MODE_PRIVATE);
        // The default of true makes a fresh install with no stored key count as a first run.
        boolean result = sharedPreferences.getBoolean("isFirst", true);
        LogUtils.v(" result: " + " " + result);
        // Both branches store false, so the intro pager is shown only once; commit writes
        // synchronously before create finishes.
        if (result) {
            iniview();
            if(!NewNakeApplication.getInstance().isMobile()){
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("isFirst", false);
                edit.commit();
            }else{
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("isFirst", false);
                edit.commit();
            }
        } else {
            // Returning users skip the pager, and this activity closes behind the login screen.
            jump2Login();
        }
    }

    /**
     * Builds the consent dialog; the window content is replaced after show, because AlertDialog
     * installs its own layout when it is first shown.
     */
    private void startDialog() {
        //首页弹出协议提示框
        AlertDialog dialog7 = new AlertDialog.Builder(this).create();
        dialog7.show();
        // The back key and outside touches cannot dismiss it, so the user must pick agree or
        // decline.
        dialog7.setCancelable(false);
        Window window = dialog7.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER);
            TextView tvTitle = window.findViewById(com.fn.sdk.R.id.tv_content);
            TextView def = window.findViewById(com.fn.sdk.R.id.tv_cancel);//不同意的
            TextView ok = window.findViewById(R.id.tv_agree);//同意的
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String str1 = "    感谢使用本APP，在使用之前，请你务必审慎阅读、充分理解《服务协议》和《隐私政策》各条款，包括但不限于：账号管理规则、软件使用规则、隐私信息保护、知识产权、免责协议等内容。你可以在“个人中心”页面阅读协议详细内容。如你同意，请点击“同意”按钮，开始接受我们的服务。";
            ssb.append(str1);
            // The span is 6 characters long, exactly covering the first bracketed title 《服务协议》, so
            // only that title opens the service page.
            final int index = str1.indexOf("《");
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.gaoqing));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View view) {
                    openService();
                }
            }, index, index + 6, 0);
            // lastIndexOf finds the second bracketed title, 《隐私政策》, which is also 6 characters
            // long.
            final int index2 = str1.lastIndexOf("《");
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.gaoqing));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View view) {
                    openPrivaty();
                }
            }, index2, index2 + 6, 0);
            // Without LinkMovementMethod the TextView would not pass touches to the
            // ClickableSpans, and the links would not respond.
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
            tvTitle.setText(ssb, TextView.BufferType.SPANNABLE);
            def.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining stores true so the intro appears again on the next launch, then
                    // closes the activity.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("isFirst", true);
                    edit.commit();
                    dialog7.cancel();
                    finish();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing stores false and then requests the permissions again.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("isFirst", false);
                    edit.commit();
                    dialog7.cancel();
                    getPermission();
                }
            });
        }
    }

    private void clearResource() {
        // Drops the fragment references so they are not held after destroy; fragmentList still
        // holds them.
        firstOneFragment = null;
        firstTwoFragment = null;
        firstThreeFragment = null;
    }

    @Override
    protected void onDestroy() {
        // Detaches the click listener before the activity is torn down.
        bext_page.setOnClickListener(null);
        clearResource();
        super.onDestroy();
    }

    private void iniview() {
        // Only on API 24 and later; the light status bar flag asks for dark status bar icons over
        // the transparent bar set in onCreate.
        if (Build.VERSION.SDK_INT > 23) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOptions);
        }
        firstOneFragment = new FirstOneFragment();
        fragmentList.add(firstOneFragment);
        firstTwoFragment = new FirstTwoFragment();
        fragmentList.add(firstTwoFragment);
        firstThreeFragment = new FirstThreeFragment();
        fragmentList.add(firstThreeFragment);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);//页面适配器
        viewpager.setAdapter(fragmentPagerAdapter);
        //当前小圆点
        lltPageIndicator.getChildAt(0).setEnabled(false);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-enabling every dot and then disabling the selected one leaves exactly one dot
                // marked.
                clearIndicatorFocusedState();
                lltPageIndicator.getChildAt(position).setEnabled(false);
                currentpage = position;
                // Page 2 is the last page, so the next button is hidden there.
                if (position == 2) {
                    bext_page.setVisibility(View.GONE);
                } else {
                    bext_page.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        bext_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no case 2, so a click on the last page does nothing, and the button is
                // hidden there anyway.
                switch (currentpage) {
                    case 0:
                        viewpager.setCurrentItem(1);
                        break;
                    case 1:
                        viewpager.setCurrentItem(2);
                        break;
                }
            }
        });
    }

    private void clearIndicatorFocusedState() {
        int childCount = lltPageIndicator.getChildCount();
        for (int index = 0; index < childCount; index++) {
            lltPageIndicator.getChildAt(index).setEnabled(true);
        }
    }
    /**
     * 跳转到登录窗口
     */
    public void jump2Login() {
        // Finishing after starting login keeps the back key from returning to this screen.
        startNewNake();
        finish();
    }

    private void startNewNake() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Sets the application context on the other module's application class, calls its Start, then
     * opens that module's login activity.
     */
    private void startShsyb(){
        com.selsalor.app.manager.NaKeApplication.setApplicationContext(getApplication());
        com.selsalor.app.manager.NaKeApplication.getInstance().Start();
        startActivity(new Intent(this, com.selsalor.app.ui.LoginActivity.class));
    }

    /**
     * Starting an activity from a finishing activity still works, so the login screen opens with
     * isExperience set to true.
     */
    public void jumpExperience(){
        NewNakeApplication.setApplicationContext(getApplication());
        NewNakeApplication.getInstance().Start();
        finish();
        startActivity(new Intent(this, LoginActivity.class).putExtra("isExperience", true));
    }

    /**
     * request emits a single Boolean that is true only if every permission in the array is
     * granted; otherwise a toast is shown, and the flow does not stop.
     */
    private void getPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                   ToastUtil.show("您拒绝了权限申请");
                }
            }
        });
    }

    /**
     * Opens the bundled service terms in CommonWebViewActivity, passing the title and asset URL
     * under the TitleName and LoadUrl keys.
     */
    private void openService() {
        Intent it = new Intent(this, CommonWebViewActivity.class);
        it.putExtra("TitleName", "服务条款");
        it.putExtra("LoadUrl", "file:////android_asset/service.html");
        startActivity(it);
    }

    /**
     * Same as openService, but loads the bundled privacy page with its own title.
     */
    private void openPrivaty() {
        Intent it = new Intent(this, CommonWebViewActivity.class);
        it.putExtra("TitleName", "隐私政策");
        it.putExtra("LoadUrl", "file:////android_asset/privacy.html");
        startActivity(it);
    }

}
