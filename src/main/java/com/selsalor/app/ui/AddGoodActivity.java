/*
 * Shows a form for creating or editing a product, checks the input, optionally uploads a chosen
 * picture, and posts the fields to the server, most of them DES-encrypted. initView wires the
 * input watchers and switch listener, then picks a mode. If the intent carries a GoodBean under
 * "data", it fills the form for editing. Otherwise it sets a timestamp product number and loads
 * the custom field definitions. The submit button runs CheckData, which copies the form into
 * instance fields; it then calls uploadFile, whose callback calls NewAddProduct, or calls
 * NewAddProduct directly, and NewAddProduct reads those same fields. The class list shared in
 * parentClass is filled asynchronously and read by the type picker and by the edit-mode class
 * lookup.
 */
package com.selsalor.app.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selsalor.app.bean.FileBean;
import com.selsalor.app.bean.GoodAndGiftClass;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.FileListResult;
import com.selsalor.app.http.reponse.impl.GoodClassResult;
import com.selsalor.app.http.reponse.impl.UploadFileResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.app.widget.CustomDatePickerDialog;
import com.selsalor.app.widget.SelectPopupWindow;
import com.selsalor.modulebase.utils.Cn2Spell;
import com.selsalor.modulebase.utils.FileUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.shell.R;
import com.squareup.picasso.Picasso;
import com.suke.widget.SwitchButton;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Implements the switch listener so both switches, swJifen and swZhekou, share one
 * onCheckedChanged that dispatches on the view id.
 */
