/*
 * Confirms and submits a count-based consumption order for a member passed in the intent, and lets
 * the user pick commission staff for the whole order and for each product. onCreate reads the
 * "member" and "list" extras, the security-password switch from the login info and the local-print
 * setting from the cache, then wires the click handlers. The consume button either goes straight
 * to consumeNow with an empty password, or opens a password dialog whose OK goes through
 * verifyPassword and then consumeNow with the same password. consumeNow serializes the order, the
 * product details and the order-level staff into JSON strings and posts them, then opens the
 * success screen and may print. Staff pickers come back through onActivityResult: request 1000
 * updates the product held in currentGoodBean, 2000 replaces dillStaffs, and a RESULT_OK on 3000
 * closes this screen with RESULT_OK.
 */
package com.lanrobex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.data.bean.HXStasffBean;
import com.lanrobex.app.data.bean.LocalPrintParams;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.request.ConsumeOrderBean;
import com.lanrobex.app.net.http.request.ProductConsumeDetail;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.BillPrintBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.net.http.response.ShowGoodsBean;
import com.lanrobex.app.net.http.response.StaffAndClassBean;
import com.lanrobex.app.net.http.response.SysArgumentsBean;
import com.lanrobex.app.ui.view.WrapListView;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.common.util.OnNoDoubleClickListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.db.CacheManager;
import com.suke.widget.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimesDillNowActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctiv_mem_header)
    AvatarImageView ctivMemHeader;
    @BindView(R.id.tv_mem_name_short)
    TextView tvMemNameShort;
    @BindView(R.id.text)
    RoundTextView text;
    @BindView(R.id.tv_mem_name)
    TextView tvMemName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_mem_phone)
    TextView tvMemPhone;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.lv_product)
    WrapListView lvProduct;
    @BindView(R.id.ll_dillstaffs)
    LinearLayout llDillstaffs;
    @BindView(R.id.ll_dillstaffclick)
    LinearLayout llDillstaffclick;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.small_ticket)
    SwitchButton smallTicket;
    @BindView(R.id.rl_printset)
    RelativeLayout rlPrintset;
    /**
     * Renders productList directly, so staff lists changed in place on its items show up after
     * notifyDataSetChanged without rebuilding the adapter.
     */
    private TimeProductAdapter timeProductAdapter;
    /**
     * Filled once from the "list" extra; getGoodsDetail reads each item's selected staff, which
     * onActivityResult edits in place.
     */
    private List<ShowGoodsBean> productList = new ArrayList<>();
    /**
     * Every later step depends on this being non-null; when the "member" extra is missing,
     * onCreate wires no listeners and leaves the screen inert.
     */
    private MemCardBean currentMember;
    /**
     * Assigned only in onCreate before setDillStaffs runs; both setDillStaffs and the adapter's
     * convert inflate their staff labels with it.
     */
    private LayoutInflater inflater;
    /**
     * Order-level commission staff, sent as the "Staffs" field and replaced wholesale by the
     * request 2000 result.
     */
    private ArrayList<StaffAndClassBean> dillStaffs = new ArrayList<>();
    /**
     * Produces a 14-digit local time string with no separators, used only for the order's
     * CreateTime.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    private Gson gsonUtil = new Gson();
    /**
     * Created lazily on the first password prompt and reused afterwards; its content view is set
     * again on each show.
     */
    private MDialog pwdDialog;
    /**
     * Stays false unless the login info, its system arguments and IsEnableSecurityPwd == 1 are all
     * present, so missing settings skip the password step.
     */
    private boolean needSecurityPwd = false;
    /**
     * Set when a product's staff picker opens with request 1000, and reset to null once that
     * result is handled.
     */
    private ShowGoodsBean currentGoodBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_timedillnow);
        ButterKnife.bind(this);
        // initToolbar returns the toolbar view whose title child is looked up here.
        TextView title = initToolbar(toolbar).findViewById(R.id.title);
        title.setText("确认订单");
        currentMember = getIntent().getParcelableExtra("member");
        if (currentMember != null) {
            inflater = LayoutInflater.from(this);
            LoginBean logininfo = NewNakeApplication.getInstance().getLoginInfo();
            if (logininfo != null) {
                SysArgumentsBean sysArg = logininfo.getSysArguments();
                if (sysArg != null) {
                    needSecurityPwd = sysArg.getIsEnableSecurityPwd() == 1;
                }
            }
            // Print settings stay hidden unless a cached "localprint" entry exists with local
            // printing on; the switch mirrors that flag, and its state decides whether consumeNow
            // prints.
            rlPrintset.setVisibility(View.GONE);
            LocalPrintParams params = CacheManager.getInstance().getObject("localprint", LocalPrintParams.class);
            if (params != null) {
                if (params.isLocalPrint()) {
                    rlPrintset.setVisibility(View.VISIBLE);
                }
                smallTicket.setChecked(params.isLocalPrint());
                LogUtils.i(" 本机打印是否打开 " + params.isLocalPrint());
            }
            // Runs while dillStaffs is still empty, so the order-level row first shows the "请选择"
            // placeholder.
            setDillStaffs();
            // The "list" extra is a precondition here, because ArrayList.addAll throws a
            // NullPointerException when given null.
            productList.addAll(getIntent().getParcelableArrayListExtra("list"));
            timeProductAdapter = new TimeProductAdapter(this, productList, R.layout.item_dillnow);
            lvProduct.setAdapter(timeProductAdapter);
            setMemberInfo();
            // Opens the staff picker with request 2000 and the current order-level selection, and
            // onActivityResult writes its answer back into dillStaffs.
            llDillstaffclick.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Intent intent = new Intent(TimesDillNowActivity.this, CommissionEmployeeActivity.class);
                    intent.putExtra("StaffType", 2);
                    intent.putParcelableArrayListExtra("StaffList", dillStaffs);
                    startActivityForResult(intent, 2000);
                }
            });
            tvConsume.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    //判断是否需要验证密码
                    if (needSecurityPwd) {
                        // Because && binds tighter than ||, a sub card needs IsOpenPwd == 1 and a
                        // main card needs IsExistPwd == 1; for example, a sub card with IsOpenPwd
                        // 0 consumes without a prompt even when IsExistPwd is 1.
                        if (currentMember.getIsDaughterCard() == 1 && currentMember.getIsOpenPwd() == 1 ||
                                currentMember.getIsDaughterCard() != 1 && currentMember.getIsExistPwd() == 1) {
                            if (pwdDialog == null) {
                                pwdDialog = new MDialog(TimesDillNowActivity.this, R.style.MyDialog);
                            }
                            // The dialog is shown before its window content is replaced, and the
                            // views and listeners below are bound again on every prompt.
                            pwdDialog.show();
                            final Window dialogWindow = pwdDialog.getWindow();
                            dialogWindow.setContentView(R.layout.dialog_input);
                            TextView tvTitle = dialogWindow.findViewById(R.id.tv_title);
                            TextView tvHandCode = dialogWindow.findViewById(R.id.tv_handcode);
                            final EditText etHandCode = dialogWindow.findViewById(R.id.et_handcode);
                            RelativeLayout layout = dialogWindow.findViewById(R.id.rl_remark);
                            tvTitle.setText("输入密码");
                            tvHandCode.setText("密码");
                            etHandCode.setHint("请输入密码");
                            layout.setVisibility(View.GONE);
                            // Masked text input capped at 20 characters.
                            etHandCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            PasswordTransformationMethod method = new PasswordTransformationMethod();
                            etHandCode.setTransformationMethod(method);
                            etHandCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                            RoundTextView cancel = dialogWindow.findViewById(R.id.cancel);
                            RoundTextView ok = dialogWindow.findViewById(R.id.ok);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Input is trimmed, so a password made only of spaces counts
                                    // as empty and just shows the hint as a toast.
                                    final String password = etHandCode.getText().toString().trim();
                                    if (TextUtils.isEmpty(password)) {
                                        ToastUtil.show(etHandCode.getHint().toString()
                                        );
                                    } else {
                                        hintKeyBoard();
                                        // The dialog stays open here; verifyPassword dismisses it
                                        // only after the server accepts the password, so a failure
                                        // leaves it open for another try.
                                        verifyPassword(password);
                                    }
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The keyboard is hidden 200 ms later through the activity
                                    // window's focused view, while the dialog itself is dismissed
                                    // straight away.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            Window window = getWindow();
                                            if (window != null) {
                                                if (window.getCurrentFocus() != null) {
                                                    InputMethodManager inputMethodManager = (InputMethodManager) window.getContext().getSystemService(INPUT_METHOD_SERVICE);
                                                    inputMethodManager.hideSoftInputFromWindow(window.getCurrentFocus().getWindowToken(), 0);
                                                }
                                            }
                                        }
                                    }, 200);
                                    if (pwdDialog.isShowing()) {
                                        pwdDialog.dismiss();
                                    }
                                }
                            });
                        } else {
                            // A member without a password consumes with an empty MemberPwd.
                            consumeNow("");
                        }
                    } else {
                        // With the system password check off, every member consumes with an empty
                        // MemberPwd.
                        consumeNow("");

                    }
                }
            });
        }

    }

    /**
     * Posts CheckMemberPwd with the member id, the password, Source "3" and, for sub cards,
     * DaughterID; on success it hands the same password to consumeNow, so the consume request
     * carries it again in MemberPwd.
     */
    private void verifyPassword(String psw) {
        Map<String, String> map = new HashMap<>();
        map.put("MemId", currentMember.getId());
        map.put("MemberPwd", psw);
        map.put("Source", "3");
        if (currentMember.getIsDaughterCard() == 1) {
            map.put("DaughterID", currentMember.getDaughterID());
        }
        showLoading();
        NetClient.postJsonAsyn("CheckMemberPwd", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int errorCode, BaseResult<String, String, String> result) {
                hideLoading();
                if (pwdDialog != null && pwdDialog.isShowing()) {
                    pwdDialog.dismiss();
                }
                consumeNow(psw);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                hideLoading();
                ToastUtil.show(message);
            }
        });
    }

    /**
     * Without an avatar it shows the default header and the name's last two characters when the
     * name has three or more characters (for example "ABCDE" becomes "DE", while "AB" stays
     * whole); with an avatar it loads it from ImageAddr and clears the short name.
     */
    private void setMemberInfo() {
        if (TextUtils.isEmpty(currentMember.getAvatar())) {
            ctivMemHeader.setImageResource(R.mipmap.header_default);
            String username = currentMember.getCardName();
            if (username.length() >= 3) {
                username = username.substring(username.length() - 2);
            }
            tvMemNameShort.setText(username);
        } else {
            String path = NewNakeApplication.ImageAddr + currentMember.getAvatar();
            Glide.with(this).load(path).into(ctivMemHeader);
            tvMemNameShort.setText("");
        }
        // For sub cards the same labels are reused for other data: tvTimes shows the balance,
        // tvMoney the available quota and tvPoint the single-payment limit, and a value of 0 for
        // IsLimitQuota or SingleQuota shows as unlimited.
        if (currentMember.getIsDaughterCard() == 1) {
            text.setText("子卡号");
            tvMemName.setText(currentMember.getDauCardName());
            tvCardNumber.setText(currentMember.getDauCardID());
            tvMemPhone.setText("主卡号 " + currentMember.getCardID());
            tvTimes.setText("余额 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(currentMember.getMoney(), 2)));
            if (currentMember.getIsLimitQuota() == 0) {
                tvMoney.setText("可用额度：不限额度");
            } else {
                tvMoney.setText("可用额度 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(currentMember.getSurplusQuota(), 2)));
            }
            if (currentMember.getSingleQuota() == 0) {
                tvPoint.setText("单笔限额：不限额度");
            } else {
                tvPoint.setText("单笔限额 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(currentMember.getSingleQuota(), 2)));
            }
        } else {
            // For main cards the labels show card name, card number, mobile, points, balance and
            // remaining count.
            text.setText("卡号");
            tvMemName.setText(currentMember.getCardName());
            tvCardNumber.setText(currentMember.getCardID());
            tvMemPhone.setText(currentMember.getMobile());
            tvPoint.setText("积分 " + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(currentMember.getPoint(), 3)));
            tvMoney.setText("余额 ¥" + CommonUtils.deletePoopZero(CommonUtils.doubleHalfUpStr(currentMember.getMoney(), 2)));
            tvTimes.setText("次数 " + currentMember.getRemainingCount());
        }

    }

    /**
     * Rebuilds the order-level staff row from dillStaffs. Names longer than four characters are
     * cut to four plus "...", and every name except the last gets a full-width comma; for example
     * ["ABCDEF","GH"] shows as "ABCD...，" and "GH". An empty list shows "请选择".
     */
    private void setDillStaffs() {
        llDillstaffs.removeAllViews();
        StaffAndClassBean bean;
        int size = dillStaffs.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                bean = dillStaffs.get(i);
                // Inflated with no parent, and attached to llDillstaffs by the addView below.
                View view = inflater.inflate(R.layout.item_tvdillstaff, null);
                TextView text = view.findViewById(R.id.tv_name);
                if (i == size - 1) {
                    if (bean.getStaffName().length() > 4) {
                        text.setText(bean.getStaffName().substring(0, 4) + "...");
                    } else {
                        text.setText(bean.getStaffName());
                    }
                } else {
                    if (bean.getStaffName().length() > 4) {
                        text.setText(bean.getStaffName().substring(0, 4) + "...，");
                    } else {
                        text.setText(bean.getStaffName() + "，");
                    }

                }
                llDillstaffs.addView(view);
            }
        } else {
            View view = inflater.inflate(R.layout.item_tvdillstaff, null);
            TextView text = view.findViewById(R.id.tv_name);
            text.setText("请选择");
            llDillstaffs.addView(view);
        }
    }

    /**
     * Binds each product row: image, name, quantity as a count, and a staff row built with the
     * same truncation and comma rules as setDillStaffs, whose click opens that product's picker.
     */
    class TimeProductAdapter extends CommonAdapter<ShowGoodsBean> {

        public TimeProductAdapter(Context context, List<ShowGoodsBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(CommonVHolder holder, final ShowGoodsBean item, int position) {
            ImageView view = holder.getView(R.id.good_img);
            TextView name = holder.getView(R.id.tv_good_name);
            TextView times = holder.getView(R.id.tv_times);
            final LinearLayout llStaffs = holder.getView(R.id.ll_staffs);
            LinearLayout llClick = holder.getView(R.id.ll_staffclick);
            String imageUrl = item.getImages();
            if (TextUtils.isEmpty(imageUrl)) {
                view.setImageResource(R.mipmap.icon_goods);
            } else {
                // Only paths starting with "/" are loaded, prefixed with ImageAddr, center-cropped
                // and rounded; other non-empty values load nothing here.
                if (imageUrl.startsWith("/")) {
                    RequestOptions options = new RequestOptions();
                    options.transforms(new CenterCrop(), new RoundedCorners(13));
                    options.placeholder(R.mipmap.icon_goods);
                    imageUrl = NewNakeApplication.ImageAddr + imageUrl;
                    Glide.with(mContext).load(imageUrl).apply(options).into(view);
                }
            }
            name.setText(item.getGoodsName());
            // The cast truncates the quantity, so 2.9 shows as "2次".
            times.setText((int) item.getCurrentQuantity() + "次");
            // Ensures every item owns a list, so the picker extra and onActivityResult can share
            // and mutate that same instance.
            if (item.getSelectedStaff() == null) {
                item.setSelectedStaff(new ArrayList<StaffAndClassBean>());
            }
            final ArrayList<StaffAndClassBean> itemStaff = item.getSelectedStaff();
            StaffAndClassBean staffBean;
            int staffSize = itemStaff.size();
            // Row views are reused by the list, so old staff labels are removed before the current
            // ones are added.
            llStaffs.removeAllViews();
            if (staffSize > 0) {
                for (int i = 0; i < staffSize; i++) {
                    staffBean = itemStaff.get(i);
                    View staffview = inflater.inflate(R.layout.item_tvstaff, null);
                    TextView staffname = staffview.findViewById(R.id.tv_name);
                    if (i == staffSize - 1) {
                        if (staffBean.getStaffName().length() > 4) {
                            staffname.setText(staffBean.getStaffName().substring(0, 4) + "...");
                        } else {
                            staffname.setText(staffBean.getStaffName());
                        }
                    } else {
                        if (staffBean.getStaffName().length() > 4) {
                            staffname.setText(staffBean.getStaffName().substring(0, 4) + "...，");
                        } else {
                            staffname.setText(staffBean.getStaffName() + "，");
                        }
                    }
                    llStaffs.addView(staffview);
                }
            } else {
                View staffview = inflater.inflate(R.layout.item_tvstaff, null);
                TextView staffname = staffview.findViewById(R.id.tv_name);
                staffname.setText("请选择");
                llStaffs.addView(staffview);
            }
            llStaffs.postInvalidate();
            llClick.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Remembers which product the picker is for, because the 1000 result carries
                    // only the staff list; GoodsID is passed along with it.
                    currentGoodBean = item;
                    Intent intent = new Intent(TimesDillNowActivity.this, CommissionEmployeeActivity.class);
                    intent.putExtra("StaffType", 2);
                    intent.putParcelableArrayListExtra("StaffList", itemStaff);
                    intent.putExtra("GoodsID", item.getId());
                    startActivityForResult(intent, 1000);
                }
            });
        }
    }

    /**
     * Posts GoodsConsume with JSON strings for Order, Details and Staffs, and empty arrays for
     * Payments and Conpons, adding DaughterID for sub cards. On success it opens the success
     * screen with request 3000 and payments hidden, then prints only when the ticket switch is on;
     * print exceptions are caught so they cannot stop the flow.
     */
    private void consumeNow(String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("MemberPwd", pwd);
        map.put("Order", getConsumeOrderData());
        map.put("Details", getGoodsDetail());
        map.put("Staffs", transeStaffData(dillStaffs));
        map.put("Payments", "[]");
        map.put("Conpons", "[]");
        if (currentMember.getIsDaughterCard() == 1) {
            map.put("DaughterID", currentMember.getDaughterID());
        }
        showLoading();
        NetClient.postJsonAsyn("GoodsConsume", map, new NetClient.ResultCallback<BaseResult<BillPrintBean, String, String>>() {
            @Override
            public void onSuccess(int errorCode, BaseResult<BillPrintBean, String, String> result) {
                hideLoading();
                Intent intent = new Intent(TimesDillNowActivity.this, SuccessfulRegisterActivity.class);
                // Relies on the success result carrying data, whose order, details and template
                // feed both the success screen and the print call.
                intent.putExtra("order_data", result.getData().getOrder());
                intent.putExtra("hiddenPayments", true);
                startActivityForResult(intent, 3000);
                if (smallTicket.isChecked()) {
                    try {
                        ActivityShareData.getmInstance().GenernalPrint(false, result.getData().getOrder(), null, result.getData().getDetails(), result.getData().getTemplate(), 1, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                hideLoading();
                ToastUtil.show(message);
            }
        });
    }

    /**
     * Maps each staff entry to an HXStasffBean with id, remark and the commission as text built by
     * string concatenation of the double (12.5 becomes "12.5"); a null or empty list gives "[]".
     */
    private String transeStaffData(List<StaffAndClassBean> selectedList) {

        if (selectedList != null && selectedList.size() > 0) {
            List<HXStasffBean> setuplist = new ArrayList<>();
            HXStasffBean bean;
            for (int i = 0; i < selectedList.size(); i++) {
                bean = new HXStasffBean();
                bean.setStaffId(selectedList.get(i).getId());
                bean.setCommissionMoney(selectedList.get(i).commissionMoney + "");
                bean.setRemark(selectedList.get(i).remark);
                setuplist.add(bean);
            }
            return gsonUtil.toJson(setuplist);
        } else {
            return "[]";
        }
    }

    /**
     * Builds the order header from fixed OrderType 2, IsResting 1 and Source 3 values, the member
     * id and the remark text; CreateTime is the current time plus 10000 ms, so it reads ten
     * seconds ahead.
     */
    private String getConsumeOrderData() {
        ConsumeOrderBean orderBean = new ConsumeOrderBean();
        String etreamrk = etRemark.getText().toString();
        Date date = new Date();
        orderBean.setCreateTime(formatter.format(date.getTime() + 10000));
        orderBean.setOrderType(2);
        orderBean.setIsResting(1);
        orderBean.setSource(3);
        orderBean.setMemID(currentMember.getId());
        orderBean.setRemark(etreamrk);
        return gsonUtil.toJson(orderBean);
    }

    /**
     * Turns every product into a ProductConsumeDetail whose Staffs field is a hand-built string
     * rather than a nested list, and Gson then serializes the whole list.
     */
    private String getGoodsDetail() {
        List<ProductConsumeDetail> detlList = new ArrayList<>();
        ProductConsumeDetail bean;
        StaffAndClassBean staff;
        for (ShowGoodsBean good : productList) {
            bean = new ProductConsumeDetail();
            bean.setGoodsID(good.getId());
            bean.setGoodsName(good.getGoodsName());
            bean.setNumber(good.getCurrentQuantity());
            bean.setBatchCode(good.getBatchCode());
            bean.setIsModify(good.getIsModify());
            bean.setSpecsId(good.getSpecsID());
            bean.setGoodsType(good.getGoodsType());
            bean.setGoodsCode(good.getGoodsCode());
            bean.setMemberCountCardID(good.getMemberCountCardID());
            String detail_stasff = "[";
            if (good.getSelectedStaff() != null && good.getSelectedStaff().size() > 0) {
                // The flag is false only before the first staff entry, so a comma goes in front of
                // every entry except the first.
                boolean isfirst = false;
                for (int k = 0; k < good.getSelectedStaff().size(); k++) {
                    staff = good.getSelectedStaff().get(k);
                    if (isfirst) {
                        detail_stasff = detail_stasff + ",";
                    } else {
                        isfirst = true;
                    }
                    String str;
                    if (staff.remark == null) {
                        str = "";
                    } else {
                        str = staff.remark;
                    }
                    // Each \\\" in the Java literal puts a backslash and a quote into the string,
                    // so a staff with id "7", commission 3 and no remark adds
                    // {\"StaffId\":\"7\",\"CommissionMoney\":3.00,\"Remark\":\"\"}; a null remark
                    // becomes an empty string.
                    detail_stasff = detail_stasff + String.format("{\\\"StaffId\\\":\\\"%s\\\",\\\"CommissionMoney\\\":%.2f,\\\"Remark\\\":\\\"%s\\\"}",
                            staff.getId(), staff.commissionMoney, str);
                }
            }
            // Products with no staff still get "[]".
            detail_stasff = detail_stasff + "]";
            bean.setStaffs(detail_stasff);
            detlList.add(bean);
        }
        return gsonUtil.toJson(detlList);
    }

    /**
     * Staff results arrive only when data is non-null, while the 3000 check runs whatever data
     * holds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            ArrayList<StaffAndClassBean> selectedlist = data.getParcelableArrayListExtra("StaffList");
            if (requestCode == 1000) {//商品提成员工
                if (currentGoodBean != null) {
                    // The list is cleared and refilled rather than replaced, keeping the same
                    // instance that the item, the adapter and a later picker extra refer to; a
                    // null or empty result clears the selection.
                    currentGoodBean.getSelectedStaff().clear();
                    if (selectedlist != null && selectedlist.size() > 0) {
                        currentGoodBean.getSelectedStaff().addAll(selectedlist);
                    }
                    timeProductAdapter.notifyDataSetChanged();
                }
                // Reset even when no product was pending, so a stale product cannot receive a
                // later result.
                currentGoodBean = null;
            }
            if (requestCode == 2000) {
                // A null or empty result leaves the order with no staff, and setDillStaffs then
                // shows the placeholder again.
                dillStaffs.clear();
                if (selectedlist != null && selectedlist.size() > 0) {
                    dillStaffs.addAll(selectedlist);
                }
                setDillStaffs();
            }
        }
        // Only a RESULT_OK from the success screen closes this one, passing RESULT_OK back to its
        // caller.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
