/*
 * Registers a new member or edits an existing one, building the form from a server-supplied field
 * list, checking it and posting it to the server. When a new member has a non-zero sale-card
 * amount, it collects payment first. onCreate reads the login's payment settings and the optional
 * member detail, iniview and showUiByParams show only the configured rows, and the level and shop
 * lists load asynchronously. On confirm, paramsCheckGet copies form values into the shared uiParam
 * map, and gotoPay either saves at once or pays through a scanned code, the payment service or the
 * L3 app. Every successful path ends in saveMemData, which builds its request through
 * getRegistParams.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.HttpPayRes;
import com.lanrobex.app.data.bean.MemCustomFieldBean;
import com.lanrobex.app.data.bean.MemCustomFieldsValue;
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.data.bean.OrderSupplement;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.NetStateReceiver;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.BindMemLeveBean;
import com.lanrobex.app.net.http.response.CustomFieldBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.MemberRegistResultBean;
import com.lanrobex.app.net.http.response.PaymentConfigBean;
import com.lanrobex.app.net.http.response.ShopBean;
import com.lanrobex.app.net.http.response.StaffAndClassBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.modulebase.data.bean.Config;
import com.selsalor.modulebase.data.bean.Request;
import com.selsalor.modulebase.data.bean.Response;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.Base64Utils;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.GZIPUtil;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.OrderCodeFactory;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;
import com.selsalor.shell.device.LuckPayFactory;
import com.selsalor.shell.device.SwipeCardFactory;
import com.selsalor.shell.pay.PayReqContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunmi.payment.PaymentService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wildma.pictureselector.PictureSelector;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 会员注册
 */

public class MemberRegistrationActivity extends BaseActivity {