public class AddGoodActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.iv_member_head)
    RoundedImageView          ivMemberHead;
    @BindView(R.id.et_good_name)
    EditText                  etGoodName;
    @BindView(R.id.et_good_buyprice)
    EditText                  etGoodBuyprice;
    @BindView(R.id.et_good_memprice)
    EditText                  etGoodMemprice;
    @BindView(R.id.et_good_num)
    EditText                  etGoodNum;
    @BindView(R.id.et_good_price)
    EditText                  etGoodPrice;
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView                  tvTitle;
    @BindView(R.id.tv_type)
    TextView                  tvType;
    @BindView(R.id.tv_shuxin)
    TextView                  tvShuxin;
    @BindView(R.id.lin_more_info)
    LinearLayout              linMoreInfo;
    @BindView(R.id.tv_zidiyi)
    TextView                  tvZidiyi;
    @BindView(R.id.sw_jifen)
    SwitchButton              swJifen;
    @BindView(R.id.sw_zhekou)
    SwitchButton              swZhekou;
    @BindView(R.id.et_point_type)
    EditText                  etPointType;
    @BindView(R.id.et_min_discount)
    EditText                  etMinDiscount;
    @BindView(R.id.iv_scan)
    ImageView                 ivScan;
    @BindView(R.id.tv_simple_code)
    TextView                  tvSimpleCode;
    @BindView(R.id.et_good_danwei)
    EditText                  etGoodDanwei;
    MemberMessage             memberMessage;
    /**
     * Custom field definitions from getGoodCustomFiled, or null when none came back or when
     * editing; CheckData reads child i of linMoreInfo for entry i, so the rows added by
     * addCustomFieldView must stay in list order.
     */
    ArrayList<FileBean>       fileList;
    /**
     * Sent as GoodsType; edit mode sets it to 1 or 2 from the bean, and chooseSex sets it to the
     * tapped index plus one, so picking the second entry gives 2.
     */
    int                       position = 1;
    SelectPopupWindow         levelPopWindow;
    SelectPopupWindow         popupWindow;
    /**
     * Request code for the picture selector result, matched in onActivityResult.
     */
    private static final int  REQUEST_CODE      = 101;
    /**
     * Request code for the crop intent started by startPhotoZoom.
     */
    private static final int  PHOTO_REQUEST_CUT = 102;
    ArrayList<String>         dataset;
    /**
     * Product class list; getGoodType and the edit-mode lookup both clear it and refill it from
     * the same request, and chooseType indexes it by popup position.
     */
    ArrayList<GoodAndGiftClass> parentClass;
    /**
     * JSON of custom field id to entered value, built in CheckData and sent as customField only
     * when non-empty.
     */
    String                    value;
    /**
     * Stays null until chooseType or the edit-mode class match sets it, and CheckData refuses to
     * submit while it is empty.
     */
    String                    typeId;//商品分类ID
    String                    goodNum;//产品编号
    String                    goodName;//产品名称
    String                    wholesalePrice;//零售价
    String                    memPrice;//会员价
    /**
     * Local path of the picked picture; empty means CheckData skips the upload and sends no Images
     * value.
     */
    String                    headUrl      = "";
    String[] typeName;
    String[] goodType;
    /**
     * Output Uri of the crop intent; it must be set before the crop starts, because the
     * PHOTO_REQUEST_CUT result reads from it.
     */
    Uri                       uritempFile;
    /**
     * Non-null means edit mode: it selects the title, locks the number and type, and makes
     * NewAddProduct send EditGoodInfo with GID instead of SaveGoodsInfo.
     */
    GoodBean                goodBean;
    String                    Gid;
    GoodAndGiftClass goodAndGiftClass;
    OperatorMessage loginInfo;
    /**
     * Buy price text from etGoodBuyprice, sent as XPrice, with "0.00" sent when it is empty.
     */
    String referencePrice;
    String  pointMethod;//积分方式
    String goodCode; //简拼
    String measureunit; //单位
    String mindiscount;//最低折扣

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_good);
        // Binding must come before initView, because initView uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }


    void initView() {
        // Starts the async class list fetch, which fills parentClass for the type picker.
        getGoodType();
        tvTitle.setText("新增商品");
        loginInfo = NaKeApplication.getInstance().getLoginInfo();
        dataset = new ArrayList<>();
        parentClass = new ArrayList<>();
        swJifen.setOnCheckedChangeListener(this);
        swZhekou.setOnCheckedChangeListener(this);
        // Rebuilds the short code in tvSimpleCode from the pinyin head characters of the name;
        // CheckData sends that text as NameCode, an empty name clears it, and an empty conversion
        // result keeps the previous code.
        etGoodName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString().trim();
                if(TextUtils.isEmpty(s)){
                    tvSimpleCode.setText("");
                }else{
                    String headChar = Cn2Spell.getPinYinHeadChar(s);
                    if(!TextUtils.isEmpty(headChar)) {
                        tvSimpleCode.setText(headChar);
                    }
                }
            }
        });
        // Keeps member price and minimum discount exclusive and limits member price to two
        // decimals; each delete below re-enters this watcher, so the checks run again on the
        // shortened text.
        etGoodMemprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString().trim();
                String minDiscount = etMinDiscount.getText().toString().trim();
                if (!TextUtils.isEmpty(minDiscount)) {
                    // Truncation example: "12.345" has the dot at 2 and 3 digits after it, so the
                    // character at index 5 is removed, giving "12.34".
                    int posDot = s.indexOf(".");
                    if (posDot > 0 && s.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3,posDot+4);
                        return;
                    }
                    // A minimum discount above zero blocks any member price, so the character
                    // before the cursor is removed and the message says only one discount method
                    // is allowed.
                    if(Double.parseDouble(minDiscount)>0) {
                        showMsg("产品会员价跟最低折扣只能选一种折扣方式");
                        int deleteed = etGoodMemprice.getSelectionStart();
                        if (deleteed > 0)
                            etGoodMemprice.getText().delete(deleteed - 1, deleteed);
                        return;
                    }
                }
                // A lone "." is skipped so parseDouble is not handed it.
                if (!TextUtils.isEmpty(s) && !".".equals(s)) {
                    LogUtils.v("会员价不为空 ");
                    double price = Double.parseDouble(s);

                    int posDot = s.indexOf(".");
                    // No dot, or a leading dot as in ".555", leaves the text as typed.
                    if (posDot <= 0) return;
                    if (s.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3,posDot+4);
                    }
                }
            }
        });

        // Mirrors the member price watcher: a member price above zero blocks this field, and
        // otherwise the value is kept to at most two decimals within 0 to 1.
        etMinDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString().trim();
                LogUtils.d("  discount:  " + s);
                String memPrice = etGoodMemprice.getText().toString().trim();
                if (!TextUtils.isEmpty(memPrice) && !".".equals(memPrice)) {
                    int posDot = s.indexOf(".");
                    if (posDot > 0 && s.length() - posDot - 1 > 2) {
                        LogUtils.d(" 是不中零售业");
                        editable.delete(posDot + 3,posDot+4);
                        return;
                    }
                    if(Double.parseDouble(memPrice)>0) {
                        showMsg("产品会员价跟最低折扣只能选一种折扣方式");
                        int deleteed = etMinDiscount.getSelectionStart();
                        Editable text = etMinDiscount.getText();
                        // With the cursor at the start there is no character before it, so the
                        // whole field is cleared instead.
                        if (deleteed < 1) {
                            text.clear();
                        } else {
                            text.delete(deleteed - 1, deleteed);
                        }
                        return;
                    }
                }
                if (!TextUtils.isEmpty(s)) {
                    if ("".equals(s)) {
                        return;
                    }
                    if (s.length() == 0) {
                        return;
                    }
                    LogUtils.v(" : " + s + "   length : " + s.length());
                    // A lone "." returns here so the parse below never sees it.
                    if (".".equals(s)) {
                        if (s.length() == 1) {
                            return;
                        }
                    }
                    int posDot = s.indexOf(".");
                    // The parse below uses s from before this delete; for "0.555" the field
                    // becomes "0.55" while price is read as 0.555, which still passes the range
                    // check.
                    if (posDot > 0 && s.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3,posDot+4);
                    }
                    double price = Double.parseDouble(s);
                    LogUtils.d(" minDiscount : " + price);
                    // Allowed range is 0 to 1 inclusive; typing "1.5" gives 1.5, so the "5" before
                    // the cursor is removed, leaving "1.", which parses as 1.0 and passes.
                    if (price < 0 || price > 1) {
                        showMsg("最低折扣必须小于1，大于等于0,最多两位小数");
                        int deleteed = etMinDiscount.getSelectionStart();
                        etMinDiscount.getText().delete(deleteed - 1, deleteed);
                        return;
                    }
                }
            }
        });

        // Limits the retail price to two decimals; "9.999" becomes "9.99", and text with no dot or
        // a leading dot is left as is.
        etGoodPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                int posDot = s.indexOf(".");
                if (posDot <= 0) return;
                if (s.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3,posDot+4);
                }
            }
        });

        // Same two-decimal limit for the buy price that becomes XPrice.
        etGoodBuyprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                int posDot = s.indexOf(".");
                if (posDot <= 0) return;
                if (s.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3,posDot+4);
                }
            }
        });

        // Same two-decimal limit for the point type value sent as PointType.
        etPointType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                int posDot = s.indexOf(".");
                if (posDot <= 0) return;
                if (s.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3,posDot+4);
                }
            }
        });

        // Edit mode is chosen by a Parcelable GoodBean under "data"; without it the form starts
        // blank for a new product.
        goodBean = getIntent().getParcelableExtra("data");
        if (goodBean != null) {
            tvZidiyi.setVisibility(View.GONE);
            tvTitle.setText("修改商品");
            String images = goodBean.getImages();
            // The product number is fixed while editing, so the field, scan icon and scan label
            // are disabled or hidden.
            etGoodNum.setEnabled(false);
            ivScan.setVisibility(View.GONE);
            findViewById(R.id.tv_scan_good).setVisibility(View.GONE);
            if(!TextUtils.isEmpty(images)) {
                // Loads the stored image URL into the picture view, with the goodpic resource
                // shown while loading and on error.
                Picasso.with(this).load(goodBean.getImages()).centerCrop().resizeDimen(R.dimen.iv_width, R.dimen.iv_height)
                        .placeholder(R.mipmap.goodpic).config(Bitmap.Config.RGB_565).error(R.mipmap.goodpic).into(ivMemberHead);
            }
            // The bean holds only the class id, so the class list is fetched again and matched by
            // id to show the name and set typeId; if nothing matches, typeId stays unset and
            // CheckData asks for a class.
            String tv_type = goodBean.getGoodsClass();
            if (!TextUtils.isEmpty(tv_type)) {
                HashMap<String,String> map = new HashMap<>();
                map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
                map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
                map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetGoodsClassList));
                new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<GoodClassResult>() {
                    @Override
                    public void onSuccess(int i, GoodClassResult fileListResult) {
                        parentClass.clear();
                        parentClass.addAll(fileListResult.getData());
                        if (parentClass != null && parentClass.size() > 0) {
                            for (int j = 0; j < parentClass.size(); j++) {
                                if (tv_type.equals(parentClass.get(j).getId())) {
                                    tvType.setText(parentClass.get(j).getClassName());
                                    typeId = parentClass.get(j).getId();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int status, String message) {
                        showMsg(message);
                    }
                }, GoodClassResult.class);
            }
            String goodsId = goodBean.getGoodsID();
            if (!TextUtils.isEmpty(goodsId)) {
                etGoodNum.setText(goodsId);
            }
            String goodsName = goodBean.getGoodsName();
            if (!TextUtils.isEmpty(goodsName)) {
                etGoodName.setText(goodsName);
            }
            String nameName = goodBean.getNameCode();
            if(!TextUtils.isEmpty(nameName)){
                tvSimpleCode.setText(nameName);
            }

            String measureunit = goodBean.getMeasureUnit();
            if(!TextUtils.isEmpty(measureunit)){
                etGoodDanwei.setText(measureunit);
            }
            String pointType = goodBean.getPointType();
            if(!TextUtils.isEmpty(pointType)){
                etPointType.setText(pointType);
            }
            String minDiscount = goodBean.getMinDiscount();
            if(!TextUtils.isEmpty(minDiscount)){
                etMinDiscount.setText(minDiscount);
            }
            String price = goodBean.getPrice();
            if (!TextUtils.isEmpty(price)) {
                etGoodPrice.setText(price);
            }
            String goodsType = goodBean.getGoodsType();
            if (!TextUtils.isEmpty(goodsType)) {
                // GoodsType "1" maps to position 1 and any other number maps to 2, matching the
                // values chooseSex produces.
                if (Integer.parseInt(goodsType) == 1) {
                    tvShuxin.setText("普通商品");
                    position = 1;
                } else {
                    tvShuxin.setText("服务商品");
                    position = 2;
                }
            }
            String xprice = goodBean.getXPrice();
            if(!TextUtils.isEmpty(xprice)){
                etGoodBuyprice.setText(xprice);
            }
            String spacery = goodBean.getSpecials();
            if(!TextUtils.isEmpty(spacery)){
                etGoodMemprice.setText(spacery);
            }
            String gid = goodBean.getId();
            if(!TextUtils.isEmpty(gid)){
                // Kept for NewAddProduct, which sends it as GID when saving an edit.
                Gid = gid;
            }
            String isPoint = goodBean.getIsPoint();
            if(!TextUtils.isEmpty(isPoint)){
                // IsPoint "0" turns the switch off and any other integer turns it on; IsDiscount
                // below follows the same rule.
                if(Integer.parseInt(isPoint) == 0){
                    swJifen.setChecked(false);
                }else{
                    swJifen.setChecked(true);
                }
            }
            String isdiscount = goodBean.getIsDiscount();
            if(!TextUtils.isEmpty(isdiscount)){
                if(Integer.parseInt(isdiscount) == 0){
                    swZhekou.setChecked(false);
                }else{
                    swZhekou.setChecked(true);
                }
            }

        } else {
            // A new product gets a default number from the current time to the millisecond, 17
            // digits in yyyyMMddHHmmssSSS order, and the cursor is moved to its end.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            Date date = new Date(System.currentTimeMillis());
            String time = format.format(date);
            etGoodNum.setText(time);
            etGoodNum.setSelection(etGoodNum.length());
            // Custom fields are fetched only for new products, so when editing fileList stays null
            // and no customField is sent.
            getGoodCustomFiled();
            swJifen.setChecked(true);
            swZhekou.setChecked(true);
        }
        // Applies the enable rules of onCheckedChanged to the initial switch states: swJifen
        // controls etPointType, and the swZhekou block runs last, so with it on member price is
        // disabled and minimum discount enabled, and with it off the reverse.
        if(swJifen.isChecked()){
            etPointType.setEnabled(true);
        }else {
            if(!swZhekou.isChecked()){
                etGoodMemprice.setEnabled(true);
            }
            etPointType.setEnabled(false);
        }
        if(swZhekou.isChecked()){
            etGoodMemprice.setEnabled(false);
            etMinDiscount.setEnabled(true);
        }else {
            if(!swZhekou.isChecked()){
                etGoodMemprice.setEnabled(true);
            }
            etMinDiscount.setEnabled(false);
        }
    }

    /**
     * Appends one row per custom field of types 1 to 4 to linMoreInfo, in fileList order;
     * CheckData later finds each row by that same index.
     */
    private void addCustomFieldView() {
        for (int i = 0; i < fileList.size(); i++) {
            FileBean fileBean = fileList.get(i);
            switch (fileBean.getFieldType()) {
                case 1://单行文本
                    View inflate = LayoutInflater.from(this).inflate(R.layout.add_mem_custom_item1, null);
                    TextView tvItem = (TextView) inflate.findViewById(R.id.tv_item1);
                    TextView isnul = (TextView) inflate.findViewById(R.id.isnull);
                    String isNull = fileBean.getIsNull();
                    // The isnull label is emptied when IsNull is "1", the value CheckData treats
                    // as optional; "0" marks a required field.
                    if ("1".equals(isNull)) {
                        isnul.setText("");
                    }
                    String fieldName = fileBean.getFieldName();
                    tvItem.setText(fieldName);

                    linMoreInfo.addView(inflate);
                    break;
                case 2://多行文本
                    View inflate2 = LayoutInflater.from(this).inflate(R.layout.add_mem_custom_item2, null);
                    TextView tvItem2 = (TextView) inflate2.findViewById(R.id.tv_item2);
                    TextView isnul2 = (TextView) inflate2.findViewById(R.id.isnull);
                    String isNull2 = fileBean.getIsNull();
                    if ("1".equals(isNull2)) {
                        isnul2.setText("");
                    }
                    String fieldName2 = fileBean.getFieldName();
                    tvItem2.setText(fieldName2);

                    linMoreInfo.addView(inflate2);
                    break;
                case 3://自定义日期

                    View inflate3 = LayoutInflater.from(this).inflate(R.layout.add_mem_custom_item3, null);

                    TextView tvItem3 = (TextView) inflate3.findViewById(R.id.tv_item3);
                    TextView isnul3 = (TextView) inflate3.findViewById(R.id.isnull);

                    String isNull3 = fileBean.getIsNull();
                    if ("1".equals(isNull3)) {
                        isnul3.setText("");
                    }

                    String fieldName3 = fileBean.getFieldName();
                    tvItem3.setText(fieldName3);
                    TextView tvCustom3 = (TextView) inflate3.findViewById(R.id.tv_custom3);
                    // The date row opens selectDate, which writes the picked date into tvCustom3;
                    // CheckData treats the text "请选择" as no date chosen.
                    tvCustom3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectDate(tvCustom3);
                        }
                    });

                    linMoreInfo.addView(inflate3);
                    break;
                case 4://下拉列表
                    View inflate4 = LayoutInflater.from(this).inflate(R.layout.add_mem_custom_item4, null);

                    TextView tvItem4 = (TextView) inflate4.findViewById(R.id.tv_item4);
                    Spinner spinner4 = (Spinner) inflate4.findViewById(R.id.spinner_4);
                    TextView isnul4 = (TextView) inflate4.findViewById(R.id.isnull);

                    String isNull4 = fileBean.getIsNull();
                    if ("1".equals(isNull4)) {
                        isnul4.setText("");
                    }

                    String fieldName4 = fileBean.getFieldName();
                    tvItem4.setText(fieldName4);
                    final String fieldNames4 = fileBean.getFieldValue();
                    // Options are split on "|", escaped because split takes a regex, so "A|B|C"
                    // gives three entries; CheckData splits the same string again and indexes it
                    // by spinner position, so both splits must match.
                    final String[] string4 = fieldNames4.split("\\|");
                    ArrayAdapter mAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, string4);

                    mAdapter.setDropDownViewResource(R.layout.custom_spinner_item);

                    spinner4.setAdapter(mAdapter);
                    spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                                   long id) {
                            // Rewrites the selected item view with the chosen option in black.
                            TextView tv = (TextView) view;
                            tv.setText(string4[position]);
                            tv.setTextColor(UIUtils.getColor(com.fn.sdk.R.color.black));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    linMoreInfo.addView(inflate4);
                    break;
            }
        }
    }

    /**
     * 获取商品自定义属性
     */
    private void getGoodCustomFiled() {

        // Same request shape as the other calls here: CompCode in plain text, while MasterAccount
        // and the action name in "do" are DES-encrypted.
        HashMap<String,String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetGoodsCustomField));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<FileListResult>() {
            @Override
            public void onSuccess(int i, FileListResult fileListResult) {
                // Only a non-empty list is kept and shown under tvZidiyi; a null or empty list
                // leaves fileList null and adds no rows.
                if (fileListResult.getData() != null && fileListResult.getData().size() > 0) {
                    fileList = fileListResult.getData();
                    Log.e("自定义属性", fileList.get(0).getFieldName());
                    tvZidiyi.setVisibility(View.VISIBLE);
                    addCustomFieldView();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                // Dismisses any progress dialog before showing the server message.
                dismissProgress();
                showMsg(s);
            }
        }, FileListResult.class);
    }


    /**
     * Replaces parentClass with the server's class list; the type row ignores taps until this list
     * is non-empty.
     */
    private void getGoodType() {
        HashMap<String,String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetGoodsClassList));
        new SmartClient(this).post(HttpUrlConstant.Interface(), map, new SmartCallback<GoodClassResult>() {
            @Override
            public void onSuccess(int i, GoodClassResult fileListResult) {
                parentClass.clear();
                parentClass.addAll(fileListResult.getData());
            }

            @Override
            public void onFailure(int i, String s) {
                showMsg(s);
            }
        }, GoodClassResult.class);
    }

    /**
     * Checks the form in a fixed order, and every failure shows a message and returns before any
     * request; on success it leaves goodNum, goodName, prices, pointMethod, mindiscount and value
     * set for NewAddProduct.
     */
    private void CheckData() {
        if (TextUtils.isEmpty(typeId)) {
            ToastUtil.show(this, " 请选择商品分类");
            return;
        }
        referencePrice = etGoodBuyprice.getText().toString().trim();
        goodNum = etGoodNum.getText().toString().trim();
        if (TextUtils.isEmpty(goodNum)) {
            ToastUtil.show(this, "请输入产品编号");
            return;
        }
        goodName = etGoodName.getText().toString().trim();
        if (TextUtils.isEmpty(goodName)) {
            ToastUtil.show(this, " 请输入产品名称");
            return;
        }

        // Names longer than 20 characters are rejected.
        if (goodName.length() > 20) {
            ToastUtil.show(this, "产品名称不得超过20位");
            return;
        }
        goodCode = tvSimpleCode.getText().toString().trim();

        wholesalePrice = etGoodPrice.getText().toString().trim();
        // A "¥" sign typed into the retail price is stripped before the empty check.
        wholesalePrice = wholesalePrice.replace("¥","");
        if (TextUtils.isEmpty(wholesalePrice)) {
            ToastUtil.show(this, " 请输入零售价");
            return;
        }
        memPrice = etGoodMemprice.getText().toString().trim();
        // An empty member price or a lone "." becomes "0", so the parse below does not throw and
        // Specials is still sent.
        if (TextUtils.isEmpty(memPrice) || ".".equals(memPrice)) {
            memPrice = "0";
        }
        double memPrices = Double.parseDouble(memPrice);
        // The cap is 200000: 200000 passes and 200000.01 is rejected.
        if(memPrices>200000){
            ToastUtil.show(this,"商品单价不能超过20万");
            return;
        }
        pointMethod = etPointType.getText().toString().trim();
        // With the switch on, an empty point type is sent as "0"; with it off the text was cleared
        // by onCheckedChanged, so PointType is omitted.
        if(swJifen.isChecked()&&TextUtils.isEmpty(pointMethod)){
            pointMethod = "0";
        }
        mindiscount = etMinDiscount.getText().toString().trim();
        // Same rule for the minimum discount: "0" when the switch is on and the field is empty,
        // otherwise omitted when empty.
        if(swZhekou.isChecked() && TextUtils.isEmpty(mindiscount)){
            mindiscount = "0";
        }

        // Collects custom field values keyed by field id; an empty entry whose IsNull is "0" stops
        // submission with a message.
        if (fileList != null && fileList.size() > 0) {
            HashMap<String, String> map = new HashMap<>();
            for (int i = 0; i < fileList.size(); i++) {
                FileBean fileBean = fileList.get(i);
                switch (fileBean.getFieldType()) {
                    case 1://单行文本
                        View inflate = linMoreInfo.getChildAt(i);
                        EditText etCustom1 = (EditText) inflate.findViewById(R.id.et_custom1);
                        String str1 = etCustom1.getText().toString().trim();
                        if (!TextUtils.isEmpty(str1)) {
                            map.put(fileList.get(i).getId(), str1);
                            LogUtils.d("自定义属性：" + i + "," + str1);
                        } else {
                            String isnull1 = fileList.get(i).getIsNull();
                            if ("0".equals(isnull1)) {
                                showMsg("请输入必填自定义属性");
                                return;
                            }
                        }
                        break;
                    case 2://多行文本
                        View inflate2 = linMoreInfo.getChildAt(i);
                        EditText etCustom2 = (EditText) inflate2.findViewById(R.id.et_custom2);
                        String str2 = etCustom2.getText().toString().trim();
                        if (!TextUtils.isEmpty(str2)) {
                            map.put(fileList.get(i).getId(), str2);
                            LogUtils.d("自定义属性：" + i + "," + str2);
                        } else {
                            String isnull2 = fileList.get(i).getIsNull();
                            if ("0".equals(isnull2)) {
                                showMsg("请输入必填自定义属性");
                                return;
                            }
                        }
                        break;
                    case 3://自定义日期
                        View inflate3 = linMoreInfo.getChildAt(i);
                        TextView tvCustom3 = (TextView) inflate3.findViewById(R.id.tv_custom3);
                        String str3 = (String) tvCustom3.getText();
                        // The date row keeps its "请选择" text until a date is picked, so that text
                        // counts as empty.
                        if (!"请选择".equals(str3)) {
                            map.put(fileList.get(i).getId(), str3);
                            LogUtils.d("自定义属性：" + i + "," + str3);
                        } else {
                            String isnull3 = fileList.get(i).getIsNull();
                            if ("0".equals(isnull3)) {
                                showMsg("请输入必填自定义属性");
                                return;
                            }
                        }
                        break;
                    case 4://下拉列表
                        View inflate4 = linMoreInfo.getChildAt(i);
                        Spinner spinner4 = (Spinner) inflate4.findViewById(R.id.spinner_4);
                        int selectedItemPosition = spinner4.getSelectedItemPosition();
                        final String fieldNames4 = fileList.get(i).getFieldValue();
                        final String[] string4 = fieldNames4.split("\\|");

                        // A dropdown always sends its selected option, so a required dropdown
                        // cannot fail this check.
                        map.put(fileList.get(i).getId(), string4[selectedItemPosition]);
                        LogUtils.d("自定义属性：" + i + "," + string4[selectedItemPosition]);

                        break;
                }
                // The JSON is rebuilt after each field, so after the last entry it holds every
                // collected value.
                value = new Gson().toJson(map);
                LogUtils.d("自定义属性" + value.toString());
            }
        }

        // Without a picked picture the product is saved at once with no image; otherwise the
        // upload runs first and its callback saves the product.
        if (TextUtils.isEmpty(headUrl)) {
            NewAddProduct("");
        } else {
            uploadFile();
        }
    }

    /**
     * 图片上传
     */
    private void uploadFile() {
        // Uploads the local picture with CompID; on success the returned source URL goes to
        // NewAddProduct, and on failure the product is not saved.
        SmartClient smartClient = new SmartClient(this);
        HashMap<String,String> param = new HashMap<>();
        param.put("CompID", NaKeApplication.getInstance().getLoginInfo().getCompID());
        smartClient.upload(HttpUrlConstant.uploadHeader(), new File(headUrl), param, new SmartCallback<UploadFileResult>() {

            @Override
            public void onSuccess(int i, UploadFileResult uploadFileResult) {
                String headurl = uploadFileResult.getSourceUrl();
                NewAddProduct(headurl);
            }


            @Override
            public void onFailure(int i, String s) {
                dismissProgress();
                showMsg(s);
            }
        }, UploadFileResult.class);
    }

    /**
     * Builds the save or edit request from the fields CheckData set, DES-encrypting each value,
     * and on success returns RESULT_OK to the caller and closes.
     */
    private void NewAddProduct(String headurl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("GoodsType", DESEncryption.encrypt(String.valueOf(position)));
        map.put("Price", DESEncryption.encrypt(wholesalePrice));
        // An empty buy price is sent as "0.00" rather than omitted.
        if(!TextUtils.isEmpty(referencePrice)){
            map.put("XPrice",DESEncryption.encrypt(referencePrice));
        }else{
            map.put("XPrice",DESEncryption.encrypt("0.00"));
        }
        map.put("Specials", DESEncryption.encrypt(memPrice));
        if(!TextUtils.isEmpty(pointMethod)){
            map.put("PointType", DESEncryption.encrypt(pointMethod));
        }
        if(!TextUtils.isEmpty(mindiscount)){
            map.put("MinDiscount", DESEncryption.encrypt(mindiscount));
        }
        // Edit mode sends GID and the edit action; new products send the save action without GID.
        if (goodBean != null) {
            map.put("GID", DESEncryption.encrypt(Gid));
            map.put("do", DESEncryption.encrypt(HttpUrlConstant.EditGoodInfo));
        } else {
            map.put("do", DESEncryption.encrypt(HttpUrlConstant.SaveGoodsInfo));
        }
        map.put("GoodsClass", DESEncryption.encrypt(typeId));
        map.put("GoodsID", DESEncryption.encrypt(goodNum));
        map.put("GoodsName", DESEncryption.encrypt(goodName));

        // Images is sent only with a fresh upload URL, so editing without a new picture leaves the
        // stored image as it is.
        if (!TextUtils.isEmpty(headurl)) {
            map.put("Images", DESEncryption.encrypt(headurl));
        }

        if(!TextUtils.isEmpty(goodCode)){
            map.put("NameCode",DESEncryption.encrypt(goodCode));

        }

        // The unit is read from its field here, not in CheckData.
        String goodDanwei = etGoodDanwei.getText().toString().trim();
        if(!TextUtils.isEmpty(goodDanwei)){
            map.put("MeasureUnit", DESEncryption.encrypt(goodDanwei));
        }
        // IsPoint and IsDiscount send "1" or "0" from the switch states at submit time.
        if(swJifen.isChecked()){
            map.put("IsPoint", DESEncryption.encrypt("1"));
        }else{
            map.put("IsPoint", DESEncryption.encrypt("0"));
        }
        if(swZhekou.isChecked()){
            map.put("IsDiscount", DESEncryption.encrypt("1"));
        }else{
            map.put("IsDiscount",DESEncryption.encrypt("0"));
        }
        if (value != null && !TextUtils.isEmpty(value)) {
            map.put("customField", DESEncryption.encrypt(value));
        }
        new SmartClient(AddGoodActivity.this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int i, Result result) {
                if (goodBean != null) {
                    showMsg("修改产品成功");
                    dismissProgress();
                    setResult(RESULT_OK, null);
                    finish();
                } else {
                    showMsg("添加产品成功");
                    dismissProgress();
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                dismissProgress();
                showMsg(s);
            }
        }, Result.class);
    }


    /**
     * typeName is built parallel to parentClass, so a tapped position indexes both; tapping the
     * third entry sets typeId to parentClass.get(2).getId() and shows its name.
     */
    private void chooseType() {
        typeName = new String[parentClass.size()];
        for (int i = 0; i < parentClass.size(); i++) {
            typeName[i] = parentClass.get(i).getClassName();
        }
        levelPopWindow = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                typeId = parentClass.get(position).getId();
                tvType.setText(typeName[position]);
                levelPopWindow.dismiss();
            }
        }, typeName);
        levelPopWindow.showAtLocation(findViewById(com.fn.sdk.R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Fills the product type popup from the good_type array; the chosen index plus one becomes
     * position, so the first entry gives GoodsType 1.
     */
    private void chooseSex() {
        goodType = UIUtils.getStringArray(R.array.good_type);
        popupWindow = new SelectPopupWindow(this, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int positions, long id) {
                position = positions+1;
                Log.e("position", String.valueOf(position));
                tvShuxin.setText(goodType[positions]);
                popupWindow.dismiss();
            }
        }, goodType);
        popupWindow.showAtLocation(findViewById(com.fn.sdk.R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Opens a date picker on today's date and writes the date formatted by CommonUtils into the
     * given view; years are limited to 1920 through 2028.
     */
    private void selectDate(TextView tv) {
        final TextView tv1 = tv;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        CustomDatePickerDialog dpd = CustomDatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                String date = CommonUtils.getDate(year, monthOfYear, dayOfMonth);
                tv1.setText(date);
            }
        }, year, monthOfYear, dayOfMonth, true);
        dpd.setVibrate(true);
        dpd.setYearRange(1920, 2028);
        dpd.show(getSupportFragmentManager(), null);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.iv_scan, R.id.iv_member_head, R.id.rel_shuxin, R.id.rel_type, R.id.btn_add_new_member})
    void OnClick(View view) {
        // Dispatches on the clicked view id for submit, picture, product type, class and scan.
        switch (view.getId()) {
            case R.id.btn_add_new_member:
                CheckData();
                break;

            case R.id.iv_member_head:
                // The picture picker needs both camera and storage read permission; when one is
                // missing only that one is requested and the picker opens on grant. When both are
                // missing both are requested, but that callback only reports a refusal, so the
                // picker opens on a later tap.
                int iselfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (iselfPermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
                    showPhotoPicker();
                } else if (iselfPermission == PackageManager.PERMISSION_GRANTED) {
                    PermissionChecker.checkPermission(1, AddGoodActivity.this, this, new PermissionChecker.PermissionCheckerCallback() {
                        @Override
                        public void setPermission(Activity activity, Context context, boolean isGrant) {
                            if (isGrant) {
                                showPhotoPicker();
                            } else {
                                showMsg("未提供授权");
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else if (readPermission == PackageManager.PERMISSION_GRANTED) {
                    PermissionChecker.checkPermission(1, AddGoodActivity.this, this, new PermissionChecker.PermissionCheckerCallback() {
                        @Override
                        public void setPermission(Activity activity, Context context, boolean isGrant) {
                            if (isGrant) {
                                showPhotoPicker();
                            } else {
                                showMsg("未提供授权");
                            }
                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    PermissionChecker.checkPermission(1, AddGoodActivity.this, this, new PermissionChecker.PermissionCheckerCallback() {
                        @Override
                        public void setPermission(Activity activity, Context context, boolean isGrant) {
                            if (!isGrant) {
                                showMsg("未提供授权");
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                }

                break;
            case R.id.rel_shuxin:
                // Product type can only be chosen for a new product.
                if (goodBean == null) {
                    chooseSex();
                }
                break;
            case R.id.rel_type:
                // The class popup opens only once parentClass holds data.
                if (parentClass != null && parentClass.size()>0){
                    chooseType();
                }
                break;
            case R.id.iv_scan:
                // After camera permission is granted, the scanner starts with request code 201,
                // and its result fills the product number.
                PermissionChecker.checkPermission(1, AddGoodActivity.this, this, new PermissionChecker.PermissionCheckerCallback() {
                    @Override
                    public void setPermission(Activity activity, Context context, boolean isGrant) {
                        if (isGrant) {
                            startActivityForResult(new Intent(activity, NewMipCaptureActivity.class), 201);
                        } else {
                            showMsg("未提供授权");
                        }
                    }
                }, Manifest.permission.CAMERA);
                break;
        }
    }

    private void showPhotoPicker() {
        // The result comes back under REQUEST_CODE with the picture path in the "image_Path"
        // extra.
        PictureSelector.create(AddGoodActivity.this, REQUEST_CODE)
                .selectPicture(true, 300, 300, 1, 1);// 选择图片
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                if (data != null) {
                    String picturePath = data.getStringExtra("image_Path");
                    LogUtils.v(" picturePath: " + picturePath);
                    // Stores the path for upload at submit, then shows the decoded picture.
                    headUrl = picturePath;
                    Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                    savaBitmap(bitmap);
                }
            } else if (requestCode == PHOTO_REQUEST_CUT) {
                try {
                    // Shows the crop output written to uritempFile; headUrl is not changed here,
                    // so the upload uses the path from the picker result.
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
                    savaBitmap(bitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 201) {
                // Puts the scanner's "result" extra into the product number and moves the cursor
                // to its end.
                String result = data.getStringExtra("result");
                LogUtils.d("扫描结果："+result);
                etGoodNum.setText(result);
                etGoodNum.setSelection(etGoodNum.length());
            }
        }
    }

    /**
     * Only displays the bitmap; the upload uses headUrl, not this bitmap.
     */
    public void savaBitmap(Bitmap bitmap) {
        ivMemberHead.setImageBitmap(bitmap);
    }


    /**
     * Starts the system crop action on the given image with a 1:1 aspect ratio and a 200x200
     * output, and the result comes back under PHOTO_REQUEST_CUT.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the crop app is granted read and write access to the passed Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // Output goes to small.jpg in the icon folder; onActivityResult decodes it through this
        // field.
        uritempFile = Uri.parse("file://" + FileUtils.getIconDir() + "small.jpg");
        //裁剪后的图片存到临时文件夹里
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_REQUEST_CUT);

    }


    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // swJifen only governs the point type field, while swZhekou switches between minimum
        // discount and member price.
        switch (view.getId()) {
            case R.id.sw_jifen:
                if (isChecked) {
                    etPointType.setEnabled(true);
                } else {
                    // Clearing the text on switch-off makes CheckData see an empty point type, so
                    // PointType is omitted.
                    etPointType.setText("");
                    etPointType.setEnabled(false);
                    if(!swZhekou.isChecked()){
                        etGoodMemprice.setEnabled(true);
                    }

                }
                break;
            case R.id.sw_zhekou:
                if (isChecked) {
                    etGoodMemprice.setEnabled(false);
                    etMinDiscount.setEnabled(true);
                }else{
                    // Clearing the minimum discount re-runs its watcher on empty text, and member
                    // price becomes editable again while this switch is off.
                    etMinDiscount.setText("");
                    if(!swZhekou.isChecked()){
                        etGoodMemprice.setEnabled(true);
                    }
                    etMinDiscount.setEnabled(false);
                }
                break;
        }
    }

}
