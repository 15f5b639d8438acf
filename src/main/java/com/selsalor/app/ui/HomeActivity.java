/*
 * Hosts the main four-tab screen, which holds a home, member, statistics and personal page in a
 * pager switched from the tab bar, and reads NFC cards for the member page. onCreate reads the
 * login's permission names into three flags that gate the member and statistics tabs, builds the
 * pager, and prepares NFC on two device types. Foreground NFC dispatch is switched on and off by
 * resumeNfc and stopNfc, which both the activity lifecycle and page selection drive, with nfcState
 * recording whether dispatch is on. A tag arriving through onNewIntent is read, and its card
 * number is handed to the member page.
 */
package com.selsalor.app.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.Permission;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.TagReader;
import com.selsalor.app.fragment.HomeFragment;
import com.selsalor.app.fragment.MemberFragment;
import com.selsalor.app.fragment.MyFragment;
import com.selsalor.app.fragment.TongJiFragment;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.MaterialDialog;
import com.selsalor.app.widget.NoScrollViewPager;
import com.selsalor.modulebase.component.InternalProcess;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.xuexiang.xupdate.XUpdate;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {
    private static final int REQUEST_CODE_UNKNOWN_APP = 2001;
    private static final int REQUEST_CODE_UNKNOWN_APP2 = 2002;
    private static final int REQUEST_CODE_WRITE_STORAGE = 1002;
    @BindView(com.fn.sdk.R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.first_page)
    RelativeLayout firstPage;
    @BindView(R.id.second_page)
    RelativeLayout secondPage;
    @BindView(R.id.third_page)
    RelativeLayout thirdPage;
    @BindView(R.id.fourth_page)
    RelativeLayout fourthPage;
    @BindView(R.id.tv_first_page)
    TextView tvFirstPage;
    @BindView(R.id.tv_second_page)
    TextView tvSecondPage;
    @BindView(R.id.tv_third_page)
    TextView tvThirdPage;
    @BindView(R.id.tv_fourth_page)
    TextView tvFourthPage;

    HomeFragment fragment1;
    MemberFragment fragment2;
    TongJiFragment fragment3;
    MyFragment fragment4;


    /**
     * Pages in tab order: 0 home, 1 member, 2 statistics, 3 personal. The adapter reads this list,
     * so it must be filled before the adapter is set.
     */
    private ArrayList<Fragment> fargments;

    private String mSavePath = null;
    private String mSaveSimplePath = null;
    private String mDownloadUrl = "";// 链接地址

    /**
     * Index of the page last reported by onPageSelected, starting at 0; onNewIntent forwards card
     * numbers only while it is 1.
     */
    int currentPager = 0;
    SwipeCardFactory swipeCardFactory;
    MaterialDialog mMaterialDialog;
    /**
     * First-visit counters for the statistics and member tabs: 0 until the tab is first opened
     * from the tab bar, then 1, after which every later switch to that tab asks its page to
     * refetch.
     */
    int thirdposition = 0;
    int secondposition = 0;
    /**
     * Positions selected at least once, without duplicates; initViewPager adds 0 because the
     * initial page is never reported through onPageSelected.
     */
    ArrayList<Integer> selectPager;
    String phone;
    String pass;

    /**
     * Stays null unless initNFC ran on a device that has NFC hardware.
     */
    private NfcAdapter mNfcAdapter = null;

    /**
     * True only when initNFC found an adapter with NFC switched on; while false, every NFC method
     * below does nothing.
     */
    private boolean isEnabled = false;
    /**
     * False between onPause and onResume, so a page change made while paused cannot enable
     * dispatch.
     */
    private boolean canSee = true;
    /**
     * Whether foreground dispatch is currently enabled, which keeps enable and disable calls
     * paired.
     */
    private boolean nfcState = false;

    /**
     * All false unless onCreate finds the matching permission name; isMember gates the member tab,
     * and either isTongji or isMemTongji opens the statistics tab.
     */
    boolean isMember;
    boolean isTongji;
    boolean isMemTongji;
    OperatorMessage operatorMessage;

    /**
     * Read once from the InternalProcess singleton when the activity object is constructed, before
     * onCreate; supportBack passes it to the update check.
     */
    private String mUpdateUrl   = InternalProcess.getInstance().getUpgradeAddr();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shsyb_activity_home);
        ButterKnife.bind(this);
        canSee=true;

        if (NaKeApplication.getInstance().getLoginInfo() != null)
            LogUtils.d(" HaveMicroMall: " + NaKeApplication.getInstance().getLoginInfo().getHaveMicroMall());
        else LogUtils.e(" ！！！！");
        // Each permission's conName is compared with three fixed names; a null login or a null
        // permission list leaves every flag false, and the member and statistics tabs then refuse
        // to open.
        if (NaKeApplication.getInstance().getLoginInfo() != null) {
            ArrayList<Permission> permission = NaKeApplication.getInstance().getLoginInfo().getPermissionJson();
            if (NaKeApplication.getInstance().getLoginInfo().getPermissionJson() != null) {
                for (int i = 0; i < permission.size(); i++) {
                    if ("Member.Member.MemList".equals(permission.get(i).getConName())) {
                        isMember = true;
                    }
                    if ("Report.Consumption.Index".equals(permission.get(i).getConName())) {
                        isTongji = true;
                    }
                    if ("Report.Member.Index".equals(permission.get(i).getConName())) {
                        isMemTongji = true;
                    }
                }
            }
        }

        // fargments must exist before initViewPager, which fills it and hands it to the adapter.
        swipeCardFactory = SwipeCardFactory.getInstance();
        fargments = new ArrayList<>();
        initViewPager();
        MainActivity.getLevelList(this);
        phone = getIntent().getStringExtra("phone");
        pass = getIntent().getStringExtra("pass");
        // NFC is prepared only for these two getSunMi_Type values; on any other device isEnabled
        // stays false.
        if (NaKeApplication.getInstance().getSunMi_Type() == 12
                || NaKeApplication.getInstance().getSunMi_Type() == 30) {//NFC 读卡
            initNFC();

        }

        // The update check runs only when the application reports isMobile.
        if (NaKeApplication.getInstance().isMobile()) {
            supportBack();
        }
    }

    private void supportBack() {
        // Starts an XUpdate check against mUpdateUrl and lets the download continue in the
        // background.
        XUpdate.newBuild(this)
                .updateUrl(mUpdateUrl)
                .supportBackgroundUpdate(true)//是否支持后台更新
                .update();
    }

    private void initNFC() {
        // Leaves isEnabled false when the device has no NFC adapter or NFC is switched off.
        // Dispatch is not started here but in resumeNfc, which onResume calls after onCreate.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(getApplicationContext());
        if (mNfcAdapter == null) {
            isEnabled = false;
            return;
        }
        if (!mNfcAdapter.isEnabled()) {
            isEnabled = false;
            return;
        }
        canSee = true;
        isEnabled = true;
    }

    private void stopNfc() {
        // Disables dispatch only if resumeNfc enabled it, so a second call, or a call on a device
        // without NFC, does nothing.
        if (isEnabled && nfcState) {
            nfcState = false;
            LogUtils.d("暂停 NFC ");
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    private void resumeNfc() {
        // The guards stop dispatch from being enabled twice, without NFC, or while paused. The
        // PendingIntent targets this activity class with FLAG_ACTIVITY_SINGLE_TOP, so a tag found
        // while this activity is on top reaches onNewIntent of this instance instead of starting a
        // new one.
        if (isEnabled && !nfcState && canSee) {
            nfcState = true;
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            IntentFilter filters[] = new IntentFilter[]{};//填null也行
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("onResume()→LifecycleActivity准备好和用户进行交互的，android系统调用了onResume方法，LifecycleActivity此时处于【运行状态】");
        canSee = true;
        // Re-enables dispatch whatever page is showing, which is why onNewIntent still checks
        // currentPager.
        resumeNfc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d("onPause()→LifecycleActivity准备去启动另一个Activity，android系统调用了onPause方法，LifecycleActivity此时处于【暂停状态】");
        // Clearing canSee before stopNfc keeps onPageSelected from re-enabling dispatch until
        // onResume.
        canSee = false;
        stopNfc();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isEnabled) return;
        // All three NFC discovery actions are handled the same way.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            String readTag = TagReader.readTag((Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG), intent,
                    new OnEventListener() {
                        @Override
                        public void onCardResultListener(boolean resultFlag, String cardNumber, int cardMedia, String errorMsg) {
                            // A failed read shows nothing. A successful read with an empty number
                            // shows a toast, and a non-empty number is passed to the member page
                            // only when that page is current.
                            if (resultFlag) {
                                LogUtils.d("  memCard: " + cardNumber);
                                if (!TextUtils.isEmpty(cardNumber)) {
                                    if (currentPager == 1)
                                        fragment2.setCardNoByNfc(cardNumber);
                                } else ToastUtil.show("未获取到卡号");

                            }

                        }
                    });

            // The string returned by readTag is only logged.
            Log.v("nfc", " ->  " + readTag);
        }
    }


    private void initViewPager() {
        selectPager = new ArrayList<>();
        viewpager.setPagingEnabled(false);
        fragment1 = new HomeFragment();//首頁
        fragment2 = new MemberFragment();//會員
        fragment3 = new TongJiFragment();//統計
        fragment4 = new MyFragment();//我的

        fargments.add(fragment1);
        fargments.add(fragment2);
        fargments.add(fragment3);
        fargments.add(fragment4);
        // A limit of 4 exceeds the 3 neighbours any of the four pages can have, so every page
        // stays created once built.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));
        // setCurrentItem from the tab bar triggers this listener, which keeps the tab highlight,
        // currentPager and NFC dispatch in step with the shown page.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPager = position;
                // Dispatch is wanted only on the member page, and leaving that page turns it off.
                if (position == 1) resumeNfc();
                else stopNfc();
                setCurrentPager(position);

                if (!selectPager.contains(position))
                    selectPager.add(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The initial page is set without onPageSelected firing, so the highlight and the
        // selectPager entry for page 0 are applied directly here.
        setCurrentPager(0);
        selectPager.add(0); //第一个页面是默认添加的
    }

    public class TabPageIndicatorAdapter extends FragmentPagerAdapter
    {


        public TabPageIndicatorAdapter(FragmentManager fm)
        {
            super(fm);

        }

        @Override
        public Fragment getItem(int position)
        {
            // Serves fragments straight from fargments, so position must lie between 0 and size
            // minus 1.
            return fargments.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object)
        {
        }

        @Override
        public int getCount()
        {
            return fargments.size();
        }
    }

    private void setCurrentPager(int tab) {
        // Marks only the container for tab as selected, colours its label with the highlight
        // colour and the other three labels grey; a tab outside 0 to 3 deselects every container
        // and leaves the colours unchanged.
        firstPage.setSelected(tab == 0);
        secondPage.setSelected(tab == 1);
        thirdPage.setSelected(tab == 2);
        fourthPage.setSelected(tab == 3);

        switch (tab) {
            case 0:
                tvFirstPage.setTextColor(Color.parseColor("#35CD94"));
                tvSecondPage.setTextColor(Color.parseColor("#3e3e3e"));
                tvThirdPage.setTextColor(Color.parseColor("#3e3e3e"));
                tvFourthPage.setTextColor(Color.parseColor("#3e3e3e"));
                break;
            case 1:
                tvFirstPage.setTextColor(Color.parseColor("#3e3e3e"));
                tvSecondPage.setTextColor(Color.parseColor("#35CD94"));
                tvThirdPage.setTextColor(Color.parseColor("#3e3e3e"));
                tvFourthPage.setTextColor(Color.parseColor("#3e3e3e"));
                break;
            case 2:
                tvFirstPage.setTextColor(Color.parseColor("#3e3e3e"));
                tvSecondPage.setTextColor(Color.parseColor("#3e3e3e"));
                tvThirdPage.setTextColor(Color.parseColor("#35CD94"));
                tvFourthPage.setTextColor(Color.parseColor("#3e3e3e"));
                break;
            case 3:
                tvFirstPage.setTextColor(Color.parseColor("#3e3e3e"));
                tvSecondPage.setTextColor(Color.parseColor("#3e3e3e"));
                tvThirdPage.setTextColor(Color.parseColor("#3e3e3e"));
                tvFourthPage.setTextColor(Color.parseColor("#35CD94"));
                break;
        }
    }

    @OnClick({R.id.first_page, R.id.second_page, R.id.third_page, R.id.fourth_page})
    void onClick(View view) {
        // A click that CommonUtils.isFastClick reports as too quick for this view id is dropped.
        if (CommonUtils.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.first_page:
                if (viewpager.getCurrentItem() != 0) {
                    viewpager.setCurrentItem(0);
                }

                break;
            case R.id.second_page:
                // Without the member-list permission, a toast is shown and the page does not
                // change.
                if (isMember == false) {
                    ToastUtil.show(HomeActivity.this, "未获取会员列表权限");
                    return;
                }
                if (viewpager.getCurrentItem() != 1) {
                    viewpager.setCurrentItem(1);
                    // The first switch to the member page only raises secondposition to 1, and
                    // each later switch calls prepareFetchData(true). For example, after opening
                    // member, then home, then member again, only the second member opening
                    // triggers the fetch.
                    if (secondposition != 0) {
                        fragment2.prepareFetchData(true);
                    } else secondposition++;
                }
                break;
            case R.id.third_page:
                // Either report permission is enough to open the statistics tab.
                if (!isMemTongji && !isTongji) {
                    ToastUtil.show(HomeActivity.this, "未获取统计报表权限");
                    return;
                }
                if (viewpager.getCurrentItem() != 2) {
                    viewpager.setCurrentItem(2);
                    // Uses the same first-visit rule as the member tab, with thirdposition as the
                    // counter.
                    if (thirdposition != 0) {
                        fragment3.prepareFetchData(true);
                    } else thirdposition++;
                }
                break;
            case R.id.fourth_page:
                if (viewpager.getCurrentItem() != 3) {
                    viewpager.setCurrentItem(3);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and answered with an exit confirmation instead of finishing the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitSystem();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitSystem() {
        // The dialog is kept in a field because its cancel button must dismiss it; each back press
        // builds a new dialog.
        mMaterialDialog = new MaterialDialog(this)
                .setMessage("您确定要退出收银宝吗？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitApp();

                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true);
        mMaterialDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled, and a denial shows a toast pointing to the app
        // settings.
        if (requestCode == REQUEST_CODE_WRITE_STORAGE) {
            // an interrupted request delivers no results
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showShortToast(this, "请到设置-应用管理中打开应用的读写权限");
                return;
            }
        }
    }


}