    /**
     * Bound from the SDK's R class rather than the shell's; iniview hands it to initToolbar and
     * finds the title view in the root that call returns.
     */
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctiv_add_header)
    AvatarImageView ctivAddHeader;
    @BindView(R.id.et_mem_name)
    EditText etMemName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.rl_mobile)
    RelativeLayout rlMobile;
    @BindView(R.id.v_mobile)
    View vMobile;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.rl_id_number)
    RelativeLayout rlIdNumber;
    @BindView(R.id.v_id_number)
    View vIdNumber;
    @BindView(R.id.et_car_number)
    EditText etCarNumber;
    @BindView(R.id.rl_car_number)
    RelativeLayout rlCarNumber;
    @BindView(R.id.v_card_number)
    View vCardNumber;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.rl_addr)
    RelativeLayout rlAddr;
    @BindView(R.id.v_addr)
    View vAddr;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.tv_belong_shop)
    TextView tvBelongShop;
    @BindView(R.id.tv_membership_promotion)
    TextView tvMembershipPromotion;
    @BindView(R.id.et_recommend)
    EditText etRecommend;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.rl_card_side_number)
    RelativeLayout rlCardSideNumber;
    @BindView(R.id.v_card_side_number)
    View vCardSideNumber;
    @BindView(R.id.et_account_balance)
    EditText etAccountBalance;
    @BindView(R.id.rl_account_balance)
    RelativeLayout rlAccountBalance;
    @BindView(R.id.et_account_point)
    EditText etAccountPoint;
    @BindView(R.id.rl_account_point)
    RelativeLayout rlAccountPoint;
    @BindView(R.id.et_sale_card_amount)
    EditText etSaleCardAmount;
    @BindView(R.id.rl_sale_card_amount)
    RelativeLayout rlSaleCardAmount;
    @BindView(R.id.et_passwd)
    EditText etPasswd;
    @BindView(R.id.et_passwd_confirm)
    EditText etPasswdConfirm;
    @BindView(R.id.rl_passwd_one)
    RelativeLayout rlPasswdOne;
    @BindView(R.id.rl_passwd_two)
    RelativeLayout rlPasswdTwo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //上面部分
    @BindView(R.id.cardnum_edit)
    EditText cardnumEdit;
    @BindView(R.id.lay_two)
    LinearLayout layTwo;
    @BindView(R.id.rtv_verify)
    RoundTextView rtvVerify;
    @BindView(R.id.ll_customfields)
    LinearLayout llCustomfields;
    @BindView(R.id.qj)
    ImageView qj;
    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.iv_card_number_scan)
    ImageView ivCardNumberScan;
    @BindView(R.id.iv_scan_card)
    ImageView ivScanCard;
    /********************************************************************************************************************/
    //标题
    @BindView(R.id.tv_name_must)
    TextView tvNameMust;
    /**
     * From here each built-in field has a red required marker (tv…Must), a row container and a
     * divider view. showUiByParams makes the row and divider visible only for fields in the
     * configuration, and hides the marker when that field is optional.
     */
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.v_name)
    View vName;

    @BindView(R.id.tv_mobile_must)
    TextView tvMobileMust;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.v_header)
    View vHeader;

    @BindView(R.id.tv_level_must)
    TextView tvLevelMust;
    @BindView(R.id.level_ray)
    RoundRelativeLayout level_ray;
    @BindView(R.id.v_level)
    View vLevel;

    @BindView(R.id.tv_password_must)
    TextView tvPasswordMust;
    @BindView(R.id.v_passwd_one)
    View vPasswdOne;

    @BindView(R.id.tv_confirmpassword_must)
    TextView tvConfirmpasswordMust;

    @BindView(R.id.tv_sex_must)
    TextView tvSexMust;
    @BindView(R.id.select_gender)
    RoundRelativeLayout selectGender;
    @BindView(R.id.v_gender)
    View vGender;

    @BindView(R.id.tv_cardno_must)
    TextView tvCardnoMust;
    @BindView(R.id.tv_cardnumber_must)
    TextView tvCardnumberMust;
    @BindView(R.id.rl_card_no)
    RelativeLayout rlCardNo;
    @BindView(R.id.v_card_no)
    View vCardNo;

    @BindView(R.id.tv_shop_must)
    TextView tvShopMust;
    @BindView(R.id.rrl_belong_shop)
    RoundRelativeLayout rrlBelongShop;
    @BindView(R.id.v_shop_belong)
    View vShopBelong;

    @BindView(R.id.tv_money_must)
    TextView tvMoneyMust;
    @BindView(R.id.v_account_balance)
    View vAccountBalance;

    @BindView(R.id.tv_point_must)
    TextView tvPointMust;
    @BindView(R.id.v_account_point)
    View vAccountPoint;

    @BindView(R.id.tv_salecardmoney_must)
    TextView tvSalecardmoneyMust;
    @BindView(R.id.v_sale_card_amount)
    View vSaleCardAmount;

    @BindView(R.id.tv_staff_must)
    TextView tvStaffMust;
    @BindView(R.id.rrl_membership_promotion)
    RoundRelativeLayout rrlMembershipPromotion;
    @BindView(R.id.v_membership_promotion)
    View vMembershipPromotion;

    @BindView(R.id.tv_birthday_must)
    TextView tvBirthdayMust;
    @BindView(R.id.birthday_roundray)
    RoundRelativeLayout birthday_roundray;
    @BindView(R.id.v_birthday)
    View vBirthday;

    @BindView(R.id.tv_recommend_must)
    TextView tvRecommendMust;
    @BindView(R.id.v_recommender)
    View vRecommender;

    @BindView(R.id.tv_idnumber_must)
    TextView tvIdnumberMust;

    @BindView(R.id.tv_carnumber_must)
    TextView tvCarnumberMust;

    @BindView(R.id.tv_address_must)
    TextView tvAddressMust;

    @BindView(R.id.tv_remark_must)
    TextView tvRemarkMust;
    @BindView(R.id.v_remark)
    View vRemark;

    @BindView(R.id.tv_header_must)
    TextView tvHeaderMust;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    /********************************************************************************************************************/
    //左边标签
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.kh_text)
    TextView khText;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_confirmpassword)
    TextView tvConfirmpassword;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;

    @BindView(R.id.genderqj)
    ImageView genderqj;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.iv_belong_shop)
    ImageView ivBelongShop;
    @BindView(com.fn.sdk.R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_salecardmoney)
    TextView tvSalecardmoney;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.iv_membership_promotion)
    ImageView ivMembershipPromotion;
    @BindView(R.id.tj)
    TextView tj;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.birthdayqj)
    ImageView birthdayqj;
    @BindView(R.id.tv_idnumber)
    TextView tvIdnumber;
    @BindView(R.id.tv_carnumber)
    TextView tvCarnumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Holds the generated custom-field rows, one child per custom field. It is a different view
     * from llCustomfields above, which wraps the whole section and is shown only when this layout
     * has children.
     */
    @BindView(R.id.ll_custom_fields)
    LinearLayout llCustomFields;
    @BindView(R.id.tv_paymethod)
    TextView tvPaymethod;
    @BindView(R.id.ll_pay_methods)
    LinearLayout llPayMethods;
    @BindView(R.id.rl_recommender)
    RelativeLayout rlRecommender;


    /**
     * Level names in the order the server returned them. A position chosen in the level dialog
     * indexes both this list and memLevelList, so bindMemLevelList always refills the two
     * together.
     */
    private List<String> levelNmae = new ArrayList<>();
    /**
     * Kept parallel to shopList: getShopList fills both from the same response in the same order,
     * so a position picked in the shop dialog can index shopList directly.
     */
    private List<String> shopName = new ArrayList<>();
    private List<BindMemLeveBean> memLevelList = new ArrayList<>();
    private List<ShopBean> shopList = new ArrayList<>();

    /**
     * -1 means no level has been picked or preselected on this screen. paramsCheckGet then falls
     * back to the existing member's LevelID, and fails if there is none.
     */
    private int selectLevelIndex = -1;

    /**
     * Field configuration taken from the application. When it is null, showUiByParams shows no
     * configured rows and paramsCheckGet returns false, so confirm can never submit.
     */
    private List<CustomFieldBean> memFileds = null;


    /**
     * Rebuilt from the custom rows on every paramsCheckGet call and sent as JSON under
     * CustomFields by getRegistParams.
     */
    private List<MemCustomFieldsValue> customFieldsValues = new ArrayList<>();
    private Gson gSon = new Gson();

    /**
     * Form values keyed by the server's field names (CardID, Mobile, ShopID and so on). iniview,
     * the pickers and paramsCheckGet write into it; getRegistParams and resetAndClose read from
     * it.
     */
    private Map<String, String> uiParam = new HashMap<>();
    /**
     * In edit mode this holds the member's stored avatar string. paramsCheckGet writes it under
     * Avatar, and uploadImg overwrites that entry when a new picture is uploaded.
     */
    private String headerImgBase64 = "";

    /**
     * -1 means no gender chosen; 0 and 1 are positions in the gender dialog, which iniview also
     * maps back to text.
     */
    private int sexSelect = -1;
    private String staffList = "";
    /**
     * Set only by a single-match checkRecommend result or from the edited member. checkRecommend
     * clears it before each search, so text typed but not verified leaves it empty.
     */
    private String refererCardID = "";      //推荐人卡号

    //上传的图片地址
    private String uploadImgPath = "";

    /**
     * Read from the opType extra, defaulting to false. It only decides whether picking a level
     * refills the amount fields; edit mode itself is decided by memDetailsBean.
     */
    private boolean isAdd = true;
    /**
     * A non-null value puts the whole screen in edit mode: the title, the prefilled rows, the
     * hidden password and sale-amount rows, the locked pickers and the Id sent on save.
     */
    private MemDetailsBean memDetailsBean = null;

    /**
     * The current promoter selection, handed to the staff picker so it opens with these entries
     * already chosen.
     */
    public ArrayList<StaffAndClassBean> selectedStaff = new ArrayList<>();
    /**
     * Chooses the field that a camera scan result (request 200) is written to: true targets the
     * card-face number field and false targets the card number field.
     */
    private boolean isExternalCard = false;

    /**
     * True only when the login's shop id equals its main shop id; only then does the shop picker
     * open for a new member.
     */
    private boolean isMasterShop = false;
    private String currentShopID = null;
    private String currentShopName = null;

    /**
     * Created in onCreate and enabled only between onResume and onPause, so NFC tags reach
     * onNewIntent only while this screen is in front.
     */
    private NfcManager nfcManager_ = null;
    private SwipeCardFactory swipeCardFactory = null;
    /**
     * payMethods holds the names shown in the picker, while paymentConfigBeanList keeps the
     * filtered configs so that a chosen name can be mapped back to its code.
     */
    private ArrayList<String> payMethods = new ArrayList<>();
    private List<PaymentConfigBean> paymentConfigBeanList = new ArrayList<>();
    /**
     * Empty until a default or picked method sets it. The payment result paths overwrite it with
     * the code actually used, and getRegistParams sends it as PaymentCode only when it is
     * non-empty.
     */
    private String currentPayCode = "";
    private LuckPayFactory.LuckPayInterfaceCallBack payInterfaceCallBack = null;
    /**
     * Set by callPayment to the order number of the request in progress and cleared when onReceive
     * sees a success code.
     */
    private String sunmiTempOrderId = "";   //商米收银机 订单号
    /**
     * Created once by showTransTip and reused for every later prompt.
     */
    private Dialog tipDialog = null;

    /**
     * isSure is true for the right-hand button (retry, query or confirm) and false for cancel;
     * result_msg carries the order number that was given to showTransTip.
     */
    public interface OnDialogBtnClickListener {
        void onDialogButtonClick(boolean isSure, String result_msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound before anything below touches them, including tvPaymethod in the
        // payment-method loop.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipregister);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // When the extra is missing, this defaults to false.
        isAdd = intent.getBooleanExtra("opType", false);

        // When a member detail is present, the screen edits that member; when it is absent, it
        // registers a new one.
        memDetailsBean = getIntent().getParcelableExtra("MemberDetail");

        memFileds = NewNakeApplication.getInstance().getMemFieldsList();
        //获取支付方式列表
        LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
        // Without login info, no shop is preset and no payment methods are loaded, so the payment
        // picker stays empty.
        if (loginBean != null) {
            currentShopID = loginBean.getShopID();
            if (currentShopID != null) {
                String mainShopID = loginBean.getMShopID();
                // The login counts as the master shop only when its shop id equals the main shop
                // id; a null main id leaves isMasterShop false.
                if (mainShopID != null && currentShopID.equals(mainShopID)) {
                    isMasterShop = true;
                }

                currentShopName = loginBean.getShopName();
            }

            SysArgumentsBean sysArguments = loginBean.getSysArguments();
            if (sysArguments != null) {
                String defaultPayCode = sysArguments.getMemberRegDefaultPayment();
                paymentConfigBeanList = sysArguments.getPaymentConfig();
                if (paymentConfigBeanList != null && paymentConfigBeanList.size() > 0) {

                    // isExist becomes true if any config has code 010 or 020. Trace: codes 001,
                    // 010, 004 → isExist is true → 005 is appended → 010 is removed below → the
                    // list is 001, 004, 005.
                    boolean isExist = false;
                    for (PaymentConfigBean config : paymentConfigBeanList) {
                        String payCode = config.getCode();
                        if (payCode != null) {
                            if (payCode.equals("010") || payCode.equals("020")) {
                                isExist = true;
                            }
                        }
                    }

                    // The added entry carries only a name and code 005, which gotoPay routes
                    // either to a camera scan or to the payment service.
                    if (isExist) {
                        PaymentConfigBean qrScanPayBean = new PaymentConfigBean();
                        qrScanPayBean.setName("扫码");
                        qrScanPayBean.setCode("005");
                        paymentConfigBeanList.add(qrScanPayBean);
                    }
                    // After a removal, the next element shifts into slot i, so both i and size are
                    // decremented to avoid skipping it. Trace: 002, 003 → i=0 removes 002 → 003
                    // moves to slot 0 → i goes back to 0 → 003 is removed.
                    int size = paymentConfigBeanList.size();
                    for (int i = 0; i < size; i++) {
                        if (paymentConfigBeanList.get(i).getCode().equals("002")
                                || paymentConfigBeanList.get(i).getCode().equals("003")
                                || paymentConfigBeanList.get(i).getCode().equals("010")
                                || paymentConfigBeanList.get(i).getCode().equals("020")) {
                            paymentConfigBeanList.remove(i);
                            size--;
                            i--;
                        }
                    }

                    // Configs with an empty name get no picker entry, so picker positions can
                    // differ from list positions; createPayMethodsDialog therefore matches by
                    // name.
                    if (paymentConfigBeanList.size() > 0) {
                        for (int i = 0; i < paymentConfigBeanList.size(); i++) {
                            String payMethodName = paymentConfigBeanList.get(i).getName();
                            String payCode = paymentConfigBeanList.get(i).getCode();
                            if (!TextUtils.isEmpty(payMethodName)) {
                                payMethods.add(payMethodName);
                            }

                            // The default applies only if its code survived the filtering above.
                            // Otherwise currentPayCode stays empty and the method label is left as
                            // the layout set it.
                            if (defaultPayCode != null) {
                                if (defaultPayCode.equals(payCode)) {
                                    currentPayCode = payCode;
                                    tvPaymethod.setText(payMethodName);
                                }
                            }
                        }
                    }
                }
            }
        }

        // iniview has to run after memFileds and currentShopID are set, because it shows rows from
        // the first and presets ShopID from the second.
        iniview();
        // Both requests are asynchronous. Until they answer, the level and shop dialogs open with
        // empty lists.
        bindMemLevelList();
        getShopList();
        // Registers this screen's payment-result handler on the shared NetStateReceiver; onDestroy
        // clears it again.
        registerResultReceiver();
        // The NFC manager and the swipe reader are set up last here, and onResume uses both as
        // soon as the screen comes to the front.
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);
        swipeCardFactory = SwipeCardFactory.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While resumed, tag intents are delivered to this activity's onNewIntent.
        nfcManager_.enableForegroundDispatch(this);
        // The swipe reader writes a card number into the card field and moves the cursor to its
        // end. When a read fails, it simply starts checking again, so the reader stays armed.
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean success, String cardNo, int cardType, String errCode) {
                if (success) {
                    LogUtils.v("  从实例回调到页面 的  " + cardNo);
                    cardnumEdit.setText(cardNo);
                    cardnumEdit.setSelection(cardnumEdit.length());
                } else {
                    //出错了重新打开
                    swipeCardFactory.startCheck();
                }
            }
        });

        // Checking starts only after the listener is set, so no read result can arrive without a
        // handler.
        swipeCardFactory.startCheck();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reverses onResume in the same order: NFC dispatch stops, the listener is cleared and
        // then the swipe reader stops.
        nfcManager_.disableForegroundDispatch(this);
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // NFC tags dispatched to the foreground activity arrive here. They are decoded using the
        // account's M1 type setting, or as hex without login info.
        LoginBean loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        int type = loginInfo == null ? NfcManager.TYPE_HEX : loginInfo.getM1Type();
        nfcManager_.readData(intent, type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean success, String cardNo, int cardType, String errCode) {
                // Failed reads and empty card numbers are ignored and leave the card field as it
                // was.
                if (success) {
                    if (!TextUtils.isEmpty(cardNo)) {
                        LogUtils.i(" 卡号: " + cardNo);
                        cardnumEdit.setText(cardNo);
                        cardnumEdit.setSelection(cardnumEdit.length());
                    }
                }
            }
        });
    }

    // 获取等级列表
    public void bindMemLevelList() {
        // The request body is empty. A non-empty answer replaces memLevelList and levelNmae; an
        // empty or null answer leaves both lists as they were.
        Map<String, String> params = new HashMap<>();
        NetClient.postJsonAsyn("BindMemLevelList", params, new NetClient.ResultCallback<BaseResult<List<BindMemLeveBean>, String, String>>() {
            @Override
            public void onSuccess(int response, BaseResult<List<BindMemLeveBean>, String, String> result) {
                LogUtils.d("  成功了 ");
                if (result.getData() != null && result.getData().size() > 0) {
                    memLevelList.clear();
                    memLevelList.addAll(result.getData());
                    levelNmae.clear();
                    BindMemLeveBean bindMemLeveBean = null;
                    // Only a new member gets a preselected level and amounts. In edit mode,
                    // iniview has already shown the member's own level name.
                    if (memDetailsBean == null) {
                        int index = 0;
                        int defaultLevelIndex = 0;
                        for (BindMemLeveBean bindMemLeve : result.getData()) {

                            levelNmae.add(bindMemLeve.getLevelName());
                            // The first level is the default until a later level has IsDefault 1,
                            // which replaces it, so the last flagged level wins. Trace: A,
                            // B(flagged), C(flagged) → C at index 2. With A, B, C unflagged → A at
                            // index 0.
                            if (index == 0) {
                                bindMemLeveBean = bindMemLeve;
                            } else {
                                if (bindMemLeve.getIsDefault() == 1) {
                                    defaultLevelIndex = index;
                                    bindMemLeveBean = bindMemLeve;
                                }
                            }

                            index++;
                        }

                        if (bindMemLeveBean != null) {
                            selectLevelIndex = defaultLevelIndex;
                            tvLevelName.setText(bindMemLeveBean.getLevelName());
                            // The preselected level fills the sale-card amount and the starting
                            // balance, and resets points to 0, just as picking a level in the
                            // dialog does.
                            etSaleCardAmount.setText(bindMemLeveBean.getSaleMoney() + "");
                            etAccountBalance.setText(bindMemLeveBean.getStartValue() + "");
                            etAccountPoint.setText("0");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int response, String errorMsg) {
                // On failure the lists stay empty, so the level dialog shows nothing. A required
                // level then fails in paramsCheckGet unless the member already has one.
                ToastUtil.show(errorMsg);
            }
        });
    }

    // 获取门店列表
    public void getShopList() {
        // The request body is empty. A non-empty answer replaces shopList and rebuilds shopName in
        // the same order.
        Map<String, String> params = new HashMap<>();
        NetClient.postJsonAsyn("GetShopList", params, new NetClient.ResultCallback<BaseResult<List<ShopBean>, String, String>>() {
            @Override
            public void onSuccess(int response, BaseResult<List<ShopBean>, String, String> result) {
                LogUtils.d("  成功了 ");
                LogUtils.v("  个数 " + (result.getData() != null ? result.getData().size() : 0));
                if (result.getData() != null && result.getData().size() > 0) {
                    shopList.clear();
                    shopList.addAll(result.getData());
                    shopName.clear();
                    for (ShopBean shopBean : result.getData()) {
                        shopName.add(shopBean.getShopName());
                    }
                }
            }

            @Override
            public void onFailure(int response, String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });

    }

    private void iniview() {
        View root = initToolbar(toolbar);
        // The title view lives in the toolbar root returned by initToolbar and is looked up
        // through the SDK's R class.
        TextView title = root.findViewById(com.fn.sdk.R.id.title);
        if (memDetailsBean != null) {
            title.setText("修改会员");
        } else {
            title.setText("会员登记");
        }

        // This call has to come before the child-count check below, because it is what adds the
        // custom-field rows.
        showUiByParams(memFileds);

        etMemName.setSelection(etMemName.getText().length());

        //有自定义字段时显示
        if (llCustomFields.getChildCount() > 0) {
            llCustomfields.setVisibility(View.VISIBLE);
        }

        // The balance, points and sale-amount fields stay editable only for a new member and only
        // when RegisterIsAllowModifyAccount is 1. In edit mode they are always disabled.
        boolean isCanInputAccount = false;
        if (memDetailsBean == null) {
            LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
            if (loginBean != null) {
                SysArgumentsBean sysArgumentsBean = loginBean.getSysArguments();
                if (sysArgumentsBean != null) {
                    if (sysArgumentsBean.getRegisterIsAllowModifyAccount() == 1) {
                        isCanInputAccount = true;
                    }
                }
            }
        }
        if (!isCanInputAccount) {
            etSaleCardAmount.setEnabled(false);
            etAccountBalance.setEnabled(false);
            etAccountPoint.setEnabled(false);
        }

        // Edit mode copies the member into the form. ShopID, Staff and Birthday also go into
        // uiParam, because paramsCheckGet reads those three from the map rather than from a view.
        if (memDetailsBean != null) {
            if (memDetailsBean.getAvatar() != null) {
                headerImgBase64 = memDetailsBean.getAvatar();

                // Only avatar strings starting with "/" are loaded, with ImageAddr as the prefix.
                // Other values are not displayed, but they stay in headerImgBase64 and are sent
                // again as Avatar.
                if (headerImgBase64.startsWith("/")) {
                    RequestOptions options = new RequestOptions();
                    String imagePath = NewNakeApplication.ImageAddr + headerImgBase64;
                    Glide.with(this).load(imagePath).apply(options).into(ctivAddHeader);
                }
            }

            //卡号
            cardnumEdit.setText(memDetailsBean.getCardID());

            //会员名称
            etMemName.setText(memDetailsBean.getCardName());

            //手机号
            etMobile.setText(memDetailsBean.getMobile());

            //会员等级
            tvLevelName.setText(memDetailsBean.getLevelName());

            //性别
            sexSelect = memDetailsBean.getSex();
            // 0 and 1 match the positions of the two entries in the gender dialog; any other
            // stored value is shown as the third, undisclosed option.
            switch (sexSelect) {
                case 0:
                    gender.setText("女");
                    break;
                case 1:
                    gender.setText("男");
                    break;
                default:
                    gender.setText("保密");
                    break;
            }
            //卡面号码
            etCardNumber.setText(memDetailsBean.getOutCardID());

            //所属店铺
            uiParam.put("ShopID", memDetailsBean.getShopID());
            tvBelongShop.setText(memDetailsBean.getShopName());

            //账户余额、积分、售卡金额
            etAccountBalance.setText(memDetailsBean.getMoney() + "");
            etAccountPoint.setText(memDetailsBean.getPoint() + "");
            etSaleCardAmount.setText(memDetailsBean.getCardMoney() + "");

            //会员促销员
            uiParam.put("Staff", memDetailsBean.getStaff());
            tvMembershipPromotion.setText(memDetailsBean.getStaffName());

            //生日
            if (memDetailsBean.getBirthdayYear() > 0) {
                // The parts are zero-padded to four, two and two digits. This gives the same
                // yyyy-MM-dd shape the birthday picker writes, so getRegistParams can split either
                // one on "-".
                String birthdayText = String.format("%04d-%02d-%02d", memDetailsBean.getBirthdayYear(),
                        memDetailsBean.getBirthdayMonth(), memDetailsBean.getBirthdayDay());
                uiParam.put("Birthday", birthdayText);
                birthday.setText(birthdayText);
            }
            //推荐人（编辑模式不可修改）
            refererCardID = memDetailsBean.getReferer();
            // The referer text is locked and the verify button hidden, so refererCardID keeps the
            // member's existing value through the save.
            etRecommend.setEnabled(false);
            etRecommend.setText(memDetailsBean.getRefererName());
            rtvVerify.setVisibility(View.GONE);

            //证件号码
            etIdNumber.setText(memDetailsBean.getIdentityCode());

            //车牌号码
            etCarNumber.setText(memDetailsBean.getPlateNumber());

            //联系地址
            etAddr.setText(memDetailsBean.getAddress());

            //备注
            etRemark.setText(memDetailsBean.getRemark());
        } else {
            // A new member starts in the login's shop. The shop dialog can change it only on a
            // master-shop login.
            if (currentShopID != null) {
                uiParam.put("ShopID", currentShopID);
                tvBelongShop.setText(currentShopName);
            }
        }
    }

    //根据配置控制ui显示
    private void showUiByParams(List<CustomFieldBean> fieldBeans) {

        LogUtils.v("============================= 界面显示 =============================");

        // With no configuration, every optional row stays as the layout defines it, and nothing is
        // added to the custom section.
        if (fieldBeans == null) {
            LogUtils.e("没有数据");
            return;
        }

        String defaultValue = "";
        for (CustomFieldBean bean : fieldBeans) {
            String key = bean.getFieldValue();
            String label = bean.getFieldName();

            LogUtils.v(" FieldName   " + bean.getFieldName() + "  FieldValue: " + bean.getFieldValue()
                    + "  IsCustom: " + bean.getIsCustom() + "   IsUsed : " + bean.getIsUsed());
            //判断是否是自定义字段
            if (bean.getIsCustom() == 1) {
                String keyValue = "";
                // An existing member's value is found by matching field id, and the first match is
                // used. A new member's custom rows start empty.
                if (memDetailsBean != null) {
                    List<MemCustomFieldBean> memCustomFieldList = memDetailsBean.getMemCustomField();
                    if (memCustomFieldList != null && memCustomFieldList.size() > 0) {
                        for (MemCustomFieldBean field : memCustomFieldList) {
                            if (field.getFieldId().equals(bean.getId())) {
                                keyValue = field.getFieldValue();
                                break;
                            }
                        }
                    }
                }
                // The field's FieldValue string is passed as createCustomField's third argument,
                // which option-type rows split into their choices.
                createCustomField(bean.getId(), label, key, bean.getFieldType(), bean.getIsRequired(), keyValue);
            } else {
                boolean isRequired = false;
                if (bean.getIsRequired() == 1) {
                    isRequired = true;
                }

                // Each built-in field clears uiParam before adding its own empty entry, so after
                // the loop the map holds only the last built-in key. iniview adds ShopID, Staff
                // and Birthday after this method returns.
                uiParam.clear();
                uiParam.put(key, defaultValue);

                LogUtils.v("  " + bean.getFieldName() + "   是否必填 " + bean.getIsRequired());

                TextView signText = null;

                int index = -1;
                // The same key-to-index table appears in paramsCheckGet, so a new field key has to
                // be added to both. An unknown key leaves index at -1, and nothing is shown for
                // it.
                switch (key) {
                    case "CardID":
                        index = 1;
                        break;
                    case "CardName":
                        index = 2;
                        break;
                    case "Mobile":
                        index = 3;
                        break;
                    case "LevelID":
                        index = 4;
                        break;
                    case "PassWord":
                        index = 5;
                        break;
                    case "Sex":
                        index = 6;
                        break;
                    case "OutCardID":
                        index = 7;
                        break;
                    case "ShopID":
                        index = 8;
                        break;
                    case "Money":
                        index = 9;
                        break;
                    case "Point":
                        index = 10;
                        break;
                    case "CardMoney":
                        index = 11;
                        break;
                    case "Staff":
                        index = 12;
                        break;
                    case "Birthday":
                        index = 13;
                        break;
                    case "RefererCardID":
                        index = 14;
                        break;
                    case "IdentityCode":
                        index = 15;
                        break;
                    case "PlateNumber":
                        index = 16;
                        break;
                    case "Address":
                        index = 17;
                        break;
                    case "Remark":
                        index = 18;
                        break;
                    case "Avatar":
                        index = 0;
                }

                // Each case sets the row's label from the configuration, shows the row and its
                // divider, and picks the marker that the required check below may hide.
                switch (index) {
                    case 0:
                        signText = tvHeaderMust;
                        tvHeader.setText(label);
                        rlHeader.setVisibility(View.VISIBLE);
                        vHeader.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        signText = tvCardnoMust;
                        nameText.setText(label);
                        rlCardNo.setVisibility(View.VISIBLE);
                        vCardNo.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        signText = tvNameMust;
                        khText.setText(label);
                        rlName.setVisibility(View.VISIBLE);
                        vName.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        signText = tvMobileMust;
                        tvMobile.setText(label);
                        rlMobile.setVisibility(View.VISIBLE);
                        vMobile.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        signText = tvLevelMust;
                        tvLevel.setText(label);
                        level_ray.setVisibility(View.VISIBLE);
                        vLevel.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        //编辑模式不要密码
                        if (memDetailsBean == null) {
                            signText = tvPasswordMust;
                            // The confirm-password marker is separate from signText and has to be
                            // hidden here when the field is optional.
                            if (!isRequired) {
                                tvConfirmpasswordMust.setVisibility(View.INVISIBLE);
                            }
                            tvPassword.setText(label);
                            rlPasswdOne.setVisibility(View.VISIBLE);
                            rlPasswdTwo.setVisibility(View.VISIBLE);
                            vPasswdOne.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 6:
                        signText = tvSexMust;
                        tvSex.setText(label);
                        selectGender.setVisibility(View.VISIBLE);
                        vGender.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        signText = tvCardnumberMust;
                        tvCardNumber.setText(label);
                        rlCardSideNumber.setVisibility(View.VISIBLE);
                        vCardSideNumber.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        signText = tvShopMust;
                        tvShop.setText(label);
                        rrlBelongShop.setVisibility(View.VISIBLE);
                        vShopBelong.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        signText = tvMoneyMust;
                        tvMoney.setText(label);
                        rlAccountBalance.setVisibility(View.VISIBLE);
                        vAccountBalance.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        signText = tvPointMust;
                        tvPoint.setText(label);
                        rlAccountPoint.setVisibility(View.VISIBLE);
                        vAccountPoint.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        //编辑模式不要售卡金额
                        if (memDetailsBean == null) {
                            signText = tvSalecardmoneyMust;
                            tvSalecardmoney.setText(label);
                            rlSaleCardAmount.setVisibility(View.VISIBLE);
                            vSaleCardAmount.setVisibility(View.VISIBLE);
                            llPayMethods.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 12:
                        signText = tvStaffMust;
                        tvStaff.setText(label);
                        rrlMembershipPromotion.setVisibility(View.VISIBLE);
                        vMembershipPromotion.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        signText = tvBirthdayMust;
                        tvBirthday.setText(label);
                        birthday_roundray.setVisibility(View.VISIBLE);
                        vBirthday.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        signText = tvRecommendMust;
                        tj.setText(label);
                        rlRecommender.setVisibility(View.VISIBLE);
                        vRecommender.setVisibility(View.VISIBLE);
                        break;
                    case 15:
                        signText = tvIdnumberMust;
                        tvIdnumber.setText(label);
                        rlIdNumber.setVisibility(View.VISIBLE);
                        vIdNumber.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        signText = tvCarnumberMust;
                        tvCarnumber.setText(label);
                        rlCarNumber.setVisibility(View.VISIBLE);
                        vCardNumber.setVisibility(View.VISIBLE);
                        // A plate number passed in the carplate extra prefills the field, but only
                        // when the plate row is configured.
                        String carplate = getIntent().getStringExtra("carplate");
                        if (!TextUtils.isEmpty(carplate)) {
                            etCarNumber.setText(carplate);
                        }
                        break;
                    case 17:
                        signText = tvAddressMust;
                        tvAddress.setText(label);
                        rlAddr.setVisibility(View.VISIBLE);
                        vAddr.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        signText = tvRemarkMust;
                        tvRemark.setText(label);
                        rlRemark.setVisibility(View.VISIBLE);
                        vRemark.setVisibility(View.VISIBLE);
                        break;
                }

                // Required fields keep their marker. Fields without a marker (unknown keys, or
                // password and sale amount in edit mode) are skipped.
                if (!isRequired && signText != null) {
                    signText.setVisibility(View.INVISIBLE);
                }
            }
        }//end for
    }

    /**
     * Copies each built-in field's value into uiParam, checks the required ones, and collects the
     * custom values. After a failure, continue skips that field's put but the loop goes on, so
     * only the last failure's message is shown. Example: name and mobile both required and empty →
     * the toast shows "请输入" plus the mobile label.
     */
    private boolean paramsCheckGet(List<CustomFieldBean> fieldBeans){

        LogUtils.v("=============================== 参数检查 ================================");

        // Without a configuration it returns false without showing any message.
        if (fieldBeans == null) {
            return false;
        }

        boolean isRight = true;
        String errMsg = "";
        for (CustomFieldBean bean : fieldBeans) {
            String key = bean.getFieldValue();

            //跳过自定义字段
            if (bean.getIsCustom() == 1) {
                continue;
            }
            boolean isRequired = false;
            if (bean.getIsRequired() == 1) {
                isRequired = true;
            }

            String label = bean.getFieldName();
            LogUtils.v("  " + label + "   是否必填 " + isRequired);

            int index = -1;
            switch (key) {
                case "CardID":
                    index = 1;
                    break;
                case "CardName":
                    index = 2;
                    break;
                case "Mobile":
                    index = 3;
                    break;
                case "LevelID":
                    index = 4;
                    break;
                case "PassWord":
                    index = 5;
                    break;
                case "Sex":
                    index = 6;
                    break;
                case "OutCardID":
                    index = 7;
                    break;
                case "ShopID":
                    index = 8;
                    break;
                case "Money":
                    index = 9;
                    break;
                case "Point":
                    index = 10;
                    break;
                case "CardMoney":
                    index = 11;
                    break;
                case "Staff":
                    index = 12;
                    break;
                case "Birthday":
                    index = 13;
                    break;
                case "RefererCardID":
                    index = 14;
                    break;
                case "IdentityCode":
                    index = 15;
                    break;
                case "PlateNumber":
                    index = 16;
                    break;
                case "Address":
                    index = 17;
                    break;
                case "Remark":
                    index = 18;
                    break;
                case "Avatar":
                    index = 0;
            }

            switch (index) {
                case 0:
                    if (isRequired) {
                        // A required avatar is satisfied only by a newly picked image when adding
                        // a member. In edit mode the check always passes and the existing avatar
                        // is kept.
                        if (memDetailsBean == null && TextUtils.isEmpty(uploadImgPath)) {
                            errMsg = "请选择" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    // This is the stored avatar string or empty; when a new picture is uploaded,
                    // uploadImg later replaces this entry with the server's result.
                    uiParam.put(key, headerImgBase64);
                    break;
                case 1:
                    String cardID = cardnumEdit.getText().toString().trim();
                    if (isRequired) {
                        if (TextUtils.isEmpty(cardID)) {
                            errMsg = "请输入" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    uiParam.put(key, cardID);
                    break;
                case 2:
                    String cardName = etMemName.getText().toString().trim();
                    if (isRequired) {
                        if (TextUtils.isEmpty(cardName)) {
                            errMsg = "请输入" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    uiParam.put(key, cardName);
                    break;
                case 3:
                    String mobile = etMobile.getText().toString().trim();
                    if (isRequired) {
                        if (TextUtils.isEmpty(mobile)) {
                            errMsg = "请输入" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    uiParam.put(key, mobile);
                    break;
                case 4:
                    if (isRequired) {
                        // A required level fails only when nothing was picked and the member has
                        // no LevelID; a brand-new member always needs a pick or a preselection.
                        if (selectLevelIndex == -1 &&
                                (memDetailsBean == null || (memDetailsBean != null && memDetailsBean.getLevelID() == null))) {
                            errMsg = "请选择" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    // The bounds check guards against an index from a list that has since been
                    // refilled. Without a picked or existing level, this fails even when the field
                    // is optional, and it logs instead of showing a toast.
                    if (selectLevelIndex != -1 && selectLevelIndex < memLevelList.size()) {
                        BindMemLeveBean bindMemLeveBean = memLevelList.get(selectLevelIndex);
                        uiParam.put(key, bindMemLeveBean.getId());
                    } else {
                        if (memDetailsBean != null && memDetailsBean.getLevelID() != null) {
                            uiParam.put(key, memDetailsBean.getLevelID());
                        } else {
                            isRight = false;
                            LogUtils.v(" 请选择会员等级 ");
                            continue;
                        }
                    }
                    break;
                case 5:
                    if (memDetailsBean == null) {           //编辑模式不要密码
                        String passwd = etPasswd.getText().toString().trim();
                        String confirmPasswd = etPasswdConfirm.getText().toString().trim();
                        if (isRequired) {
                            if (TextUtils.isEmpty(passwd)) {
                                errMsg = "请输入" + label;
                                etPasswd.requestFocus();
                                isRight = false;
                                continue;
                            }
                            if (TextUtils.isEmpty(confirmPasswd)) {
                                errMsg = "请输入" + label;
                                etPasswdConfirm.requestFocus();
                                isRight = false;
                                continue;
                            }

                            if (!confirmPasswd.equals(passwd)) {
                                errMsg = "两次输入的密码不一致";
                                isRight = false;
                                continue;
                            }
                        } else {
                            // For an optional password, both fields empty passes and stores "". If
                            // either field is filled, the two must match. Example: "" and "123" →
                            // mismatch.
                            if (!TextUtils.isEmpty(passwd) || !TextUtils.isEmpty(confirmPasswd)) {
                                if (!passwd.equals(confirmPasswd)) {
                                    errMsg = "两次输入的密码不一致";
                                    isRight = false;
                                    continue;
                                }
                            }
                        }

                        // Stores the confirmation value, which the checks above have made equal to
                        // the password whenever either one is non-empty.
                        uiParam.put(key, confirmPasswd);
                    }
                    break;
                case 6:

                    if (isRequired) {
                        if (sexSelect == -1) {
                            errMsg = "请选择" + label;
                            isRight = false;
                            continue;
                        }
                    } else {
                        // An optional gender left unset is sent as 0, the value of the first entry
                        // in the gender dialog.
                        if (sexSelect == -1) {
                            sexSelect = 0;
                        }
                    }

                    uiParam.put(key, Integer.toString(sexSelect));
                    break;
                case 7:
                    String cardNumber = etCardNumber.getText().toString().trim();
                    if (isRequired) {
                        if (TextUtils.isEmpty(cardNumber)) {
                            errMsg = "请输入" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    uiParam.put(key, cardNumber);
                    break;
                case 8:
                    // The shop comes from uiParam, which iniview or the shop dialog sets, not from
                    // a view.
                    String shopID = uiParam.get(key);
                    if (isRequired) {
                        if (TextUtils.isEmpty(shopID)) {
                            errMsg = "请选择" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    // The fallback applies only when there is no entry at all; an empty string is
                    // kept as it is.
                    if (shopID == null) {
                        if (currentShopID != null) {
                            shopID = currentShopID;
                        } else {
                            shopID = "";
                        }

                        uiParam.put(key, shopID);
                    }

                    break;
                case 9:
                    String money = etAccountBalance.getText().toString().trim();
                    if (isRequired) {
                        if (TextUtils.isEmpty(money)) {
                            errMsg = "请输入" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    uiParam.put(key, money);
                    break;
                case 10:
                    String point = etAccountPoint.getText().toString().trim();
                    if (isRequired) {
                        if (TextUtils.isEmpty(point)) {
                            errMsg = "请输入" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    uiParam.put(key, point);
                    break;
                case 11:
                    //编辑模式不要售卡金额
                    String cardMoney = etSaleCardAmount.getText().toString().trim();
                    // This is the visible label text, not the code; a label still reading "请选择"
                    // counts as no method chosen.
                    String pay_type = tvPaymethod.getText().toString();
                    // CardMoney is stored only for a required field on a new member. A method is
                    // demanded only for a non-zero amount: "0" parses to 0.0 and needs none, while
                    // "50" does. The amount is stored even when the method check then fails.
                    if (isRequired) {
                        if (memDetailsBean == null) {
                            if (TextUtils.isEmpty(cardMoney)) {
                                errMsg = "请输入" + label;
                                isRight = false;
                                continue;
                            }

                            uiParam.put(key, cardMoney);

                            if (Double.parseDouble(cardMoney) != 0) {
                                if (TextUtils.isEmpty(pay_type) || pay_type.equals("请选择")) {
                                    errMsg = "请选择支付方式";
                                    isRight = false;
                                }
                            }
                        }
                    }

                    break;
                case 12:
                    // The staff ids come from uiParam, filled by iniview or by the staff picker
                    // result.
                    String staff = uiParam.get(key);
                    if (isRequired) {
                        if (TextUtils.isEmpty(staff)) {
                            errMsg = "请选择" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    // A missing entry is sent as an empty string.
                    if (staff == null) {
                        uiParam.put(key, "");
                    }
                    break;
                case 13:
                    String birthday = uiParam.get(key);
                    if (isRequired) {
                        if (TextUtils.isEmpty(birthday)) {
                            errMsg = "请选择" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    // Without a chosen date, "0-0-0" is stored, which getRegistParams splits into
                    // year, month and day of "0".
                    if (birthday == null) {
                        uiParam.put(key, "0-0-0");
                    }
                    break;
                case 14:
                    // A required referer needs both text in the field and a verified id. An
                    // optional one puts refererCardID even when it is empty.
                    if (isRequired) {
                        String refereName = etRecommend.getText().toString();
                        if (TextUtils.isEmpty(refereName)) {
                            errMsg = "请输入" + label;
                            isRight = false;
                            continue;
                        }

                        if (TextUtils.isEmpty(refererCardID)) {
                            errMsg = "请验证" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    uiParam.put(key, refererCardID);
                    break;
                case 15:
                    String idNumber = etIdNumber.getText().toString().trim();
                    if (isRequired) {
                        if (TextUtils.isEmpty(idNumber)) {
                            errMsg = "请输入" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    uiParam.put(key, idNumber);
                    break;
                case 16:
                    String carCode = etCarNumber.getText().toString().trim();
                    if (isRequired) {
                        if (TextUtils.isEmpty(carCode)) {
                            errMsg = "请输入" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    uiParam.put(key, carCode);
                    break;
                case 17:
                    String address = etAddr.getText().toString().trim();
                    if (isRequired) {
                        if (TextUtils.isEmpty(address)) {
                            errMsg = "请输入" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    uiParam.put(key, address);
                    break;
                case 18:
                    String remark = etRemark.getText().toString().trim();
                    if (isRequired) {
                        if (TextUtils.isEmpty(remark)) {
                            errMsg = "请输入" + label;
                            isRight = false;
                            continue;
                        }
                    }

                    uiParam.put(key, remark);
                    break;
                default:
                    LogUtils.e(" 未处理的 ..." + label + " value:" + key);
            }
        }//end for

        // The single toast carries whichever failure message was set last in the loop above.
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil.show(errMsg);
        }

        //检查自定义参数
        customFieldsValues.clear();
        // Custom values are collected whatever the result above. Each row's tag is the field id
        // set by createCustomField, and the rows' own required flags are not checked here.
        int childCount = llCustomFields.getChildCount();
        LogUtils.i("  有多少个子类 " + childCount);
        View itemView = null;
        for (int i = 0; i < childCount; i++) {
            itemView = llCustomFields.getChildAt(i);
            String tag = (String) itemView.getTag();
            MemCustomFieldsValue customFieldsValue = new MemCustomFieldsValue();
            customFieldsValue.setCustomID(tag);
            EditText editText = itemView.findViewById(R.id.et_custom_field_input);
            String value = editText.getText().toString().trim();
            customFieldsValue.setModelValue(value);
            customFieldsValues.add(customFieldsValue);
        }

        return isRight;
    }

    //保存会员信息
    public void saveMemData(String tempOrderNum) {
        // tempOrderNum becomes OutTradeNo in the request when it is non-empty; the direct save
        // paths pass "".
        showLoading();
        Map<String, String> params = getRegistParams(tempOrderNum);
        NetClient.postJsonAsyn("SaveMemberManagement", params, new NetClient.ResultCallback<BaseResult<MemberRegistResultBean, String, String>>() {
            @Override
            public void onSuccess(int response, BaseResult<MemberRegistResultBean, String, String> result) {
                LogUtils.d("  成功了 ");
                hideLoading();

                // Removes the local copy written by saveOrderTempLocal(String) once the server
                // holds the member, so it is not kept as pending.
                if (!TextUtils.isEmpty(cacheManagerTradeNo)) {
                    CacheManager.getInstance().delOrderById(cacheManagerTradeNo);
                    cacheManagerTradeNo = "";
                }

                if (result != null && result.getData() != null) {
                    //打印小票
                    if (currentPayAmount != 0) {
                        // A receipt is printed only when the confirmed sale amount was non-zero;
                        // currentPayAmount is set on each confirm.
                        ActivityShareData.getmInstance().GenernalPrint(false, result.getData().getOrder(), null, null, result.getData().getTemplate(), 103, 0);
                    }
                }

                if (memDetailsBean == null) {
                    ToastUtil.show("新增会员成功");
                } else {
                    ToastUtil.show("修改会员成功");
                }

                // Success in either mode closes the screen. On failure the screen stays open with
                // its values, so confirm can be pressed again.
                resetAndClose();
            }

            @Override
            public void onFailure(int response, String errorMsg) {
                hideLoading();
                ToastUtil.show(errorMsg);
            }
        });
    }

    /**
     * The 600 ms delay lets the success toast appear before finishing. The caller gets RESULT_OK
     * (-1) with the saved CardID.
     */
    private void resetAndClose() {
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent in = new Intent();
                in.putExtra("CardID", uiParam.get("CardID"));
                setResult(-1, in);

                finish();
            }
        }, 600);
    }

    /********************************************************************************************************************/

    @OnClick({R.id.iv_card_number_scan,
            R.id.iv_scan_card,
            R.id.level_ray,
            R.id.select_gender,
            R.id.ll_pay_methods,
            R.id.rrl_belong_shop,
            R.id.rrl_membership_promotion,
            R.id.birthday_roundray,
            R.id.rtv_verify,
            R.id.rtv_confirm,
            R.id.ctiv_add_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctiv_add_header:
                // The chosen picture returns under request code 21, where onActivityResult shows
                // it and stores its path for upload.
                PictureSelector.create(this, 21)
                        .selectPicture(true, 260, 260, 1, 1);
                break;
            case R.id.ll_pay_methods:
                createPayMethodsDialog();
                break;
            case R.id.iv_card_number_scan:
                // The flag must be set before scanning, because the request-200 handler reads it
                // to choose the target field.
                isExternalCard = true;
                scanCardId();
                break;
            case R.id.iv_scan_card:
                isExternalCard = false;
                scanCardId();
                break;
            case R.id.birthday_roundray:
                initTimePicker();
                break;
            case R.id.level_ray:
                // The level dialog opens only for a new member. When opType was false, picking a
                // level changes only the level, not the amounts.
                if (memDetailsBean == null) {
                    new MaterialDialog.Builder(this)
                            .title("选择等级")
                            .positiveText("确认")
                            .negativeText("取消")
                            .items(levelNmae)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                    LogUtils.v("  " + position + "    " + text);
                                    selectLevelIndex = position;
                                    tvLevelName.setText(text);
                                    LogUtils.v(" 当前是是否是 新增 " + isAdd);
                                    if (isAdd) {
                                        BindMemLeveBean bindMemLeveBean = memLevelList.get(position);
                                        etSaleCardAmount.setText(String.valueOf(bindMemLeveBean.getSaleMoney()));
                                        etAccountBalance.setText(String.valueOf(bindMemLeveBean.getStartValue()));
                                        // Money is put only for a positive start value. On
                                        // confirm, paramsCheckGet overwrites it from the balance
                                        // field when Money is configured.
                                        if (bindMemLeveBean.getStartValue() > 0) {
                                            uiParam.put("Money", String.valueOf(bindMemLeveBean.getStartValue()));
                                        }
                                        etAccountPoint.setText("0");
                                    }
                                }
                            })
                            .show();
                }

                break;
            case R.id.rtv_verify:
                checkRecommend();
                break;
            case R.id.select_gender:
                String[] genderArray = {"女", "男"};
                new MaterialDialog.Builder(this)
                        .title("请选择性别")
                        .positiveText("确认")
                        .items(genderArray)
                        .itemsCallbackSingleChoice(sexSelect, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                                if (!TextUtils.isEmpty(text)) {
                                    LogUtils.v("  " + position);
                                    sexSelect = position;
                                    gender.setText(text.toString());
                                }

                                return true;
                            }
                        })
                        .show();
                break;
            case R.id.rrl_belong_shop:
                // On a branch-shop login, the shop stays the login's own shop.
                if (memDetailsBean == null && isMasterShop) {     //编辑模式不能修改店铺
                    new MaterialDialog.Builder(this)
                            .title("选择店铺")
                            .positiveText("确认")
                            .negativeText("取消")
                            .items(shopName)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                    LogUtils.v("  " + position + "    " + text);
                                    // The position indexes shopList directly, because shopName was
                                    // built from the same response in the same order.
                                    uiParam.put("ShopID", shopList.get(position).getId());
                                    tvBelongShop.setText(text);
                                }
                            })
                            .show();
                }

                break;
            case R.id.rrl_membership_promotion:
                if (memDetailsBean == null) {            //编辑模式不能选择促销员
                    Intent intents = new Intent(this, CommissionEmployeeActivity.class);
                    intents.putExtra("StaffType", 0);
                    intents.putParcelableArrayListExtra("StaffList", selectedStaff);
                    // The picker's result returns under request code 260, where the ids and names
                    // are joined.
                    startActivityForResult(intents, 260);
                }
                break;
            case R.id.rtv_confirm:
                // Validation fills uiParam and customFieldsValues before anything is uploaded or
                // paid, and the later steps read only those.
                if (paramsCheckGet(memFileds)) {
                    String saleAmountText = etSaleCardAmount.getText().toString().trim();
                    // An empty sale-amount text counts as 0, which sends a new member straight to
                    // saving in gotoPay.
                    currentPayAmount = TextUtils.isEmpty(saleAmountText) ? 0 : Double.parseDouble(saleAmountText);

                    // The throttle runs after validation, so fast taps still show validation
                    // toasts but cannot start two submissions within 1000 ms.
                    if (CommonUtils.isFasterClick(1000)) {
                        LogUtils.e(" 点击速度过快了 ");
                        return;
                    }

                    // A newly picked picture is uploaded first, and the upload's success handler
                    // then calls gotoPay.
                    if (!TextUtils.isEmpty(uploadImgPath)) {
                        uploadImg();
                    } else {
                        gotoPay();
                    }
                }
                break;
        }
    }

    private void gotoPay() {

        // Edit mode and zero amounts save directly. Code 005 uses the camera when the cashier flag
        // is 0 and the payment service when it is 1. Code 004 uses the payment service only when
        // the flag is 1. Any other code saves with that code as PaymentCode.
        if (memDetailsBean == null) {
            if (currentPayAmount == 0.0) {
                saveMemData("");
            } else {
                LoginBean loginBean = NewNakeApplication.getInstance().getLoginInfo();
                if (currentPayCode.equals("005")) {
                    int code = loginBean.getIsShangMiCashier();
                    if (code == 0) {
                        invokCameraScan();
                    } else if (code == 1) {
                        // The amount is converted to hundredths. BigDecimal.valueOf uses the
                        // double's shortest text, so 0.29 becomes 29, whereas plain double math
                        // gives 28.999… and would truncate to 28.
                        long fee = BigDecimal.valueOf(currentPayAmount).multiply(new BigDecimal("100")).longValue();
                        LogUtils.v(" 支付金额  " + fee);
                        String orderNumber = OrderCodeFactory.getOrderCode(fee);
                        LogUtils.v(" 当前生成的订单号: " + orderNumber);
                        consumePay("01", fee, orderNumber);
                    }
                } else if (currentPayCode.equals("004")) {
                    int code = loginBean.getIsShangMiCashier();
                    if (code == 1) {
                        long fee = BigDecimal.valueOf(currentPayAmount).multiply(new BigDecimal("100")).longValue();
                        LogUtils.v(" 支付金额  " + fee);
                        String orderNumber = OrderCodeFactory.getOrderCode(fee);
                        consumePay("00", fee, orderNumber);
                    } else if (code == 0) {
                        // When the flag is not 1, no payment is collected here, and the save
                        // records only the chosen PaymentCode.
                        saveMemData("");
                    } else {
                        saveMemData("");
                    }
                } else {
                    saveMemData("");
                }
            }

        } else {
            saveMemData("");
        }
    }

    private void scanCardId() {
        // The camera permission is requested first; a denial shows a toast, and a grant opens the
        // scanner in barcode mode under request 200.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            ToastUtil.show("权限授权失败");
                        } else {
                            Intent intent = new Intent(MemberRegistrationActivity.this, FullScreenScanActivity.class);
                            intent.putExtra("barcode", true);
                            startActivityForResult(intent, 200);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.v("  requestCode: " + requestCode + "  resultCode: " + resultCode);
        // Only RESULT_OK is handled, so cancelled pickers and scans leave the form unchanged.
        switch (resultCode) {
            case RESULT_OK:     //-1返回成功
                if (requestCode == 200) {  //扫描卡号
                    if (data != null) {
                        String result = data.getStringExtra("scan_result");
                        if (!TextUtils.isEmpty(result)) {
                            // Set by whichever scan icon was tapped: true targets the card-face
                            // number field, false targets the card number field.
                            if (isExternalCard) {
                                etCardNumber.setText(String.valueOf(result));
                                etCardNumber.setSelection(etCardNumber.length());
                            } else {
                                cardnumEdit.setText(String.valueOf(result));
                                cardnumEdit.setSelection(cardnumEdit.length());
                            }
                        }
                    }
                } else if (requestCode == 260) {  //选择促销员
                    if (data != null) {
                        // The previous selection is replaced only when data came back. An empty
                        // list clears the names shown.
                        selectedStaff.clear();
                        StringBuilder sb = new StringBuilder();
                        StringBuilder ids = new StringBuilder();
                        ArrayList<StaffAndClassBean> staffList = data.getParcelableArrayListExtra("StaffList");
                        if (staffList != null && staffList.size() > 0) {
                            selectedStaff.addAll(staffList);
                            boolean isNotFirst = false;
                            for (StaffAndClassBean bean : selectedStaff) {
                                if (isNotFirst) {
                                    sb.append(",");
                                    ids.append(",");
                                } else {
                                    isNotFirst = true;
                                }

                                // Staff holds the ids of all the selected staff joined with commas,
                                // in the order of their names shown. An empty result clears the
                                // text but leaves Staff unchanged.
                                ids.append(bean.getId());
                                uiParam.put("Staff", ids.toString());
                                String stafferName = bean.getStaffName();
                                sb.append(stafferName);
                            }
                        }

                        tvMembershipPromotion.setText(sb.toString());
                    }
                } else if(requestCode == 21){
                    if (data != null) {
                        String picturePath = data.getStringExtra("image_Path");
                        LogUtils.v(" picturePath: " + picturePath);
                        // The full file is decoded just for the preview; the path itself is what
                        // uploadImg later encodes.
                        Bitmap bm = BitmapFactory.decodeFile(picturePath);
                        ctivAddHeader.setImageBitmap(bm);
                        uploadImgPath = picturePath;
                    }
                } else if (requestCode == 203) {
                    if (data != null) {
                        String result = data.getStringExtra("scan_result");
                        LogUtils.v("  扫描结果 : " + result);
                        if (!TextUtils.isEmpty(result)) {
                            // The pattern also matches "", but the empty case has already been
                            // handled above. Only all-digit codes start a temp order.
                            if (isNumber(result)) {
                                createTempOrder(result);
                            } else {
                                ToastUtil.show("请扫有效的付款码");
                            }
                        } else {
                            ToastUtil.show("未获取到扫码内容");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds one row by type, tags it with fieldID, prefills value and adds it to llCustomFields.
     * Each layout must include et_custom_field_input, because paramsCheckGet reads every row's
     * value through that id.
     */
    private void createCustomField(String fieldID, String label, String mustInput, int type, int isFill, String value) {
        /*
         *   type: 1.文本  2.数字  3.日期  4.选项列表
         */
        LogUtils.v(" 字段Id  " + fieldID + " lable: " + label + "  fill:  " + isFill + "  type:   "
                + type + "   values:  " + mustInput);
        if (llCustomFields.getChildCount() == 0) {
            LogUtils.v("  一个都没有  ");
        } else {
            LogUtils.v("  已经有了 ");
        }

        View itemViews = null;
        switch (type) {
            case 1:         //文本型
                itemViews = View.inflate(this, R.layout.custom_field_text, null);
                itemViews.setTag(fieldID);
                TextView tablText = itemViews.findViewById(R.id.tv_lable_lable_name);
                tablText.setText(label);
                // isFill 0 means optional, so the red marker is hidden. Requiredness is not
                // enforced on submit.
                if (isFill == 0) {
                    TextView mustInputText = itemViews.findViewById(R.id.tv_is_must_red);
                    mustInputText.setVisibility(View.INVISIBLE);
                }

                final EditText input = itemViews.findViewById(R.id.et_custom_field_input);
                input.setText(value);

                llCustomFields.addView(itemViews);
                break;
            case 2:         //数字型
                itemViews = View.inflate(this, R.layout.custom_field_number, null);
                itemViews.setTag(fieldID);
                TextView tablText2 = itemViews.findViewById(R.id.tv_lable_lable_name);
                tablText2.setText(label);
                if (isFill == 0) {
                    TextView mustInputText = itemViews.findViewById(R.id.tv_is_must_red);
                    mustInputText.setVisibility(View.INVISIBLE);
                }
                final EditText inputName2 = itemViews.findViewById(R.id.et_custom_field_input);
                inputName2.setText(value);
                llCustomFields.addView(itemViews);
                break;
            case 3:         //日期型
                itemViews = View.inflate(this, R.layout.custom_field_date, null);
                itemViews.setTag(fieldID);
                TextView tablText3 = itemViews.findViewById(R.id.tv_lable_lable_name);
                tablText3.setText(label);
                if (isFill == 0) {
                    TextView mustInputText = itemViews.findViewById(R.id.tv_is_must_red);
                    mustInputText.setVisibility(View.INVISIBLE);
                }
                final EditText inputDate = itemViews.findViewById(R.id.et_custom_field_input);
                inputDate.setText(value);
                // Date rows open a picker on tap and write the result as yyyy-MM-dd.
                inputDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(MemberRegistrationActivity.this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                String setDate = formatter.format(date);
                                if (!TextUtils.isEmpty(setDate)) {
                                    inputDate.setText(setDate);
                                }
                            }
                        });
                        timePickerBuilder.setSubmitColor(Color.parseColor("#6fe2b8"))
                                .setCancelColor(Color.parseColor("#6fe2b8"))
                                .setType(new boolean[]{true, true, true, false, false, false})//显示-年月日
                                .build().show();
                    }
                });
                llCustomFields.addView(itemViews);
                break;
            case 4:         //选项型
                itemViews = View.inflate(this, R.layout.custom_field_option, null);
                itemViews.setTag(fieldID);
                TextView tablText5 = itemViews.findViewById(R.id.tv_lable_lable_name);
                tablText5.setText(label);
                if (isFill == 0) {
                    TextView mustInputText = itemViews.findViewById(R.id.tv_is_must_red);
                    mustInputText.setVisibility(View.INVISIBLE);
                }
                final EditText inputOption = itemViews.findViewById(R.id.et_custom_field_input);
                inputOption.setText(value);
                // String.split takes a regex, so the pipe has to be escaped. Example: "A|B|C"
                // gives three options; a string without a pipe gives a single option.
                final String[] vauleStrs = mustInput.split("\\|");
                inputOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new MaterialDialog.Builder(MemberRegistrationActivity.this)
                                .title("请选择")
                                .positiveText("确认")
                                .negativeText("取消")
                                .items(vauleStrs)
                                .itemsCallback(new MaterialDialog.ListCallback() {
                                    @Override
                                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                        LogUtils.v("  " + position + "    " + text);
                                        inputOption.setText(text);
                                    }
                                })
                                .show();
                    }
                });
                llCustomFields.addView(itemViews);
                break;
            // An unknown type adds no row, so that field is neither shown nor sent.
            default:
                LogUtils.e(" 类型未知  ");
        }
    }

    /**
     * 上传图片提交
     */
    public void uploadImg() {

        // Called only when a path is set, but the guard stops an empty path from being posted.
        if (TextUtils.isEmpty(uploadImgPath)) {
            ToastUtil.show("没有获取到上传图片路径");
            return;
        }
        showLoading();

        Map<String, String> params = new HashMap<>();
        // The file is sent as Base64 with Type 2 and a fixed file name.
        String base64Code = Base64Utils.fileEncoder(uploadImgPath);
        params.put("Type", "2");
        params.put("ImgData", base64Code);
        params.put("FileName", "memheader.jpg");
        NetClient.postJsonAsyn("UploadImg", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int response, BaseResult<String, String, String> result) {
                LogUtils.d("  成功了 ");
                // The server's answer replaces the Avatar that paramsCheckGet stored. The loading
                // view stays up into gotoPay, and saveMemData shows and hides it again.
                uiParam.put("Avatar", result.getData());
                gotoPay();
            }

            @Override
            public void onFailure(int response, String errorMsg) {
                hideLoading();
                ToastUtil.show(errorMsg);
            }
        });

    }

    public void checkRecommend() {
        // With an empty field, the field's hint is shown as the prompt and no search runs.
        String recommend = etRecommend.getText().toString().trim();
        if (TextUtils.isEmpty(recommend)) {
            ToastUtil.show(etRecommend.getHint().toString());
            return;
        }
        // Clearing first means that until a search succeeds, a required referer fails with "请验证".
        refererCardID = "";
        showLoading();

        Map<String, String> params = new HashMap<>();
        // Searches the first page of up to 20 cards matching the typed text.
        params.put("SearchCriteria", recommend);
        params.put("Type", "0");
        params.put("Page", "1");
        params.put("Row", "20");
        NetClient.postJsonAsyn("SearchMemCardList", params, new NetClient.ResultCallback<BaseResult<List<MemCardBean>, String, String>>() {
            @Override
            public void onSuccess(int response, BaseResult<List<MemCardBean>, String, String> result) {

                hideLoading();
                LogUtils.d("  成功了 ");
                MemCardBean memCardBean = null;
                if (result != null) {
                    if (result.getData() != null) {
                        if (result.getData().size() > 0) {
                            // A referer is accepted only when exactly one card matches; zero or
                            // several matches both report that no member was found.
                            if (result.getData().size() == 1) {
                                memCardBean = result.getData().get(0);
                            }
                        }
                    }
                }

                if (memCardBean != null) {
                    refererCardID = memCardBean.getId();
                    if (refererCardID == null) {
                        refererCardID = "";
                    }
                    // On success, the typed text is replaced with the matched member's name, and
                    // the id is kept for the save.
                    if (!TextUtils.isEmpty(refererCardID)) {
                        etRecommend.setText(memCardBean.getCardName());
                        etRecommend.setSelection(etRecommend.length());
                        ToastUtil.show("推荐人验证成功");
                    }
                } else {
                    ToastUtil.show("未找到会员信息");
                }
            }

            @Override
            public void onFailure(int response, String errorMsg) {
                hideLoading();
                ToastUtil.show(errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The shared swipe reader, NetStateReceiver and pay factory are cleared of this screen's
        // callbacks, so none of them calls back into a finished activity.
        nfcManager_ = null;

        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();

        NetStateReceiver.getInstance().setCallback(null);
        tipDialog = null;

        if (payInterfaceCallBack != null) {
            LuckPayFactory.getInstance().setPayInterfaceCallBack(null);
        }

        super.onDestroy();
    }

    private void createPayMethodsDialog() {
        // Nothing opens when no payment method has a name.
        if (payMethods.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title("选择支付方式")
                    .items(payMethods)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            tvPaymethod.setText(text);

                            for (PaymentConfigBean config : paymentConfigBeanList) {
                                // The chosen name is matched back to its config; if two configs
                                // share a name, the later one's code wins.
                                if (config.getName().equals(text)) {
                                    currentPayCode = config.getCode();
                                }
                            }
                        }
                    })
                    .show();
        }
    }

    public boolean isNumber(String str) {
        // "*" allows zero digits, so the empty string also counts as a number.
        Pattern pattern = Pattern.compile("[0-9]*"); //正则表达式
        Matcher isNum = pattern.matcher(str);  //匹配字符串
        return isNum.matches();
    }

    private void initTimePicker() {
        // The formatters add a trailing space, which Double.parseDouble trims before parsing, so
        // today's year, month and day come out as plain ints.
        Date TimeDate = new Date(System.currentTimeMillis());
        SimpleDateFormat formatterYear = new SimpleDateFormat("yyyy ");
        SimpleDateFormat formatterMonth = new SimpleDateFormat("MM ");
        SimpleDateFormat formatterDay = new SimpleDateFormat("dd ");
        int currentYear = (int) Double.parseDouble(formatterYear.format(TimeDate));
        int currentMonth = (int) Double.parseDouble(formatterMonth.format(TimeDate));
        int currentDay = (int) Double.parseDouble(formatterDay.format(TimeDate));

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here and currentMonth - 1 below keep the
        // range from the start year up to today.
        startDate.set(1920, 0, 1);//从1920年1月1日开始
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear, currentMonth - 1, currentDay);//到现在日期
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                long select = date.getTime();
                long currentTime = System.currentTimeMillis();
                // Any selection later than now is refused with a toast, and the stored birthday is
                // left unchanged.
                if (select <= currentTime) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String setDate = formatter.format(date);
                    if (!TextUtils.isEmpty(setDate)) {
                        // The birthday is kept as yyyy-MM-dd in uiParam, where paramsCheckGet
                        // reads it and getRegistParams splits it.
                        uiParam.put("Birthday", setDate);
                        birthday.setText(setDate);
                    }
                } else {
                    ToastUtil.show("生日不能选择未来日期");
                }
            }
        });
        pvTime.setSubmitColor(Color.parseColor("#6fe2b8"))
                .setCancelColor(Color.parseColor("#6fe2b8"))
                .setType(new boolean[]{true, true, true, false, false, false})//显示-年月日
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build().show();
    }

    /**
     * tempOrderTableId holds the id of the server temp order for deleteTempOrder.
     * cacheManagerTradeNo holds the locally cached order that saveMemData removes on success.
     * currentPayAmount is the sale amount set on confirm.
     */
    private String tempOrderTableId;
    private String cacheManagerTradeNo;
    private double currentPayAmount;

    /**
     * Sends the registration data along with the scanned pay code as a server temp order. The
     * answer decides between saving, polling QueryPay, or failing.
     */
    private void createTempOrder(String barcode) {
        Map<String, String> params_Data = getRegistParams("");
        Gson gson = new Gson();
        String paramsData_Json = gson.toJson(params_Data);

        Map<String, String> params = new HashMap<String, String>();
        params.put("OrderType", String.valueOf(20));
        params.put("Data", paramsData_Json);
        params.put("PayMoney", String.valueOf(currentPayAmount));
        params.put("AuthNo", barcode);

        // Cleared before the request, so a failure cannot delete an earlier temp order.
        tempOrderTableId = "";
        NetClient.postJsonAsyn("OnlinePayTempOrder", params, new NetClient.ResultCallback<BaseResult<HttpPayRes, String, String>>() {
            @Override
            public void onSuccess(int response, BaseResult<HttpPayRes, String, String> result) {
                hideLoading();
                // Failure is the default. Return 01 with result 01 and a trade number succeeds;
                // result 03 with a trade number means polling; result 02, another result or a null
                // result fails and deletes the temp order.
                boolean isFailure = true;
                boolean isSuancess = false;
                String out_trade_no = null;
                String pay_type = "";
                if (result != null && result.getData() != null) {
                    HttpPayRes payRes = result.getData();
                    tempOrderTableId = payRes.getTempOrderTableId();

                    String returnCode = payRes.getReturn_code();
                    // An empty return code fails and deletes the temp order. A return code other
                    // than 01 or 02 fails without deleting.
                    if (TextUtils.isEmpty(returnCode)) {
                        deleteTempOrder();
                        isFailure = true;
                    } else {
                        if (returnCode.equals("01")) {
                            String resultCode = payRes.getResult_code();
                            if (resultCode != null) {
                                if (resultCode.equals("01")) {
                                    out_trade_no = payRes.getOut_trade_no();
                                    if (!TextUtils.isEmpty(out_trade_no)) {
                                        isSuancess = true;
                                        isFailure = false;
                                    }
                                } else if (resultCode.equals("02")) {
                                    // A declined payment (result 02) is logged to the server
                                    // before the temp order is deleted.
                                    NetClient.uploadLog(NewNakeApplication.getInstance().getLoginInfo().getCompCode(), "OnlinePayTempOrder", params, result, response, "");
                                    isFailure = true;
                                    deleteTempOrder();
                                } else if (resultCode.equals("03")) {
                                    out_trade_no = payRes.getOut_trade_no();
                                    if (!TextUtils.isEmpty(out_trade_no)) {
                                        isFailure = false;
                                        isSuancess = false;
                                    }
                                } else {
                                    isFailure = true;
                                    deleteTempOrder();
                                }

                                if (!isFailure) {
                                    pay_type = payRes.getPay_type();
                                }
                            } else {
                                isFailure = true;
                                deleteTempOrder();
                            }
                        } else if (returnCode.equals("02")) {
                            isFailure = true;
                            deleteTempOrder();
                        }
                    }

                    // On failure, the server message is shown, or a default one when it is empty.
                    // The pending case polls, and a success saves with the trade number.
                    if (isFailure) {
                        String msg = payRes.getReturn_msg();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "支付失败，请稍后重试";
                        }
                        ToastUtil.showLongToast(getBaseContext(), msg);
                    } else if (!isSuancess) {
                        doThirdpartyPayQuery(out_trade_no, pay_type, 0);
                    } else {
                        // The pay type the server reports replaces the picked code, so PaymentCode
                        // records the method that was actually used.
                        currentPayCode = pay_type;
                        saveMemData(out_trade_no);
                    }
                }
            }

            @Override
            public void onFailure(int response, String errorMsg) {
                hideLoading();
                // Transport failures are logged with the request params and no result.
                NetClient.uploadLog(NewNakeApplication.getInstance().getLoginInfo().getCompCode(), "OnlinePayTempOrder", params, null, response, errorMsg);
                deleteTempOrder();
                ToastUtil.show(errorMsg);
            }
        });
    }

    private void invokCameraScan() {
        // The payment-code scan returns under request 203, where digit-only codes go to
        // createTempOrder.
        RxPermissions rxPermission = new RxPermissions(MemberRegistrationActivity.this);
        rxPermission
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            Toast.makeText(MemberRegistrationActivity.this, "权限授权失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(MemberRegistrationActivity.this, FullScreenScanActivity.class);
                            startActivityForResult(intent, 203);
                        }
                    }
                });
    }

    private void deleteTempOrder() {
        // Nothing is sent without a stored temp-order id; the id is cleared only after the server
        // confirms the delete.
        if (!TextUtils.isEmpty(tempOrderTableId)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("OutTradeNo", tempOrderTableId);
            NetClient.postJsonAsyn("DeleteOrderTemp", params, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                @Override
                public void onSuccess(int response, BaseResult<String, String, String> result) {
                    LogUtils.v(" 删除临时订单成功了  ");
                    tempOrderTableId = "";
                }

                @Override
                public void onFailure(int response, String errorMsg) {
                    hideLoading();
                    NetClient.uploadLog(NewNakeApplication.getInstance().getLoginInfo().getCompCode(), "DeleteOrderTemp", params, null, response, errorMsg);
                    ToastUtil.show(errorMsg);
                }
            });
        }
    }

    /**
     * Polls QueryPay for one trade. Result 01 saves the member, result 02 logs and deletes the
     * temp order, and result 03 queries again at once with num + 1. Other or missing codes fail
     * with a message.
     */
    private void doThirdpartyPayQuery(final String finalTradeNo, final String finalPay_type, final int num) {
        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("OutTradeNo", finalTradeNo);
        params1.put("PayType", finalPay_type);
        showLoading();
        NetClient.postJsonAsyn("QueryPay", params1, new NetClient.ResultCallback<BaseResult<HttpPayRes, String, String>>() {
            @Override
            public void onSuccess(int response, BaseResult<HttpPayRes, String, String> result2) {
                hideLoading();
                boolean isSuancess = false;
                boolean isFailure = true;
                boolean queryAgain = false;
                HttpPayRes payRes2 = null;
                if (result2 != null) {
                    payRes2 = result2.getData();
                    if (payRes2 != null) {
                        String return_code2 = payRes2.getReturn_code();
                        if (return_code2 != null) {
                            if (return_code2.equals("01")) {
                                String result_code2 = payRes2.getResult_code();
                                if (result_code2 != null) {
                                    if (result_code2.equals("01")) {
                                        isSuancess = true;
                                        isFailure = false;
                                    } else if (result_code2.equals("02")) {
                                        isFailure = true;
                                        queryAgain = false;
                                        NetClient.uploadLog(NewNakeApplication.getInstance().getLoginInfo().getCompCode(), "QueryPay", params1, result2, response, "");
                                        deleteTempOrder();
                                    } else if (result_code2.equals("03")) {
                                        isFailure = false;
                                        queryAgain = true;
                                    } else {
                                        deleteTempOrder();
                                        isFailure = true;
                                        queryAgain = false;
                                    }
                                }
                            }
                        }
                    }
                }

                // Data without a usable return code stays a failure and shows the default message,
                // without deleting the temp order.
                if (isFailure) {
                    String msg = null;
                    if (payRes2 != null) {
                        msg = payRes2.getReturn_msg();
                    }

                    if (msg == null) {
                        msg = "支付失败，请稍后重试";
                    }
                    ToastUtil.showLongToast(getBaseContext(), msg);
                } else if (isSuancess) {
                    // As in createTempOrder, the reported pay type becomes PaymentCode before
                    // saving.
                    currentPayCode = finalPay_type;
                    saveMemData(finalTradeNo);
                } else if (queryAgain) {
                    doThirdpartyPayQuery(finalTradeNo, finalPay_type, num + 1);
                }
            }

            @Override
            public void onFailure(int response, String errorMsg) {
                hideLoading();
                NetClient.uploadLog(NewNakeApplication.getInstance().getLoginInfo().getCompCode(), "QueryPay", params1, null, response, errorMsg);
                ToastUtil.show(errorMsg);
                deleteTempOrder();
            }
        });
    }

    /**
     * Builds the save request from uiParam. Keys that paramsCheckGet never filled go in as null
     * values.
     */
    private Map<String, String> getRegistParams(String tradeNo) {
        Map<String, String> params = new HashMap<>();
        // A new member is sent with an empty Id and the password; an edit sends the member's Id
        // and no password.
        if (memDetailsBean == null) {
            params.put("Id", "");
            params.put("PassWord", uiParam.get("PassWord"));
        } else {
            params.put("Id", memDetailsBean.getId());
        }
        params.put("CardID", uiParam.get("CardID"));
        params.put("CardName", uiParam.get("CardName"));
        params.put("Mobile", uiParam.get("Mobile"));
        params.put("LevelID", uiParam.get("LevelID"));
        params.put("ShopID", uiParam.get("ShopID"));
        params.put("Sex", uiParam.get("Sex"));
        params.put("IdentityCode", uiParam.get("IdentityCode"));

        // A yyyy-MM-dd birthday, or the "0-0-0" default, splits into three parts and is sent as
        // separate year, month and day values. Example: "0-0-0" → year "0", month "0", day "0".
        int birType = 0;
        String birStr = uiParam.get("Birthday");
        if (birStr != null) {
            String[] birElement = birStr.split("-");
            if (birElement != null && birElement.length >= 3) {
                birType = 1;
                params.put("BirthdayYear", birElement[0]);      //年月日
                params.put("BirthdayMonth", birElement[1]);
                params.put("BirthdayDay", birElement[2]);
            }
        }

        //默认
        params.put("BirthdayType", uiParam.get(""));
        if (birType == 0) {                   //传默认值
            params.put("BirthdayYear", uiParam.get(""));
            params.put("BirthdayMonth", uiParam.get(""));
            params.put("BirthdayDay", uiParam.get(""));
        }

        params.put("Avatar", uiParam.get("Avatar"));
        params.put("Referer", uiParam.get("RefererCardID"));
        params.put("Staff", uiParam.get("Staff"));
        params.put("Address", uiParam.get("Address"));
        params.put("Remark", uiParam.get("Remark"));
        params.put("Point", uiParam.get("Point"));
        params.put("CardMoney", uiParam.get("CardMoney"));
        params.put("PlateNumber", uiParam.get("PlateNumber"));
        params.put("RegSource", "3");
        params.put("OutCardID", uiParam.get("OutCardID"));
        params.put("WeChatCode", "");
        params.put("Money", uiParam.get("Money"));

        // The custom values are those collected by the last paramsCheckGet call, serialized as a
        // JSON array.
        params.put("CustomFields", gSon.toJson(customFieldsValues));

        // PaymentCode and OutTradeNo are added only when non-empty, so a direct save sends neither
        // a trade number nor an empty code.
        if (!TextUtils.isEmpty(currentPayCode)) {
            params.put("PaymentCode", currentPayCode);
        }

        if (!TextUtils.isEmpty(tradeNo)) {
            params.put("OutTradeNo", tradeNo);
        }

        return params;
    }

    /**
     * fee is already in hundredths. The request asks the payment app to poll, show progress and
     * the result, print and speak, and then hands the JSON to callPayment.
     */
    private void consumePay(String appType, final Long fee, final String orderNumber) {
        //创建request
        Request request = new Request();
        request.appType = appType;
        request.transType = "00";
        request.amount = fee;
        request.appId = getPackageName();
        request.orderId = orderNumber;
        request.businessId = "";
        request.orderInfo = "";
        request.payCode = "";

        Config config = new Config();
        config.pollingType = "polling";
        config.processDisplay = true;
        config.resultDisplay = true;
        config.printTicket = true;
        config.voiceBroadcast = true;
        config.printIdType = "";
        config.remarks = "";
        request.config = config;

        String PRT = new Gson().toJson(request);
        LogUtils.v("v", "  PRINT: " + PRT);
        callPayment(PRT,orderNumber);
    }

    /**
     * 根据支付参数发起收银请求
     *
     * @param request 收银请求参数 Json字符串
     */
    protected void callPayment(final String request,final String orderNumber) {
        LogUtils.i("paylog", "callPayment：" + request);
        // An empty request is refused before anything reaches the payment service.
        if (TextUtils.isEmpty(request)) {
            LogUtils.e(" 请求信息不能为空");
            ToastUtil.show("请求信息不能为空");
            return;
        }

        // Records the order in progress; onReceive clears it when it sees a success code.
        sunmiTempOrderId = orderNumber;

        PaymentService.getInstance().callPayment(request, new PaymentService.PaymentCallback() {
            @Override
            public void callFail() {
                //支付失败
                LogUtils.e("paylog", "callFail");
                // The service is initialised again before the retry prompt. Retrying resends the
                // same JSON and order number.
                PaymentService.getInstance().init(getApplication());
                showTransTip("用户提示", "交易失败请重试", orderNumber, 0, new OnDialogBtnClickListener() {
                    @Override
                    public void onDialogButtonClick(boolean isSure, String orderIDStr) {
                        LogUtils.v(" param: " + orderIDStr);
                        if (isSure) {
                            callPayment(request, orderNumber);
                        }
                    }
                });
            }

            @Override
            public void callSuccess() {
                //支付成功
                LogUtils.i("paylog", "callSuccess");
                //同步保存订单到本地
                saveOrderTempLocal(orderNumber);
            }
        });
    }


    private void showTransTip(String title, String tipStr, String orderNumber, int transTipType, final OnDialogBtnClickListener dialogCallBack) {
        // The dialog is created once, with cancelling disabled, and its content view is replaced
        // on every call.
        if (tipDialog == null) {
            tipDialog = new MDialog(this, R.style.MyDialog);
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
        }

        Window dialogWindow = tipDialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_custom);
        TextView tv_title = (TextView) dialogWindow.findViewById(com.fn.sdk.R.id.tv_title);
        TextView tv_tip_word = (TextView) dialogWindow.findViewById(R.id.tv_tip_word);
        RoundTextView rtvNotSure = (RoundTextView) dialogWindow.findViewById(R.id.rtv_not_sure);
        RoundTextView rtvContact = (RoundTextView) dialogWindow.findViewById(R.id.rtv_contact);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        if (!TextUtils.isEmpty(tipStr)) {
            tv_tip_word.setText(tipStr);
        }

        rtvNotSure.setVisibility(View.VISIBLE);
        // Type 0 offers retry, type 1 offers query, and type 2 shows only a confirm button; any
        // other value leaves the button texts as the layout sets them.
        switch (transTipType) {
            case 0:
                rtvNotSure.setText("取消");
                rtvContact.setText("重试");
                break;
            case 1:
                rtvNotSure.setText("取消");
                rtvContact.setText("查询");
                break;
            case 2:
                rtvNotSure.setText("取消");
                rtvNotSure.setVisibility(View.GONE);
                rtvContact.setText("确认");
                break;
        }

        rtvNotSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons dismiss the dialog before calling back, so a callback that starts
                // another prompt can show it again.
                tipDialog.dismiss();
                if (dialogCallBack != null) {
                    dialogCallBack.onDialogButtonClick(false, orderNumber);
                }
            }
        });

        rtvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
                //再试一次
                if (dialogCallBack != null) {
                    LogUtils.v(" 确认了，需要再试一次 ");
                    dialogCallBack.onDialogButtonClick(true, orderNumber);
                }
            }
        });
        tipDialog.show();
    }

    //同步保存订单到本地
    private void saveOrderTempLocal(String orderNumber) {

        // Recorded so that saveMemData's success handler deletes this cached order.
        cacheManagerTradeNo = orderNumber;

        Gson gson = new Gson();
        Map<String, String > orderInfoParams =  getRegistParams("");
        String orderInfoJson = gson.toJson(orderInfoParams);

        // The login is read from the local cache under a fixed key. When it is missing, the order
        // is still stored, with "unknow" as the company and account.
        LoginBean loginBean = CacheManager.getInstance().getLoginData("v8frontcashclientlogin");
        if (loginBean != null) {
            CacheManager.getInstance().insertOrderData(0, orderNumber,
                    orderInfoJson, 20, loginBean.getCompCode(), loginBean.getMasterAccount());
        } else {
            LogUtils.e(" !!!!!!!!!!!!!!! error should never happen !");
            CacheManager.getInstance().insertOrderData(0, orderNumber,
                    orderInfoJson, 20, "unknow", "unknow");
        }
    }

    /**
     * Launches the L3 app through its action intent with the amount in hundredths and a new order
     * number. Before launching, it uploads the order supplement, and the result returns through
     * sunmil3back.
     */
    private void SunmiL3(double unionPayAmount, int paymentType) {
        LogUtils.d(" unionPayAmount:  " + unionPayAmount + "    paymentType:  " + paymentType);

        String scheme = "sunmi.payment.L3";
        LogUtils.v("  测试一下 " + scheme);

        Intent intent = new Intent(scheme);

        intent.putExtra("transType", 0);//交易类型

        intent.putExtra("paymentType", paymentType);//支付类型

        BigDecimal multiplier = new BigDecimal("100");
        BigDecimal amount = BigDecimal.valueOf(unionPayAmount);
        // Rounds half-up to two decimals before scaling. Example: 12.345 → 12.35 → 1235.
        amount = amount.setScale(2, BigDecimal.ROUND_HALF_UP);
        amount = amount.multiply(multiplier);
        long lastresult = amount.longValue();
        LogUtils.v(" lastresult: " + lastresult);

        try {
            intent.putExtra("amount", lastresult);     //消费金额
        } catch (Exception e) {
            ToastUtil.show("消费金额填写错误");
            return;
        }

        String createOrderNo = OrderCodeFactory.getOrderCode(lastresult);
        LogUtils.v(" 当前生成的订单号: " + createOrderNo);
        intent.putExtra("transId", createOrderNo);//交易单号
        intent.putExtra("appId", getPackageName());
        // The app is started only when some activity resolves the intent; otherwise a toast
        // reports that L3 is not installed.
        if (isIntentExisting(intent, this)) {
            saveOrderTempLocal(lastresult, createOrderNo);
            LogUtils.f(" 正式开始启动 L3 , createOrderNo: " + createOrderNo);
            startActivity(intent);
        } else {
            ToastUtil.show("此机器上没有安装L3应用");
        }
    }

    public boolean isIntentExisting(Intent intent, Context context) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is
        // what startActivity needs.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }

    protected void registerResultReceiver() {
        // callback receives a JSON result for onReceive, while sunmil3back receives the L3 result
        // intent.
        NetStateReceiver.getInstance().setCallback(new NetStateReceiver.ResultCallback() {
            @Override
            public void callback(String resCode) {
                onReceive(resCode);
            }

            @Override
            public void sunmil3back(Intent data) {
                if (data != null) {
                    int ret = data.getIntExtra("resultCode", -1);//处理成功或失败信息
                    //ret==0时，代表交易成功，其他失败
                    if (ret == 0) {
                        String cardNo = data.getStringExtra("transId");
                        LogUtils.v(" cardNo:  " + cardNo);
                        // The returned transId becomes OutTradeNo, and the payment code is fixed
                        // to 004.
                        if (!TextUtils.isEmpty(cardNo)) {
                            currentPayCode = "004";
                            saveMemData(cardNo);
                        } else {
                            ToastUtil.show("支付异常，交易失败!");
                        }
                    } else {
                        String msg = data.getStringExtra("errorMsg");//不为0时，返回具体的错误信息
                        ToastUtil.show("支付异常，交易失败! " + msg);
                    }
                } else {
                    ToastUtil.show("支付异常，交易失败!");
                }
            }
        });
    }


    private void onReceive(String message) {
        //解析结果
        Gson gson = new Gson();
        // The message is a JSON Response; its result code picks between saving, a query prompt, a
        // duplicate warning, and showing the message.
        Response res = gson.fromJson(message, Response.class);
        String resultCode = res.getResultCode();

        String resultMsg = res.getResultMsg();

        switch (resultCode) {
            case "T00":        //交易正常
            case "D05":
                LogUtils.v(" 本界面订单号 " + sunmiTempOrderId);
                LogUtils.v("info", " 交易成功 " + res.getOrderId());
                sunmiTempOrderId = "";
                String cardCode = "";
                // Each platform string maps to a payment code. Any other platform leaves the code
                // empty, so PaymentCode is omitted from the save.
                if (res.getPlatform().equals("wxpay")) {
                    cardCode = "010";
                } else if (res.getPlatform().equals("alipay")) {
                    cardCode = "020";
                } else if (res.getPlatform().equals("card")) {
                    cardCode = "004";
                }

                currentPayCode = cardCode;
                saveMemData(res.getOrderId());
                break;
            case "D01":
            case "D07":
            case "F01":
            case "F02":
            case "Q02":
            case "Q04":
            case "Q07":
            case "D11":
            case "Q14":
            case "S01":
            case "S02":
            case "S03": {
                //提示查询交易状态
                showTransTip("交易提示", "交易异常请查询交易状态", res.getOrderId(), 1, new OnDialogBtnClickListener() {
                    @Override
                    public void onDialogButtonClick(boolean isSure, String orderIDStr) {
                        LogUtils.v(" param: " + orderIDStr);
                        if (isSure) {
                            // Queries the order reported in this response; the query answer
                            // arrives back in this method.
                            queryOrder(res.getOrderId());
                        } else {
                            LogUtils.v(" 用户取消了 ");
                        }
                    }
                });
            }
            break;
            case "Q09":
                //重复交易
                ToastUtil.show("请勿重复交易");
                break;
            default: {
                LogUtils.v("info", "  resultMsg:   " + resultMsg);
                showTransTip("交易提示", resultMsg, res.getOrderId(), 2, new OnDialogBtnClickListener() {
                    @Override
                    public void onDialogButtonClick(boolean isSure, String orderIDStr) {
                        LogUtils.v(" param: " + orderIDStr);
                        // Either button deletes this order's local cache entry, because the
                        // default dialog offers only confirm.
                        CacheManager.getInstance().delOrderById(res.getOrderId());
                    }
                });
            }
            break;
        }
    }

    private void queryOrder(String orderNumber) {
        //创建request
        Request request = new Request();
        // transType A2 with only the order id asks about an existing order; the query goes through
        // callPayment like a payment.
        request.transType = "A2";
        request.appId = getPackageName();
        request.orderId = orderNumber;

        String PRT = new Gson().toJson(request);
        LogUtils.v("v", "  PRINT: " + PRT);
        callPayment(PRT,orderNumber);
    }

    @SuppressLint("MissingPermission")
    private String getSN() {
        String serial = "";
        // Below API 26 the static field is used. From API 26, Build.getSerial needs a phone-state
        // permission at runtime, and the annotation only silences the lint check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            serial = Build.SERIAL;
        } else {
            serial = Build.getSerial();
        }
        return serial;
    }

    //上传订单补充信息
    private void saveOrderTempLocal(long total_fee, String orderID) {

        // The registration params carry orderID as OutTradeNo. They are embedded as JSON inside
        // the supplement, which is compressed with GZIP and uploaded through NetClient.
        Map<String, String > orderInfoParams =  getRegistParams(orderID);
        String orderInfoJson = gSon.toJson(orderInfoParams);

        Gson gson = new Gson();
        LoginBean loginBean = CacheManager.getInstance().getLoginData("v8frontcashclientlogin");
        PayReqContent req = new PayReqContent();
        loginBean = CacheManager.getInstance().getLoginData("v8frontcashclientlogin");
        req.setMerchant_no(loginBean.getMerchantCode());
        req.setTerminal_id(loginBean.getTerminalID());
        // Terminal time is the current local time formatted as yyyyMMddHHmmss.
        req.setTerminal_time(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        req.setTotal_fee(String.valueOf(total_fee));
        req.setSystemType(3);
        req.setOrderType(20);
        req.setCompCode(loginBean.getCompCode());
        req.setOut_trade_no(orderID);
        req.setSN(getSN());

        LogUtils.i("============================");

        OrderSupplement orderSupp = new OrderSupplement();
        orderSupp.setOrderType(String.valueOf(20));
        orderSupp.setOutTradeNo(orderID);
        orderSupp.setCompCode(loginBean.getCompCode());
        orderSupp.setOrderInfoJson(orderInfoJson);
        orderSupp.setMasterAccount(loginBean.getMasterAccount());
        orderSupp.setSN(getSN());
        orderSupp.setMachine(android.os.Build.MODEL);
        String qiantaojson = gson.toJson(orderSupp);
        LogUtils.v(" qiantaojson: " + qiantaojson);
        req.setOrderInfo(GZIPUtil.compress(qiantaojson));

        NetClient.getInstance().uploadBlankReqData(req);
    }
}
