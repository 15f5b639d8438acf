/*
 * Hosts the main four-tab screen and sends card reads to a member lookup. onCreate binds the
 * views, registers a broadcast receiver, and rebuilds the shared permission map from the login's
 * comma-separated permission string. It then builds the pager tabs, requests runtime permissions
 * and loads custom field lists. When the login's module list allows it, it also prepares the plate
 * recognizer once the model files are in place. The tab listener keeps selectPos up to date; both
 * the NFC path in onNewIntent and the swipe-card listener set in onResume read it to decide where
 * a card number goes. onResume and onPause start and stop both card readers while the screen is in
 * front.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.GeneralUtils;
import com.lanrobex.app.common.util.MyViewPager;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.CustomFieldBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MasterInfoBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.OilPushTickLogoBean;
import com.lanrobex.app.scan.car.CopyFileService;
import com.lanrobex.app.scan.car.PlateInfo;
import com.lanrobex.app.scan.car.PlateRecognition;
import com.lanrobex.app.ui.adapter.FragmentPagerAdapter;
import com.lanrobex.app.ui.fragment.MemberListFragement;
import com.lanrobex.app.ui.fragment.PersonalCenterFragment;
import com.lanrobex.app.ui.fragment.StatisticalReport;
import com.lanrobex.app.ui.fragment.WorkbenchFragment;
import com.selsalor.app.common.util.RReceiver;
import com.selsalor.app.update.UpdateUtil;
import com.selsalor.modulebase.common.Constant;
import com.selsalor.modulebase.component.InternalProcess;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xuexiang.xupdate.XUpdate;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class HomeActivity extends BaseActivity implements RReceiver.RReceiverCallBack {


    @BindView(R.id.viewpaegr)
    MyViewPager viewPager;
    @BindView(R.id.home_btn)
    RadioButton homeBtn;
    @BindView(R.id.vip_btn)
    RadioButton vipBtn;
    @BindView(R.id.tj_btn)
    RadioButton tjBtn;
    @BindView(R.id.user_btn)
    RadioButton userBtn;
    @BindView(R.id.tab_group)
    RadioGroup tabGroup;


    /**
     * Pager pages in tab order: index 0 is the workbench, 1 the member list, 2 the report and 3
     * the personal center. The tab listener and selectPos use these same indexes.
     */
    List<Fragment> fragments = new ArrayList<>();


    /**
     * Runtime permissions requested together by getPermission. The result only matters for a toast
     * shown when any of them is denied.
     */
    String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    NfcManager nfcManager_ = null;
    SwipeCardFactory swipeCardFactory = null;
    /**
     * Kept so that a card number read while the member tab is shown can be passed to that
     * fragment's searchMemCard. Set in iniview.
     */
    private MemberListFragement memberListFragement = null;
    /**
     * Index of the tab currently shown, or -1 until the tab listener first runs. Card reads act
     * only when it is 0 or 1, so reads while the report or personal tab is shown are dropped.
     */
    int selectPos = -1;



    @Override
    public void receiverDone(Intent intent) {
        // A broadcast with sendType 1 closes this screen and sends the user to login. Any other
        // value, or a missing extra (read as 0), is ignored.
        if (intent != null) {
            int type = intent.getIntExtra("sendType", 0);
            if (type == 1) {
                Constant.ALIAS_RESET_TIMES = 3;
                finish();
                NewNakeApplication.getInstance().jumpToLoginActivity();
            }
        }
    }

    private RReceiver rReceiver;

    /**
     * Initializes OpenCV from the libraries packaged with the app and only logs the outcome, so a
     * failure does not stop anything here.
     */
    private void loadLibrary() {
        boolean isSuccess = OpenCVLoader.initDebug();
        if (isSuccess) {
            Log.d("Opencv","opencv load_success");
        } else {
            Log.d("Opencv","opencv can't load opencv .");
        }
    }




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // The receiver listens for the custom action and forwards each intent to receiverDone.
        // onDestroy unregisters it.
        rReceiver = new RReceiver();
        rReceiver.setCallBack(this);
        registerReceiver(rReceiver, new IntentFilter("com.homeactivity.receiveaction"));
        // The map is cleared and then refilled by splitPermission before iniview. The member tab's
        // listener reads this map.
        ActivityShareData.getmInstance().clearPermission();
        splitPermission();
        iniview();
        getPermission();

        // Reset to false here and never set to true in this class, so the plate branch below
        // depends only on canUsePlateScan and the login modules.
        isArch64 = false;

        // Two independent requests, the first stored as member fields and the second as goods
        // fields. Their callbacks may arrive in either order.
        getCustomFieldList("1");
        getCustomFieldList("2");

        /**
         * 获取本地打印参数
         */
        ActivityShareData.getmInstance().getLocalPrintParams();

        // The adapter is initialized here so that onResume, which runs after onCreate, can enable
        // foreground dispatch.
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);

        swipeCardFactory = SwipeCardFactory.getInstance();

        LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();

        /**
         *   这里根据签到后的 授权信息确定是否 权限可以使用 车牌扫描
         */

        if ( !isArch64 && GeneralUtils.canUsePlateScan()) {   // 芯片的判断
            // The module list is searched as plain text for the key, not parsed.
            if (loginBean != null && loginBean.getSoftModuleJson().contains("app.consume.licenseplate")) {

                // Model files live under the app files directory in pr. The presence of the
                // SegmenationFree caffemodel decides whether a copy is started.
                String innerFilePath = getFilesDir().getAbsolutePath();

                File mfile = new File(innerFilePath + "/pr");
                File innerLicenseFile = new File(innerFilePath + "/pr/SegmenationFree-Inception.caffemodel");

                String path = innerFilePath + "/pr/SegmenationFree-Inception.caffemodel";
                // When the marker file is missing, CopyFileService is started and the check below
                // waits 5000 ms to give it time. When the file already exists, the check runs
                // after 10 ms.
                int delayTime = 5000;

                if (!innerLicenseFile.exists()){
                    LogUtils.i(" 文件不存 ");
                    if (!mfile.exists()) {
                        LogUtils.v("  文件目录不存在 : " + mfile.getPath() + "  不存在  开始拷呗");
                        mfile.mkdir();
                    }
                    Intent intent = new Intent(this, CopyFileService.class);
                    intent.putExtra("test", "hello");
                    startService(intent);
                }else {
                    LogUtils.i("  文件目录 : " + mfile.getPath() + "  存在 ");
                    delayTime = 10;
                }


                // The delayed check runs on the main thread. If the file is still missing when it
                // runs, initRecognizer is not called, no retry is scheduled here, and handle stays
                // 0.
                delayhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d(" 探测文件 :" + path);
                        File mfile = new File(path);
                        if (mfile.exists()) {
                            LogUtils.v(" 文件存在 ");
                            initRecognizer();
                        } else {
                            LogUtils.v(" 文件不存在 ");
                        }

                    }
                }, delayTime);
            }
        }

        // Background update checks against mUpdateUrl run only when the application reports a
        // mobile device.
        if (NewNakeApplication.getInstance().isMobile()) {
            supportBack();
        }
    }

    private void supportBack() {
        XUpdate.newBuild(this)
                .updateUrl(mUpdateUrl)
                .supportBackgroundUpdate(true)
                .update();
    }


    /**
     * Builds the nine model paths under files/pr and passes them to the native recognizer. The
     * returned handle is stored in the static field that simpleRecog checks.
     */
    public void initRecognizer() {
        String path = getFilesDir().getAbsolutePath();

        File mfile = new File(path + "/pr");

        String root_path = mfile.getAbsolutePath();

        LogUtils.i("现在新的位置: " + root_path);

        String cascade_filename = root_path + File.separator + "cascade.xml";
        String finemapping_prototxt = root_path + File.separator + "HorizonalFinemapping.prototxt";
        String finemapping_caffemodel = root_path + File.separator + "HorizonalFinemapping.caffemodel";

        String segmentation_prototxt = root_path + File.separator + "Segmentation.prototxt";
        String segmentation_caffemodel = root_path + File.separator + "Segmentation.caffemodel";

        String character_prototxt = root_path + File.separator + "CharacterRecognization.prototxt";
        String character_caffemodel = root_path + File.separator + "CharacterRecognization.caffemodel";

        String segmentationfree_prototxt = root_path + File.separator + "SegmenationFree-Inception.prototxt";
        String segmentationfree_caffemodel = root_path + File.separator + "SegmenationFree-Inception.caffemodel";

        LogUtils.v(" cascade_filename: " + cascade_filename);
        LogUtils.v(" finemapping_prototxt: " + finemapping_prototxt);
        LogUtils.v(" finemapping_caffemodel: " + finemapping_caffemodel);
        LogUtils.v(" segmentation_prototxt: " + segmentation_prototxt);
        LogUtils.v(" segmentation_caffemodel: " + segmentation_caffemodel);
        LogUtils.v(" character_prototxt: " + character_prototxt);
        LogUtils.v(" character_caffemodel: " + character_caffemodel);
        LogUtils.v(" segmentationfree_prototxt: " + segmentationfree_prototxt);
        LogUtils.v(" segmentationfree_caffemodel: " + segmentationfree_caffemodel);


        // handle is static, so it outlives this activity, and a later call replaces it.
        handle = PlateRecognition.InitPlateRecognizer(
                cascade_filename,
                finemapping_prototxt,
                finemapping_caffemodel,
                segmentation_prototxt,
                segmentation_caffemodel,
                character_prototxt,
                character_caffemodel,
                segmentationfree_prototxt,
                segmentationfree_caffemodel);
    }


    /**
     * Static, so any caller can recognize a plate from a bitmap once handle is non-zero; otherwise
     * it returns null. processtimes sets the scale in tenths: 10 keeps the size and 5 halves each
     * side, so a 1280x720 bitmap becomes 640x360 before recognition.
     */
    public static PlateInfo simpleRecog(Bitmap bitmap, int processtimes) {
        if (handle == 0) {
            LogUtils.f("debug", "  没有初始化 ");
            return null;
        }
        float sizeScale = (float) processtimes / 10.0f;
        // bitmapToMat sizes this Mat to the bitmap as a four-channel image.
        Mat mobile = new Mat(bitmap.getWidth(), bitmap.getHeight(), CvType.CV_8UC4);

        float dwidth = bitmap.getWidth() * sizeScale;
        float dheight = bitmap.getHeight() * sizeScale;
        Size size = new Size(dwidth, dheight);

        Utils.bitmapToMat(bitmap, mobile);
        // The resize is done in place on the same Mat, and its native address is what the
        // recognizer receives.
        Imgproc.resize(mobile, mobile, size);
        long t1 = System.currentTimeMillis();
        PlateInfo plateInfo = PlateRecognition.PlateInfoRecognization(mobile.getNativeObjAddr(), handle);
        // The native Mat memory is freed right after recognition; the PlateInfo goes back to the
        // caller.
        mobile.release();
        return plateInfo;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The login info's M1 type is passed to readData as maxwrite. This line expects login info
        // to be present.
        int maxwrite = NewNakeApplication.getInstance().getLoginInfo().getM1Type();
        nfcManager_.readData(intent, maxwrite, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean flag, String data, int readtype, String message) {
                // Only a successful read with non-empty data is routed. When selectPos is 0 the
                // card is searched here, when it is 1 it goes to the member list fragment, and on
                // any other tab it is ignored.
                if (flag && !TextUtils.isEmpty(data)) {
                    LogUtils.i(" 卡号: " + data + " selectPos : " + selectPos);
                    if (selectPos == 0) {   // 主页
                        searchMemCard(data);
                    } else if (selectPos == 1) {  //会员

                        if (memberListFragement == null) {
                            return;
                        }
                        memberListFragement.searchMemCard(data);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        nfcManager_.enableForegroundDispatch(this);
        // The swipe listener is replaced on each resume. A failed read restarts polling with
        // startCheck. A successful read is routed by selectPos as in onNewIntent, but without the
        // empty-data check.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean flag, String data, int readtype, String messagae) {
                if (flag) {
                    LogUtils.v("  从实例回调到页面 的  " + data);
                    if (selectPos == 0) {   // 主页
                        searchMemCard(data);
                    } else if (selectPos == 1) {  //会员

                        if (memberListFragement == null) {
                            return;
                        }
                        memberListFragement.searchMemCard(data);
                    }
                } else {
                    swipeCardFactory.startCheck();
                }

            }
        });
        swipeCardFactory.startCheck();
    }

    @Override
    protected void onPause() {
        super.onPause();
        nfcManager_.disableForegroundDispatch(this);
        // The listener is cleared before polling stops, so no read result reaches this screen
        // while it is paused.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    private void iniview() {
        fragments.add(new WorkbenchFragment());
        fragments.add(memberListFragement = new MemberListFragement());
        fragments.add(new StatisticalReport());
        fragments.add(new PersonalCenterFragment());

        // Swiping is disabled, so pages change only through the tab group and selectPos stays in
        // step with the page shown.
        viewPager.setNoScroll(true);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), fragments));

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogUtils.v("  选择了 " + checkedId);
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.home_btn) {
                    LogUtils.v(" 主页 ");
                    viewPager.setCurrentItem(0);
                    selectPos = 0;
                } else if (checkedRadioButtonId == R.id.tj_btn) {
                    LogUtils.v(" 统计 ");
                    viewPager.setCurrentItem(2);
                    selectPos = 2;
                } else if (checkedRadioButtonId == R.id.user_btn) {
                    LogUtils.v(" 用户 ");
                    viewPager.setCurrentItem(3);
                    selectPos = 3;
                } else if (checkedRadioButtonId == R.id.vip_btn) {
                    LogUtils.v(" 会员 ");
                    /**
                     * 权限限制
                     */
                    if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberlist")) {
                        viewPager.setCurrentItem(1);
                        selectPos = 1;
                    } else {
                        ToastUtil.show("没有该功能权限");
                    }
                }

            }
        });
        // When this changes the checked button, the listener shows page 0 and sets selectPos to 0.
        tabGroup.check(R.id.home_btn);
    }


    /**
     * Fetches custom field definitions for one type and stores the list in the application. Type 1
     * is stored as member fields and type 2 as goods fields; type 3 and any other type is fetched
     * but not stored. A failure only shows the server message.
     */
    public void getCustomFieldList(final String type) {

        Map<String, String> param = new HashMap<>();
        param.put("CustomType", type);

        NetClient.postJsonAsyn("GetCustomFieldList", param, new NetClient.ResultCallback<BaseResult<List<CustomFieldBean>, String, String>>() {


            @Override
            public void onSuccess(int code, BaseResult<List<CustomFieldBean>, String, String> response) {
                LogUtils.d("  成功了 " + type);

                if (response != null) {
                    if (response.getData() != null) {
                        if (type.equals("1")) {
                            NewNakeApplication.getInstance().setMemFieldsList(response.getData());
                        } else if (type.equals("2")) {
                            NewNakeApplication.getInstance().setGoodFieldsList(response.getData());
                        } else if (type.equals("3")) {

                        }

                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
            }
        });
    }

    @Override
    public void onNetChange(int netMobile) {
    }

    /**
     * 拆分权限
     */
    private void splitPermission() {
        // Each comma-separated part becomes a key in the shared map; for example, "a,b" gives the
        // keys a and b. An empty string leaves the map empty after the clear in onCreate.
        String json = NewNakeApplication.getInstance().getLoginInfo().getPermissionJson();
        if (TextUtils.isEmpty(json)) {
            LogUtils.e(" 没有权限 ");
        } else {
            String[] mStr = json.split("\\,");

            if (mStr != null) {
                ActivityShareData.getmInstance().clearPermission();
                for (String ss : mStr) {
                    ActivityShareData.getmInstance().putInMap(ss);

                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back returns false without calling super, which skips the default back handling that
        // would close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtils.v("    按下了back键   onKeyDown()   ");
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onDestroy() {

        LogUtils.e(" 退出了  ,要检查 内存的释放 ，多个fragment 的释放 ");

        LogUtils.f("  android app will exit and release space  ");
        // Undoes the registration made in onCreate.
        unregisterReceiver(rReceiver);

        fragments.clear();
        fragments = null;

        nfcManager_ = null;

        // The swipe factory is a shared instance, so its listener is cleared and polling is
        // stopped here as well as in onPause.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();

        // Flushes pending log output before the activity is torn down.
        com.tencent.mars.xlog.Log.appenderFlush(false);

        super.onDestroy();
    }

    private void getPermission() {

        RxPermissions rxPermissions = new RxPermissions(this);
        // request emits one combined result for all three permissions, true only if every one is
        // granted.
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {

                        if (granted) {
                            // All requested permissions are granted
                        } else {
                            // At least one permission is denied
                            ToastUtil.show("您拒绝了权限申请");
                        }
                    }
                });

    }

    /**
     * Searches member cards by the card number, first page, up to 20 rows. Exactly one match opens
     * its details unless the card is locked (state 1) or expired. Zero matches shows a toast.
     * Several matches, or a null list, open the search screen with the number.
     */
    private void searchMemCard(String cardNo) {
        showLoading();
        Map<String, String> param = new HashMap<>();
        param.put("SearchCriteria", cardNo);
        param.put("Type", "0");
        param.put("Page", "1");
        param.put("Row", "20");

        NetClient.postJsonAsyn("SearchMemCardList", param, new NetClient.ResultCallback<BaseResult<List<MemCardBean>, String, String>>() {

            @Override
            public void onSuccess(int code, BaseResult<List<MemCardBean>, String, String> response) {
                hideLoading();
                LogUtils.d("  成功了 ");
                if (response.getData() != null) {
                    if (response.getData().size() == 1) {

                        MemCardBean memCardBean = response.getData().get(0);
                        if (memCardBean.getState() == 1) {
                            ToastUtil.show("会员已锁定!");
                        } else if (CommonUtils.checkExpired(String.valueOf(memCardBean.getPassDate()))) {
                            ToastUtil.show("会员已过期!");
                        } else {
                            startActivity(new Intent(HomeActivity.this, MemberDetailsActivity.class).putExtra("name", memCardBean.getCardName())
                                    .putExtra("path", memCardBean.getAvatar()).putExtra("memcardinfo",
                                            memCardBean).putExtra("memberId", memCardBean.getId()));
                        }

                    } else if (response.getData().size() == 0) {
                        ToastUtil.show("未查询到会员信息");
                    } else {
                        jump2List(cardNo);
                    }
                } else {
                    jump2List(cardNo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                ToastUtil.show(message);
            }
        });
    }

    /**
     * Opens SearchVipActivity with SearchType 0 and the card number.
     */
    private void jump2List(String cardNo) {
        Intent intent = new Intent(this, SearchVipActivity.class);
        intent.putExtra("SearchType", 0);
        intent.putExtra("memcardno", cardNo);
        startActivity(intent);
    }


    /**
     * Native recognizer handle. Zero means not initialized, which simpleRecog checks before any
     * work.
     */
    public static long handle;
    /**
     * Created when the activity is constructed on the main thread, so delayed tasks run on the
     * main looper.
     */
    Handler delayhandler = new Handler();

    private boolean isArch64 = false;

    private final int REQUEST_CODE_WRITE_STORAGE = 1002;
    private final int REQUEST_CODE_UNKNOWN_APP = 2001;
    private final int REQUEST_CODE_UNKNOWN_APP2 = 2002;
    private String mSavePath = null;
    /**
     * Read when the activity is constructed; supportBack passes it to XUpdate.
     */
    private String mUpdateUrl = InternalProcess.getInstance().getUpgradeAddr();

    /**
     * 删除文件
     */
    private void removeFile() {
        // Deletes the saved package only when packageContentIsCorrect returns 2 or 3. A null path
        // or a missing file leaves everything alone.
        if (mSavePath != null) {
            File file = new File(mSavePath);
            if (file.exists()) {
                int types = UpdateUtil.packageContentIsCorrect(mSavePath, this);
                if (types == 2 || types == 3) {
                    file.delete();
                }
            }
        }
    }

    /**
     * check
     */
    private int checkFile(int remoteVersionId, String remoteMD5) {
        // Returns 0 when there is no saved path or no file. Otherwise it returns the code from
        // versionCodeContentIsCorrect for the given remote version and MD5.
        int types = 0;
        if (mSavePath != null) {
            File file = new File(mSavePath);
            if (file.exists()) {
                types = UpdateUtil.versionCodeContentIsCorrect(mSavePath, this, remoteVersionId, remoteMD5);
            }
        }
        return types;
    }


    /**
     * Loads master info and, when data is present, opens ContactUsActivity with it.
     */
    public void getMasterInfo() {

        NetClient.postJsonAsyn("GetMasterInfo", new HashMap<String, String>(), new NetClient.ResultCallback<BaseResult<MasterInfoBean, String, String>>() {


            @Override
            public void onSuccess(int code, BaseResult<MasterInfoBean, String, String> response) {
                LogUtils.d("  成功了 ");

                if (response.getData() != null) {
                    jumpToContact(response.getData());
                }

            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
            }
        });
    }

    private void jumpToContact(MasterInfoBean icreater) {
        startActivity(new Intent(HomeActivity.this, ContactUsActivity.class).putExtra("contactinfo", icreater));
    }

    /**
     * Stores the ticket template config in ActivityShareData when the server returns data.
     */
    private void getTickImgConfig() {
        NetClient.postJsonAsyn("GetShopTicketTemplateConfig", new HashMap<String, String>(), new NetClient.ResultCallback<BaseResult<OilPushTickLogoBean, String, String>>() {


            @Override
            public void onSuccess(int code, BaseResult<OilPushTickLogoBean, String, String> response) {
                LogUtils.d("  成功了 ");
                if (response.getData() != null) {
                    ActivityShareData.getmInstance().setImgdata(response.getData());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
            }
        });
    }
}
