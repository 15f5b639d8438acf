/*
 * Lets the user create a goods item, or edit one passed in as the "GoodsDetail" extra, and saves
 * it through the "SaveGoodsData" request. onCreate builds the product type tiles and starts four
 * independent requests: classes, units, suppliers and custom fields. Their callbacks fill the pick
 * lists and the custom field rows. setCurrentGoodType shows or hides form rows for the chosen
 * type. On save, paramsCheckGet validates the form and fills postParams, the spec codes and custom
 * fields are checked, an optional image upload runs, and newAddGood posts the map. Spec choices
 * come back from GoodsSpecificationActivity through the static fields that onResume reads.
 */
package com.lanrobex.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lanrobex.app.common.app.EditInputFilter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.CommonAdapter;
import com.lanrobex.app.common.util.CommonVHolder;
import com.lanrobex.app.data.bean.BarCodeOutPutDto;
import com.lanrobex.app.data.bean.GoodsSpecificationBean;
import com.lanrobex.app.data.bean.MemCustomFieldBean;
import com.lanrobex.app.data.bean.MemCustomFieldsValue;
import com.lanrobex.app.data.bean.ProductTypeBean;
import com.lanrobex.app.data.bean.SelectedSpecificationBean;
import com.lanrobex.app.data.bean.TimeProductDiscountBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.CustomFieldBean;
import com.lanrobex.app.net.http.response.GoodsByIdBean;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.lanrobex.app.net.http.response.GoodsUnitBean;
import com.lanrobex.app.net.http.response.LoginBean;
import com.lanrobex.app.net.http.response.SpecsBean;
import com.lanrobex.app.net.http.response.SupplierBean;
import com.lanrobex.app.ui.view.BgFrameLayout;
import com.lanrobex.app.ui.view.WrapGridView;
import com.selsalor.modulebase.utils.Base64Utils;
import com.selsalor.modulebase.utils.Cn2Spell;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wildma.pictureselector.PictureSelector;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One screen serves both modes. A null intentTranseGoodBean means a new goods item; a non-null one
 * means editing, which fixes the type, the code, the supplier and the stock for the life of the
 * screen.
 */
public class AddcommodityActivity extends BaseActivity {
    //本次选中的规格值
    public static ArrayList<SelectedSpecificationBean> selectedSpecification;
    //本次选中的规格
    public static ArrayList<SelectedSpecificationBean> selectedShowSpecification;
    /**
     * This class only clears the list, in initView, so each opening of the screen starts with an
     * empty list.
     */
    public static ArrayList<TimeProductDiscountBean> timeList = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Grid of product type tiles, filled by ProductTypeAdapter from typeList. Tapping a tile calls
     * setCurrentGoodType.
     */
    @BindView(R.id.wgv_types)
    WrapGridView wgvTypes;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Tapping it starts the picture picker with request code 21. It then shows the picked bitmap,
     * or in edit mode the stored image loaded through Glide.
     */
    @BindView(R.id.ctiv_add_picture)
    AvatarImageView ctivAddPicture;

    /**
     * Outer custom field section. It starts hidden and is shown only when llCustomFields ends up
     * with at least one row.
     */
    @BindView(R.id.ll_customfields)
    LinearLayout llCustomfields;

    /**
     * Holds one inflated row per custom field. Each row's tag is the "id,name,type" string that
     * the save handler parses back.
     */
    @BindView(R.id.ll_custom_fields)
    LinearLayout llCustomFields;

    /**
     * For new goods it is prefilled with a timestamp code, and it is disabled in edit mode. The
     * keyboard search action and a scan result both start a barcode lookup with its text.
     */
    @BindView(R.id.et_good_code_input)
    EditText etGoodCodeInput;

    /**
     * Its watcher strips quote, backslash and slash characters and regenerates the short code from
     * the name.
     */
    @BindView(R.id.et_good_name_input)
    EditText etGoodNameInput;

    @BindView(R.id.iv_scan_good_code)
    ImageView ivScanGoodCode;

    /**
     * Only the displayed text is checked on save. The class id sent to the server is stored
     * separately in postParams under "GoodsClass".
     */
    @BindView(R.id.tv_good_class_show)
    TextView tvGoodClassShow;

    @BindView(R.id.tv_good_supplier_show)
    TextView tvGoodSupplierShow;

    /**
     * Single-spec name. Barcode data and the edited goods fill it; it is hidden for multi-spec
     * goods.
     */
    @BindView(R.id.et_good_specification_input)
    EditText etGoodSpecificationInput;

    @BindView(R.id.iv_good_specification_right)
    ImageView ivGoodSpecificationRight;

    @BindView(R.id.tv_good_specification_must)
    TextView tvGoodSpecificationMust;

    /**
     * The three spec views here are hidden by default and shown only for the "多规格商品" type, where
     * tapping the row opens the spec screen.
     */
    @BindView(R.id.tv_good_specification_show)
    TextView tvGoodSpecificationShow;

    @BindView(R.id.tv_lable_good_specification)
    TextView tv_lable_good_specification;

    //商品单位右侧布局（为了控制显示隐藏）
    @BindView(R.id.iv_good_units_right)
    ImageView ivGoodUnitsRight;

    //商品单位
    @BindView(R.id.tv_good_units_show)
    TextView tvGoodUnitsShow;

    //进货价格
    @BindView(R.id.ll_good_purchase_price)
    LinearLayout ll_good_purchase_price;

    //会员价格
    @BindView(R.id.ll_good_mem_price)
    LinearLayout ll_good_mem_price;

    //零售价格
    @BindView(R.id.ll_good_retail_price)
    LinearLayout ll_good_retail_price;

    //进货价格
    @BindView(R.id.et_good_purchase_price_input)
    EditText etGoodPurchasePriceInput;

    //会员价格
    @BindView(R.id.et_good_mem_price_input)
    EditText etGoodMemPriceInput;

    //零售价格
    @BindView(R.id.et_good_retail_price_input)
    EditText etGoodRetailPriceInput;

    //商品规格
    @BindView(R.id.ll_good_specification)
    LinearLayout ll_good_specification;

    //库存的布局（为了控制显示隐藏）
    @BindView(R.id.rl_good_stock)
    RelativeLayout rl_good_stock;

    //备注布局
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;

    /**
     * Decimal input is allowed only for weighing goods. The watcher in initListener also cuts any
     * input to three digits after the point.
     */
    @BindView(R.id.et_good_stock_input)
    EditText etGoodStockInput;

    @BindView(R.id.et_good_remark_input)
    EditText etGoodRemarkInput;

    //供应商控制的view
    @BindView(R.id.ll_good_supplier)
    LinearLayout ll_good_supplier;

    //积分开关控制的view
    @BindView(R.id.ll_point_model)
    LinearLayout ll_point_model;

    @BindView(R.id.sb_can_point)
    SwitchButton sbCanPoint;

    //积分方式
    @BindView(R.id.et_good_point_model_input)
    EditText etGoodPointModelInput;

    //积分打折开关控制的view
    @BindView(R.id.ll_min_distcount)
    LinearLayout ll_min_distcount;

    @BindView(R.id.sb_can_discount)
    SwitchButton sbCanDiscount;

    //积分打折
    @BindView(R.id.et_good_min_discount_input)
    EditText etGoodMinDiscountInput;

    //排序方式
    @BindView(R.id.et_sort)
    EditText et_sort;

    //商品简码
    @BindView(R.id.et_good_short_code)
    EditText etGoodShortCode;

    /**
     * It may be null. Both feature checks that read its module JSON test for null first and then
     * skip the feature.
     */
    private LoginBean loginInfo;
    private ProductTypeAdapter productTypeAdapter;
    /**
     * Order is common, then service, then multi-spec and weighing, each added only when its
     * permission or module is present.
     */
    private List<ProductTypeBean> typeList = new ArrayList<>();
    /**
     * multyBean and weightBean stay null when their tile was not added, so the edit-mode type
     * mapping falls back to commonBean.
     */
    private ProductTypeBean commonBean, serviceBean, multyBean, weightBean;
    /**
     * Set only through setCurrentGoodType. Every later branch compares its type name string, not
     * its numeric type.
     */
    private ProductTypeBean selectProductType;
    private GoodsByIdBean intentTranseGoodBean = null;

    private Gson gSon = new Gson();
    /**
     * Local path of a newly picked image. A non-empty value makes save upload the image first and
     * send the returned value as "Images".
     */
    private String uploadImgPath = "";

    /**
     * Both lists are taken over in onResume from the static handoff fields. They stay null until
     * the spec screen has produced a result.
     */
    private ArrayList<SelectedSpecificationBean> selectedSpecificationList = null;  //本次选择的规则值列表
    private ArrayList<SelectedSpecificationBean> selectedShowSpecificationList = null;  //规则类型、名称、值列表

    /**
     * Spec keys of the edited goods, in SpecsKeyID1..3 order, each later given its specsValueList
     * by getSpecsValueList. It is rebuilt on every getGoodsSpecificationList success.
     */
    private ArrayList<GoodsSpecificationBean> specificationList = null; //规则网络请求

    /**
     * The short-code watcher does nothing while this is true. It is set only around programmatic
     * writes to the short code box.
     */
    private boolean lockNameCode;//因为商品简码和商品名称是联动的，快速输入，有可能死循环，于是设置锁

    /**
     * Holds the Images value of the edited goods. It is shown with the ImageAddr prefix and sent
     * back unchanged when no new picture was picked.
     */
    private String headerImgBase64 = "";

    //当前选择的供应商
    private String selectedSupplier = "";

    //商品分类信息
    private List<GoodsClassBean> goodClassList = new ArrayList<>();
    private List<GoodsUnitBean> goodsUnitBeanList = new ArrayList<>();
    private List<SupplierBean> supplierBeanList = new ArrayList<>();

    /**
     * Each name list is built in the same order as its bean list, so a dialog index maps straight
     * to the bean; for example a class pick at index 2 uses goodClassList.get(2).getId().
     */
    private ArrayList<String> goodClassNameList = new ArrayList<>();
    private List<String> goodsUnitNameList = new ArrayList<>();
    /**
     * Fixed to "g" and "kg" in getGoodsUnitList. It is offered only when adding a weighing goods
     * item.
     */
    private List<String> weightUnitNameList = new ArrayList<>();
    private List<String> supplierNameList = new ArrayList<>();

    /**
     * Filled step by step across the screen and never cleared. GoodsClass is put when a category
     * is picked or loaded, Images by the upload, and SpecsList by newAddGood. paramsCheckGet
     * removes the type-dependent keys before each save.
     */
    private Map<String, String> postParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcommodity);
        // Binding must run before initView, because initView writes straight into the bound views.
        ButterKnife.bind(this);

        // initListener runs after initView. In edit mode the name and short code that initView
        // writes are therefore not rewritten by the two text watchers, so the stored short code
        // survives.
        initView();
        initListener();

        //商品分类
        getGoodsClassList();
        //商品单位
        getGoodsUnitList();
        //供应商
        getSupplierList();
        //获取商品自定义字段并显示
        getCustomFiledsAndShow();
    }

    /**
     * Reads the login data and the optional goods extra, fills typeList, sets the price filters
     * and then applies the starting type. The toolbar title and the timestamp code depend on the
     * mode.
     */
    private void initView() {
        loginInfo = NewNakeApplication.getInstance().getLoginInfo();
        intentTranseGoodBean = getIntent().getParcelableExtra("GoodsDetail");
        TextView toolbarTitle = initToolbar(toolbar).findViewById(R.id.title);
        if (intentTranseGoodBean != null) {
            //编辑商品
            toolbarTitle.setText("修改商品");
        } else {
            //新建商品
            toolbarTitle.setText("新增商品");
            // The default code is 14 digits, year through seconds, taken from the current time in
            // the device time zone. Two goods created in the same second would get the same code.
            String newGoodCode = new SimpleDateFormat("yyyyMMddHHmmss").format(
                    new Date(System.currentTimeMillis()));
            etGoodCodeInput.setText(newGoodCode);
        }

        // The numbers 0, 1, 3 and 4 are stored on the beans, but this class never reads them back.
        // It selects and compares types by getTypeName.
        commonBean = new ProductTypeBean();
        commonBean.setSelected(true);
        commonBean.setType(0);
        commonBean.setTypeName("普通商品");
        commonBean.setSrcsResource(R.mipmap.item_scommon);
        commonBean.setSrcunResource(R.mipmap.item_uncommon);
        typeList.add(commonBean);

        serviceBean = new ProductTypeBean();
        serviceBean.setSelected(false);
        serviceBean.setType(1);
        serviceBean.setTypeName("服务商品");
        serviceBean.setSrcsResource(R.mipmap.item_sservice);
        serviceBean.setSrcunResource(R.mipmap.item_unservice);
        typeList.add(serviceBean);

        // The multi-spec tile exists only when the permission map holds this key. Without it,
        // edited multi-spec goods open as common goods.
        if (ActivityShareData.getmInstance().getMapPermission()
                .containsKey("app.goodspecs.manager.goodspecslist.specsgoods")) {
            multyBean = new ProductTypeBean();
            multyBean.setSelected(false);
            multyBean.setType(3);
            multyBean.setTypeName("多规格商品");
            multyBean.setSrcsResource(R.mipmap.item_smulty);
            multyBean.setSrcunResource(R.mipmap.item_unmulty);
            typeList.add(multyBean);
        }
        // Weighing goods need the module string in the login JSON. A null loginInfo also leaves
        // the tile out.
        if (loginInfo != null && loginInfo.getSoftModuleJson().contains("app.goods.weighing.sales")) {
            weightBean = new ProductTypeBean();
            weightBean.setSelected(false);
            weightBean.setType(4);
            weightBean.setTypeName("称重商品");
            weightBean.setSrcsResource(R.mipmap.item_sweight);
            weightBean.setSrcunResource(R.mipmap.item_unweight);
            typeList.add(weightBean);
        }

        productTypeAdapter = new ProductTypeAdapter(this, typeList, R.layout.item_producttype);
        wgvTypes.setAdapter(productTypeAdapter);

        //限制零售价格只能输入数字和小数点
        EditInputFilter moneyFilter = new EditInputFilter(0.0, 9, 0, 2);
        // One filter array is shared by all three price boxes, so they follow the same input
        // rules.
        EditInputFilter[] filtersMoney2 = new EditInputFilter[]{moneyFilter};
        etGoodRetailPriceInput.setFilters(filtersMoney2);
        etGoodPurchasePriceInput.setFilters(filtersMoney2);
        etGoodMemPriceInput.setFilters(filtersMoney2);

        //时间商品清空
        timeList.clear();

        //默认商品类型
        ProductTypeBean baseProductType = commonBean;
        // Maps the edited goods to a tile. GoodsType 2 gives service. Otherwise SpecsType 1 gives
        // multi-spec, else IsWeighable 1 gives weighing, else common. For example, GoodsType 1
        // with SpecsType 1 but no multi-spec permission ends on commonBean.
        if (intentTranseGoodBean != null) {
            if (intentTranseGoodBean.getGoodsType() == 2) {
                //服务商品
                baseProductType = serviceBean;
            } else {
                if (intentTranseGoodBean.getSpecsType() == 1) {
                    //多规格商品
                    if (multyBean != null) {
                        baseProductType = multyBean;
                    }
                } else {
                    if (intentTranseGoodBean.getIsWeighable() == 1) {
                        //秤重商品
                        if (weightBean != null) {
                            baseProductType = weightBean;
                        }
                    } else {
                        //普通商品
                        baseProductType = commonBean;
                    }
                }
            }
        }
        //根据基础商品类型进行视图的调整
        setCurrentGoodType(baseProductType);
    }

    /**
     * The static fields act as a one-time handoff. Each is copied and then set to null, so a later
     * resume does not reapply it. A return without a selection leaves the earlier lists in place.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //取出全局静态的规格选择结果
        if (selectedSpecification != null) {
            this.selectedSpecificationList = selectedSpecification;
            selectedSpecification = null;
        }
        if (selectedShowSpecification != null) {
            this.selectedShowSpecificationList = selectedShowSpecification;
            selectedShowSpecification = null;
        }
    }

    /**
     * Works in three passes: reset every row to its default, apply the edit-mode values, then
     * apply the type-specific hiding. The type pass runs last, so for example multi-spec still
     * hides the price rows that edit mode just filled.
     */
    private void setCurrentGoodType(ProductTypeBean userGoodType) {
        //保存本次设置的商品类型
        selectProductType = userGoodType;
        //所有商品类型设置非选中
        for (ProductTypeBean productTypeBean : typeList) {
            productTypeBean.setSelected(false);
        }
        //选中当前点击的商品类型
        userGoodType.setSelected(true);
        productTypeAdapter.notifyDataSetChanged();

        //新建商品初始化设置
        sbCanPoint.setChecked(true);
        sbCanDiscount.setChecked(true);
        //左侧标题
        tv_lable_good_specification.setText("商品规格");
        //商品的单位

        if (userGoodType.getTypeName().equals("称重商品")) {
            // Weighing goods default to "kg". Any other type clears the unit, which forces a new
            // unit choice after a type switch.
            tvGoodUnitsShow.setText("kg");
        } else if (userGoodType.getTypeName().equals("计时商品")) {
            tvGoodUnitsShow.setText("小时");
        } else {
            tvGoodUnitsShow.setText("");
        }
        //默认输入方式
        etGoodStockInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        //默认商品规格隐藏
        tvGoodSpecificationShow.setVisibility(View.GONE);
        ivGoodSpecificationRight.setVisibility(View.GONE);
        tvGoodSpecificationMust.setVisibility(View.GONE);
        //默认进货价格的view显示
        ll_good_purchase_price.setVisibility(View.VISIBLE);
        //默认会员价格的view显示
        ll_good_mem_price.setVisibility(View.VISIBLE);
        //默认零售价格的view显示
        ll_good_retail_price.setVisibility(View.VISIBLE);
        //默认商品规格的view显示
        etGoodSpecificationInput.setVisibility(View.VISIBLE);
        //默认商品单位的view显示
        ivGoodUnitsRight.setVisibility(View.VISIBLE);
        //默认供应商view的显示
        ll_good_supplier.setVisibility(View.VISIBLE);
        //默认库存view的显示
        rl_good_stock.setVisibility(View.VISIBLE);
        //默认商品扫码图标的显示
        ivScanGoodCode.setVisibility(View.VISIBLE);
        //备注布局显示
        rlRemark.setVisibility(View.VISIBLE);
        //积分view显示
        ll_point_model.setVisibility(View.VISIBLE);
        //积分打折view显示
        ll_min_distcount.setVisibility(View.VISIBLE);

        //当为修改商品的时候，此时页面部分数据的显示控制
        if (intentTranseGoodBean != null) {
            //供应商的view隐藏
            ll_good_supplier.setVisibility(View.GONE);
            //库存view处于隐藏
            rl_good_stock.setVisibility(View.GONE);
            //扫码图标隐藏
            ivScanGoodCode.setVisibility(View.GONE);
            //备注
            etGoodRemarkInput.setText(intentTranseGoodBean.getRemark());
            //备注布局隐藏
            rlRemark.setVisibility(View.GONE);

            // GoodsType 1 with SpecsType 1 marks multi-spec goods. Each spec that had stock gets
            // hasInitStock set before its stock is zeroed, so the original stock is only kept as
            // that flag.
            if (intentTranseGoodBean.getGoodsType() == 1 && intentTranseGoodBean.getSpecsType() ==
                    1) {
                List<SpecsBean> allSpecsList = intentTranseGoodBean.getAllSpecsList();
                if (allSpecsList != null && allSpecsList.size() > 0) {
                    //有库存的规格做标记，库存统一置为0
                    for (SpecsBean specsBean : allSpecsList) {
                        if (specsBean.getStockNum() != 0) {
                            specsBean.hasInitStock = true;
                        }
                        specsBean.setStockNum(0);
                    }

                    // Silent prefetch with no loading indicator and no button action. If it
                    // completes, tapping the spec row can open the spec screen at once without
                    // another fetch.
                    getGoodsSpecificationList(allSpecsList, false, false);
                }
                //多规格商品的规格输入框内容置空
                etGoodSpecificationInput.setText("");
            } else {
                //单规格商品，规格输入框显示规格名称
                etGoodSpecificationInput.setText(intentTranseGoodBean.getSpecsName());
            }
            //显示商品图片
            if (!TextUtils.isEmpty(intentTranseGoodBean.getImages())) {
                // The stored value is a relative name. It is prefixed with ImageAddr for display
                // and sent back without the prefix.
                headerImgBase64 = intentTranseGoodBean.getImages();
                Glide.with(this)
                        .load(NewNakeApplication.ImageAddr + headerImgBase64)
                        .apply(new RequestOptions())
                        .into(ctivAddPicture);
            }
            //商品编号
            etGoodCodeInput.setText(intentTranseGoodBean.getGoodsCode());
            //编辑商品的时候，商品编号不允许更改
            etGoodCodeInput.setEnabled(false);
            //商品名称
            etGoodNameInput.setText(intentTranseGoodBean.getGoodsName());
            //商品简码
            etGoodShortCode.setText(intentTranseGoodBean.getNameCode());
            //商品单位
            tvGoodUnitsShow.setText(intentTranseGoodBean.getMeasureUnit());
            //排序方式
            et_sort.setText(String.valueOf(intentTranseGoodBean.getSort()));

            //积分方式
            if (intentTranseGoodBean.getIsPoint() == 0) {
                // The row is hidden here directly, since setChecked(false) shows nothing further.
                // The switch listener also does this when the state actually changes.
                sbCanPoint.setChecked(false);
                ll_point_model.setVisibility(View.GONE);
            } else {
                // Point type and minimum discount are turned into text through
                // CommonUtils.deletePoopZero before they are shown.
                etGoodPointModelInput.setText(CommonUtils.deletePoopZero(
                        String.valueOf(intentTranseGoodBean.getPointType())));
            }
            //积分打折
            if (intentTranseGoodBean.getIsDiscount() == 0) {
                sbCanDiscount.setChecked(false);
                ll_min_distcount.setVisibility(View.GONE);
            } else {
                etGoodMinDiscountInput.setText(CommonUtils.deletePoopZero(
                        String.valueOf(intentTranseGoodBean.getMinDiscount())));
            }
            //零售价格
            etGoodRetailPriceInput.setText(intentTranseGoodBean.getPrice() + "");
            //进货价格
            etGoodPurchasePriceInput.setText(intentTranseGoodBean.getXPrice() + "");
            //会员价格
            etGoodMemPriceInput.setText(intentTranseGoodBean.getSpecials() + "");
        }


        //分类型显示对应的视图
        if (userGoodType.getTypeName().equals("服务商品")) {
            //服务商品的供应商和库存隐藏
            ll_good_supplier.setVisibility(View.GONE);
            // Service goods hide supplier and stock, so paramsCheckGet still sends the stock box
            // text for new service goods, usually empty.
            rl_good_stock.setVisibility(View.GONE);
        } else if (userGoodType.getTypeName().equals("多规格商品")) {
            //多规格标题显示规格设置
            tv_lable_good_specification.setText("规格设置");
            //多规格商品供应商和库存隐藏
            ll_good_supplier.setVisibility(View.GONE);
            // Multi-spec goods hide supplier, stock, prices and the single spec box. Prices and
            // specs are then handled per spec on the spec screen.
            rl_good_stock.setVisibility(View.GONE);
            //多规格商品进货、会员、零售价格隐藏
            ll_good_purchase_price.setVisibility(View.GONE);
            ll_good_mem_price.setVisibility(View.GONE);
            ll_good_retail_price.setVisibility(View.GONE);
            //多规格商品规格输入隐藏
            etGoodSpecificationInput.setVisibility(View.GONE);
            //多规格的规格显示和图标显示
            tvGoodSpecificationShow.setVisibility(View.VISIBLE);
            ivGoodSpecificationRight.setVisibility(View.VISIBLE);
            tvGoodSpecificationMust.setVisibility(View.VISIBLE);
        } else if (userGoodType.getTypeName().equals("称重商品")) {
            // Weighing stock allows a decimal point. The stock watcher then limits it to three
            // decimals.
            etGoodStockInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType
                    .TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    //在此解析商品类型等 参数检查
    private boolean paramsCheckGet() {

        //清除上次保存留下的与商品类型相关的参数
        postParams.remove("IsWeighable");
        // These keys are set only in some type branches, or in newAddGood. A failed save followed
        // by a type switch would otherwise send stale values, for example IsWeighable from an
        // earlier weighing attempt on a multi-spec item.
        postParams.remove("StockNum");
        postParams.remove("SupplierId");
        postParams.remove("SpecsName");
        postParams.remove("SpecsList");

        // Id is never removed, which is fine because edit mode lasts for the whole screen.
        if (intentTranseGoodBean != null) {
            //修改商品时传商品Id
            postParams.put("Id", intentTranseGoodBean.getId());
        }
        //商品类型（1商品，2服务，3计时）
        if (selectProductType.getTypeName().equals("服务商品")) {
            // Only service maps to 2 and the time-based name maps to 3. Common, weighing and
            // multi-spec all send GoodsType 1 and are told apart by SpecsType and IsWeighable.
            postParams.put("GoodsType", "2");
        } else if (selectProductType.getTypeName().equals("计时商品")) {
            postParams.put("GoodsType", "3");
        } else {
            postParams.put("GoodsType", "1");
        }
        //商品分类
        String isQuickClass = tvGoodClassShow.getText().toString().trim();
        // Only the shown class name is tested. The GoodsClass id was put earlier by the class
        // dialog or by the class list load in edit mode.
        if (TextUtils.isEmpty(isQuickClass)) {
            ToastUtil.show("请选择商品分类");
            return false;
        }

        //商品编码
        String goodCode = etGoodCodeInput.getText().toString().trim();
        // Checks stop at the first failure, so the user sees one message at a time in this order:
        // class, code, name, short code, unit, sort.
        if (TextUtils.isEmpty(goodCode)) {
            ToastUtil.show("请输入商品编号");
            return false;
        } else {
            postParams.put("GoodsCode", goodCode);
        }
        //商品名称
        String goodName = etGoodNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(goodName)) {
            ToastUtil.show("请输入商品名称");
            return false;
        } else {
            postParams.put("GoodsName", goodName);
        }
        //商品简码
        String goodNameCode = etGoodShortCode.getText().toString().trim();
        if (TextUtils.isEmpty(goodNameCode)) {
            ToastUtil.show("请输入商品简码");
            return false;
        } else {
            postParams.put("NameCode", goodNameCode);
        }
        //商品单位
        String goodUnit = tvGoodUnitsShow.getText().toString().trim();
        if (TextUtils.isEmpty(goodUnit)) {
            ToastUtil.show("请选择商品单位");
            return false;
        } else {
            postParams.put("MeasureUnit", goodUnit);
        }
        //排序方式
        String sort = et_sort.getText().toString().trim();
        if (TextUtils.isEmpty(sort)) {
            ToastUtil.show("请输入排序方式");
            return false;
        } else {
            postParams.put("Sort", sort);
        }
        //商品售价，默认填0
        postParams.put("Price", "0");
        //是否积分（0不积分，1积分）
        String isPoint = sbCanPoint.isChecked() ? "1" : "0";
        postParams.put("IsPoint", isPoint);
        //是否积分打折
        String isDiscount = sbCanDiscount.isChecked() ? "1" : "0";
        postParams.put("IsDiscount", isDiscount);

        // Multi-spec goods need a spec result from this screen's session. This holds in edit mode
        // too, so the original specs alone do not pass the check.
        if (selectProductType.getTypeName().equals("多规格商品")) {
            //商品规格,选择的时候，有规则列表
            if (selectedSpecificationList == null) {
                ToastUtil.show("请设置商品规格");
                return false;
            }
            //积分方式
            String pointType = etGoodPointModelInput.getText().toString().trim();
            //是否显示积分相关，根据布局控制
            if (sbCanPoint.isChecked() && TextUtils.isEmpty(pointType)) {
                ToastUtil.show("请输入商品积分方式");
                return false;
            } else {
                postParams.put("PointType", pointType);
            }
            //积分打折
            String minDiscount = etGoodMinDiscountInput.getText().toString().trim();
            //是否显示积分相关，根据布局控制
            if (sbCanDiscount.isChecked() && TextUtils.isEmpty(minDiscount)) {
                ToastUtil.show("请输入商品最低折扣");
                return false;
            } else {
                postParams.put("MinDiscount", minDiscount);
            }
            //规格类型（0单规格，1多规格）
            postParams.put("SpecsType", "1");
        } else {
            //商品规格,首先检查是否是合法字符串

            if (!CommonUtils.isCorrectSpecyName(etGoodSpecificationInput.getText().toString())) {
                ToastUtil.show("商品规格只能由中文、字母、数字、常用符号(·、.、（、）、-、【、】、|、(、))组成");

                return false;
            }

            postParams.put("SpecsName", etGoodSpecificationInput.getText().toString().trim());

            // Stock and supplier are sent only for new goods. Any stock above 0 needs a supplier,
            // while 0 passes without one. StockNum is sent as String.valueOf of a double, so an
            // input of 5 becomes "5.0".
            if (this.intentTranseGoodBean == null) {
                //不是修改商品，则是新建商品，要检查输入的初始库存
                //商品供应商库存判断
                double stockCountValue = CommonUtils.getDoubleValue(etGoodStockInput.getText()
                        .toString().trim());
                if (stockCountValue > 0 && TextUtils.isEmpty(selectedSupplier)) {
                    ToastUtil.show("请选择供应商");
                    return false;
                }
                //供应商的Id
                postParams.put("SupplierId", selectedSupplier);
                //商品库存
                postParams.put("StockNum", String.valueOf(stockCountValue));

            }

            // For common goods the stock text is first passed through CommonUtils.deletePoopZero.
            // The save is refused if a "." is still left after that.
            if (selectProductType.getTypeName().equals("普通商品")) {
                //商品库存不允许输入小数
                String stockInputText = CommonUtils.deletePoopZero(etGoodStockInput.getText()
                        .toString().trim());
                if (!TextUtils.isEmpty(stockInputText) && stockInputText.contains(".")) {
                    ToastUtil.show("普通商品的初始库存只能输入正整数");
                    return false;
                }
            }

            //积分方式
            String pointType = etGoodPointModelInput.getText().toString().trim();
            //是否显示积分相关，根据布局控制
            if (sbCanPoint.isChecked() && TextUtils.isEmpty(pointType)) {
                ToastUtil.show("请输入商品积分方式");
                return false;
            } else {
                postParams.put("PointType", pointType);
            }
            //积分打折
            String minDiscount = etGoodMinDiscountInput.getText().toString().trim();
            //是否显示积分相关，根据布局控制
            if (sbCanDiscount.isChecked() && TextUtils.isEmpty(minDiscount)) {
                ToastUtil.show("请输入商品最低折扣");
                return false;
            } else {
                postParams.put("MinDiscount", minDiscount);
            }

            //零售价格
            String retailPrice = etGoodRetailPriceInput.getText().toString().trim();
            if (TextUtils.isEmpty(retailPrice)) {
                ToastUtil.show("请输入商品零售价格");
                return false;
            } else {
                postParams.put("Price", retailPrice);
            }
            //规格类型（0单规格，1多规格）
            postParams.put("SpecsType", "0");
            //是否秤重（非秤重商品填0）
            if (selectProductType.getTypeName().equals("称重商品")) {
                postParams.put("IsWeighable", "1");
            } else {
                postParams.put("IsWeighable", "0");
            }
        }


        //进货价格，默认填0
        postParams.put("XPrice", "0");
        if (ll_good_purchase_price.getVisibility() == View.VISIBLE) {
            String purchasePrice = etGoodPurchasePriceInput.getText().toString().trim();
            if (!TextUtils.isEmpty(purchasePrice)) {
                postParams.put("XPrice", purchasePrice);
            }
        }

        //会员价格，默认填0
        postParams.put("Specials", "0");
        if (ll_good_mem_price.getVisibility() == View.VISIBLE) {
            String memPrice = etGoodMemPriceInput.getText().toString().trim();
            if (!TextUtils.isEmpty(memPrice)) {
                postParams.put("Specials", memPrice);
            }
        }

        //备注
        postParams.put("Remark", etGoodRemarkInput.getText().toString().trim());
        //是否为赠品
        postParams.put("IsGift", "0");
        //积分兑换
        postParams.put("ExchangePoint", "0");
        //所属店铺
        postParams.put("ShopID", "");

        return true;
    }

    @OnClick({R.id.ctiv_add_picture, R.id.iv_scan_good_code, R.id.ll_categories,
            R.id.ll_good_supplier, R.id.ll_good_units, R.id.ll_good_specification, R.id.rtv_save})
    public void onViewClicked(View view) {
        // Each case is bound through the @OnClick id list. getSpecsValueList also calls this
        // method directly with ll_good_specification to reopen the spec screen.
        switch (view.getId()) {
            case R.id.ctiv_add_picture:
                // Request code 21 matches the image case in onActivityResult, which stores the
                // path for upload at save time.
                PictureSelector.create(this, 21)
                        .selectPicture(true, 400, 400, 1, 1);
                break;
            case R.id.iv_scan_good_code:
                scanGoodCode();
                break;
            case R.id.ll_categories:
                //商品分类
                new MaterialDialog.Builder(this)
                        .title("请选择商品分类")
                        .positiveText("确认")
                        .items(goodClassNameList)
                        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int
                                    which, CharSequence text) {
                                if (!TextUtils.isEmpty(text)) {
                                    LogUtils.v("   " + text + "    " + goodClassList.get(which)
                                            .getClassName());
                                    tvGoodClassShow.setText(text.toString());
                                    //保存选中分类的Id，提交时使用
                                    postParams.put("GoodsClass", goodClassList.get(which).getId());
                                }
                                return true;
                            }
                        })
                        .show();
                break;
            case R.id.ll_good_specification:
                //商品规格
                if (selectProductType != null && selectProductType.getTypeName().equals("多规格商品")) {
                    //多规格商品
                    //判断规格键值对是否设置完成
                    if (this.intentTranseGoodBean != null) {
                        //修改商品
                        List<SpecsBean> allSpecsList = this.intentTranseGoodBean.getAllSpecsList();
                        // In edit mode every spec key must already have its values. If any key is
                        // missing them, the data is fetched again with loading shown and
                        // buttonAction set, and this click returns. The response that completes
                        // the keys calls this handler again.
                        if (allSpecsList != null && allSpecsList.size() > 0) {
                            boolean find = false;
                            if (specificationList != null && specificationList.size() > 0) {
                                //获取规格键值对列表成功，且规格的键值对都补全
                                find = true;
                                for (GoodsSpecificationBean specificationBean : specificationList) {
                                    if (specificationBean.specsValueList == null || specificationBean.specsValueList.size
                                            () == 0) {
                                        find = false;
                                        break;
                                    }
                                }
                            }
                            if (!find) {
                                //重新获取键值对
                                getGoodsSpecificationList(allSpecsList, true, true);
                                return;
                            }
                        }
                    }
                    // onActivityResult has no case for request 201. The selections are read from
                    // the static fields in onResume instead.
                    Intent intent = new Intent(AddcommodityActivity.this,
                            GoodsSpecificationActivity.class);
                    intent.putExtra("goodCode", etGoodCodeInput.getText().toString().trim());
                    // Earlier selections take priority. The original SpecsList and the prefetched
                    // key list are sent only in edit mode while nothing has been selected yet.
                    boolean isModifyOrNewwithSpecs = false;
                    if (selectedShowSpecificationList != null && selectedShowSpecificationList
                            .size() > 0) {
                        //新增或者新增后再次编辑
                        intent.putParcelableArrayListExtra("SelectedSpecificationValue", selectedSpecificationList);
                        intent.putParcelableArrayListExtra("SelectedGoodsSpecification", selectedShowSpecificationList);
                        //已经选择过规格，直接使用
                        isModifyOrNewwithSpecs = true;
                    }
                    if (intentTranseGoodBean != null) {
                        //修改商品
                        intent.putExtra("GoodsID", intentTranseGoodBean.getId());
                        if (intentTranseGoodBean.getAllSpecsList() != null) {
                            intent.putParcelableArrayListExtra("AllSpecsList", intentTranseGoodBean.getAllSpecsList());
                        }
                        if (!isModifyOrNewwithSpecs) {
                            //初次请求
                            if (intentTranseGoodBean.getSpecsList() != null) {
                                intent.putExtra("SpecsList", intentTranseGoodBean.getSpecsList());
                            }
                            if (specificationList != null) {
                                intent.putParcelableArrayListExtra("GoodsSpecificationList", specificationList);
                            }
                        }
                    }
                    startActivityForResult(intent, 201);
                }
                break;
            case R.id.ll_good_supplier:
                //商品供应商
                if (this.intentTranseGoodBean == null) {
                    new MaterialDialog.Builder(this)
                            .title("请选择供应商")
                            .positiveText("确认")
                            .items(supplierNameList)
                            .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int
                                        which, CharSequence text) {
                                    if (!TextUtils.isEmpty(text)) {
                                        // The index maps into supplierBeanList by the shared build
                                        // order. Only the supplier id is kept for the "SupplierId"
                                        // param.
                                        selectedSupplier = supplierBeanList.get(which).getId();
                                        LogUtils.v("   " + text + "    " + selectedSupplier);
                                        tvGoodSupplierShow.setText(text.toString());
                                    }
                                    return true;
                                }
                            })
                            .show();
                }
                break;
            case R.id.ll_good_units:
                // The time-based type gets no dialog. Weighing goods may pick g or kg only when
                // new, and every other type, or no type, gets the server unit list.
                if (selectProductType != null) {
                    if (selectProductType.getTypeName().equals("计时商品")) {
                        //计时商品时间单位，不弹出选择框

                    } else if (selectProductType.getTypeName().equals("称重商品")) {
                        //弹出选择框
                        if (this.intentTranseGoodBean == null) {
                            showUnitDialog(weightUnitNameList);
                        }
                    } else {
                        //弹出选择框
                        showUnitDialog(goodsUnitNameList);
                    }
                } else {
                    //弹出选择框
                    showUnitDialog(goodsUnitNameList);
                }
                break;
            case R.id.rtv_save:
                //保存商品
                try {
                    // Any exception during the save steps, such as a NumberFormatException while
                    // parsing a custom field tag, is logged and shown as a generic failure.
                    if (paramsCheckGet()) {
                        //检查商品编码是否重复
                        if (selectProductType != null && selectProductType.getTypeName().equals("多规格商品")) {
                            //判断多规格商品的规格商品编码
                            boolean isCodeDup = false;
                            if (selectedSpecificationList != null) {
                                //本次新增或者编辑过规格
                                List<SpecsBean> newSpecsList = new ArrayList<>();
                                for (SelectedSpecificationBean specificationBean : selectedSpecificationList) {
                                    if (specificationBean.specsBean != null) {
                                        newSpecsList.add(specificationBean.specsBean);
                                    }
                                }
                                for (SpecsBean specsBean : newSpecsList) {
                                    if (specsBean.getSpecsNo().equals(etGoodCodeInput.getText().toString()
                                            .trim())) {
                                        isCodeDup = true;
                                        break;
                                    }
                                }
                            } else {
                                //初次编辑
                                if (intentTranseGoodBean != null && intentTranseGoodBean.getAllSpecsList() != null) {
                                    List<SpecsBean> hisSpecsList = new ArrayList<>();
                                    for (SpecsBean specsBean : intentTranseGoodBean.getAllSpecsList()) {
                                        // A null IsDelete or "0" counts as a live spec; any other
                                        // value is skipped as deleted. newAddGood uses the same
                                        // rule.
                                        String delType = specsBean.getIsDelete();
                                        if (delType != null && !delType.equals("0")) {
                                            //剔除不符合的和软删除的
                                        } else {
                                            hisSpecsList.add(specsBean);
                                        }
                                    }
                                    for (SpecsBean specsBean : hisSpecsList) {
                                        if (specsBean.getSpecsNo().equals(etGoodCodeInput.getText().toString()
                                                .trim())) {
                                            isCodeDup = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (isCodeDup) {
                                ToastUtil.show("商品编号不能与货号重复");
                                return;
                            }
                        }


                        //自定义字段判断
                        boolean isCustomFieldCheckOk = true;
                        String modelValueType = "";
                        String fieldLabelName = "";
                        List<MemCustomFieldsValue> customFieldsValues = new ArrayList<>();
                        int childCount = llCustomFields.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childView = llCustomFields.getChildAt(i);
                            Object tag = childView.getTag();
                            String tagText = (String) tag;
                            // The tag "id,name,type" is split at its first and last comma. For
                            // example "f1,Size,4" gives id f1, name Size and type 4, and a name
                            // that contains commas still parses whole.
                            String customID = tagText.substring(0, tagText.indexOf(','));
                            String customValue2 = tagText.substring(tagText.indexOf(',') + 1, tagText.lastIndexOf(','));
                            int customValue3 = Integer.parseInt(tagText.substring(tagText.lastIndexOf(',') + 1));
                            MemCustomFieldsValue customIdAndFiledValue = new MemCustomFieldsValue();
                            // These hold the most recently parsed row. The loop breaks at the
                            // first required row that is empty, so the message names that row.
                            modelValueType = String.valueOf(customValue3);
                            fieldLabelName = customValue2;
                            customIdAndFiledValue.setCustomID(customID);
                            EditText et_custom_field_input = childView.findViewById(R.id.et_custom_field_input);
                            TextView tv_is_must_red = childView.findViewById(R.id.tv_is_must_red);
                            //得到模型字段值
                            customIdAndFiledValue.setModelValue(et_custom_field_input.getText().toString().trim());
                            customFieldsValues.add(customIdAndFiledValue);

                            // A row counts as required when its red marker is visible.
                            // createCustomField makes the marker INVISIBLE when requestType is 0.
                            if (tv_is_must_red.getVisibility() == View.VISIBLE &&
                                    TextUtils.isEmpty(customIdAndFiledValue.getModelValue())) {
                                isCustomFieldCheckOk = false;
                                break;
                            }
                        }


                        //自定义判断通过
                        if (isCustomFieldCheckOk) {
                            // Values of all rows, required or not, go into one JSON array under
                            // "CustomFields".
                            String customFieldValuesJson = gSon.toJson(customFieldsValues);
                            postParams.put("CustomFields", customFieldValuesJson);
                        } else {
                            // Text (1) and number (2) rows ask the user to enter a value; date and
                            // option rows ask the user to choose one.
                            if (modelValueType.equals("1") || modelValueType.equals("2")) {
                                ToastUtil.show("请输入" + fieldLabelName);
                            } else {
                                ToastUtil.show("请选择" + fieldLabelName);
                            }
                            return;
                        }
                        //有图的时候，再调用图片上传的接口
                        if (TextUtils.isEmpty(uploadImgPath)) {
                            if (intentTranseGoodBean != null) {
                                //修改商品
                                if (TextUtils.isEmpty(headerImgBase64)) {
                                    //置空头像
                                    postParams.put("Images", "");
                                } else {
                                    //原来有头像
                                    postParams.put("Images", headerImgBase64);
                                }
                            }
                            newAddGood();
                        } else {
                            // uploadImg calls newAddGood only after the upload succeeds, so a
                            // failed upload also stops the save.
                            uploadImg();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.v("  save : " + e);
                    ToastUtil.show("保存失败");
                }
                break;
            default:

                break;
        }
    }

    private void initListener() {
        //积分开关
        sbCanPoint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The row's visibility follows the switch. paramsCheckGet asks for the value only
                // while the switch is checked.
                ll_point_model.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        //积分打折开关
        sbCanDiscount.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                ll_min_distcount.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        //商品名称输入框改变
        etGoodNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stripping the quote, backslash and slash characters calls setText, which runs
                // this watcher again on the cleaned text. That second pass finds nothing to strip
                // and only regenerates the short code. For example typing "a/b" leaves "ab".
                String shotCodeData = s.toString().trim();
                if (!TextUtils.isEmpty(shotCodeData)) {
                    //去除特殊符号
                    if (shotCodeData.contains("'") || shotCodeData.contains("\"") || shotCodeData.contains
                            ("\\") || shotCodeData.contains("/")) {
                        shotCodeData = shotCodeData.replace("'", "").replace("\"", "").replace
                                ("\\", "").replace("/", "");
                        etGoodNameInput.setText(shotCodeData);
                    }
                    String cn2Spell = Cn2Spell.getPinYinHeadChar(shotCodeData);
                    // The short code is overwritten only when Cn2Spell gives a non-empty result.
                    // The lock keeps the short-code watcher from converting it a second time.
                    if (!TextUtils.isEmpty(cn2Spell)) {
                        lockNameCode = true;
                        etGoodShortCode.setText(cn2Spell);
                        etGoodShortCode.setSelection(cn2Spell.length());
                        lockNameCode = false;
                    }
                } else {
                    //当商品名清空时，商品简码跟着清空
                    etGoodShortCode.setText("");
                }
            }
        });
        etGoodCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a lookup. Returning false leaves the default
                // editor action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getProductFromBarcode(etGoodCodeInput.getText().toString().trim());
                }
                return false;
            }
        });
        //商品简码输入框
        etGoodShortCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String gameName = s.toString().trim();
                // When the user types a short code, the typed text is rewritten to its Cn2Spell
                // head letters. The lock makes the setText call below end the recursion instead of
                // running this watcher again.
                if (!lockNameCode) {
                    if (!TextUtils.isEmpty(gameName)) {
                        //去除特殊符号
                        if (gameName.contains("'") || gameName.contains("\"") || gameName.contains
                                ("\\") || gameName.contains("/")) {
                            gameName = gameName.replace("'", "").replace("\"", "").replace("\\",
                                    "").replace("/", "");
                        }
                        String cn2Spell = Cn2Spell.getPinYinHeadChar(gameName);
                        lockNameCode = true;
                        etGoodShortCode.setText(cn2Spell);
                        etGoodShortCode.setSelection(cn2Spell.length());
                        lockNameCode = false;
                    }
                }
            }
        });
        //商品库存输入框
        etGoodStockInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the input to three digits after the point. For "1.2345" the point is at
                // index 1 and 6-1-1 = 4 digits follow, so the text becomes "1.234" with the cursor
                // at the end. The setText runs the watcher again, which then finds only three
                // digits.
                String s1 = s.toString();
                if (!s1.isEmpty()) {
                    if (s1.contains(".")) {
                        int length = s1.length() - 1 - s1.indexOf(".");
                        if (length > 3) {
                            s = s.subSequence(0, s1.indexOf(".") + 4);
                            etGoodStockInput.setText(s);
                            etGoodStockInput.setSelection(s.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //弹出单位选择框
    private void showUnitDialog(List<String> unitNameList) {
        // The chosen name is written to the unit text, which paramsCheckGet sends as
        // "MeasureUnit". The dialog starts with no item preselected.
        new MaterialDialog.Builder(AddcommodityActivity.this)
                .title("请选择商品单位")
                .positiveText("确认")
                .items(unitNameList)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which,
                                               CharSequence text) {
                        if (!TextUtils.isEmpty(text)) {
                            tvGoodUnitsShow.setText(text.toString());
                        }
                        return true;
                    }
                })
                .show();
    }

    /**
     * Draws each type tile in its selected or unselected style, using the bean's two icon
     * resources. Taps go back into setCurrentGoodType.
     */
    class ProductTypeAdapter extends CommonAdapter<ProductTypeBean> {
        public ProductTypeAdapter(Context context, List<ProductTypeBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(CommonVHolder holder, final ProductTypeBean item, int position) {
            BgFrameLayout bgfBack = (BgFrameLayout) holder.getView(R.id.bgf_back);
            ImageView ivSrc = (ImageView) holder.getView(R.id.iv_src);
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            bgfBack.setStrokeWidth(3);
            if (item.isSelected()) {
                bgfBack.setSolidColor(0xffE6F9F4);
                bgfBack.setStrokeColor(0xff00c08c);
                tvName.setTextColor(0xff00c08c);
                ivSrc.setImageResource(item.getSrcsResource());
            } else {
                bgfBack.setSolidColor(0xffFAFAFA);
                bgfBack.setStrokeColor(0xffE5E5E5);
                tvName.setTextColor(0xff333333);
                ivSrc.setImageResource(item.getSrcunResource());
            }
            tvName.setText(item.getTypeName());
            bgfBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hintKeyBoard();
                    // Tiles switch only for new goods and only when a different type is tapped. In
                    // edit mode the keyboard is still hidden but the type stays fixed.
                    if (intentTranseGoodBean == null && selectProductType != null && !selectProductType
                            .getTypeName().equals(item.getTypeName())) {
                        setCurrentGoodType(item);
                    }
                }
            });
        }
    }

    //点击保存走的这个
    public void newAddGood() {
        //多规格商品时候，采用以下逻辑
        if (selectProductType.getTypeName().equals("多规格商品")) {
            // SpecsList is the JSON of this session's selected SpecsBeans, or else of the original
            // specs that are not deleted. It is an empty string when neither gives any spec.
            String newGoodsSpecs = "";
            if (selectedSpecificationList != null) {
                //本次新增或者编辑过规格
                List<SpecsBean> newSpecsList = new ArrayList<>();
                for (SelectedSpecificationBean specificationBean : selectedSpecificationList) {
                    if (specificationBean.specsBean != null) {
                        newSpecsList.add(specificationBean.specsBean);
                    }
                }
                if (newSpecsList.size() > 0) {
                    newGoodsSpecs = gSon.toJson(newSpecsList);
                }
            } else {
                //初次编辑
                if (intentTranseGoodBean != null && intentTranseGoodBean.getAllSpecsList() != null) {
                    List<SpecsBean> hisSpecsList = new ArrayList<>();
                    for (SpecsBean specsBean : intentTranseGoodBean.getAllSpecsList()) {
                        String delType = specsBean.getIsDelete();
                        if (delType != null && !delType.equals("0")) {
                            //剔除不符合的和软删除的
                        } else {
                            hisSpecsList.add(specsBean);
                        }
                    }
                    if (hisSpecsList.size() > 0) {
                        newGoodsSpecs = gSon.toJson(hisSpecsList);
                    }
                }
            }
            postParams.put("SpecsList", newGoodsSpecs);
        }

        // The full parameter map, including any image data returned by the upload, is logged
        // before sending.
        LogUtils.v("alex" + gSon.toJson(postParams));
        showLoading();
        NetClient.postJsonAsyn("SaveGoodsData", postParams, new NetClient.ResultCallback
                <BaseResult<String, String, String>>() {

            @Override
            public void onSuccess(int code, BaseResult<String, String, String> msg) {
                // On success the screen returns RESULT_OK with an empty intent and closes. On
                // failure it stays open with the server message, so the user can correct the form
                // and save again.
                hideLoading();
                if (intentTranseGoodBean != null) {
                    ToastUtil.show("修改商品成功");
                } else {
                    ToastUtil.show("新增商品成功");
                }
                Intent data = new Intent();
                setResult(Activity.RESULT_OK,
                        data);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

    private void createCustomField(
            String customID,
            String modelNuame,
            String valueJson,
            int modelValueType,
            int requestType,
            String showValue) {
        // Builds one row for field types 1 to 4; any other type adds no row and is therefore never
        // validated or sent. Each row's tag "id,name,type" is what the save handler parses.
        switch (modelValueType) {
            //文本类
            case 1:
                View textView = View.inflate(this, R.layout.custom_field_text, null);
                textView.setTag(customID + "," + modelNuame + "," + modelValueType);
                TextView tv_lable_lable_name = textView.findViewById(R.id.tv_lable_lable_name);
                tv_lable_lable_name.setText(modelNuame);
                // requestType 0 hides the required marker. The save check reads that visibility to
                // decide whether an empty value blocks saving.
                if (requestType == 0) {
                    TextView tv_is_must_red = textView.findViewById(R.id.tv_is_must_red);
                    tv_is_must_red.setVisibility(View.INVISIBLE);
                }
                EditText textInput = textView.findViewById(R.id.et_custom_field_input);
                textInput.setText(showValue);
                llCustomFields.addView(textView);
                break;
            //数字
            case 2:
                View numberView = View.inflate(this, R.layout.custom_field_number, null);
                numberView.setTag(customID + "," + modelNuame + "," + modelValueType);
                TextView number_lable = numberView.findViewById(R.id.tv_lable_lable_name);
                number_lable.setText(modelNuame);
                if (requestType == 0) {
                    TextView tv_is_must_red = numberView.findViewById(R.id.tv_is_must_red);
                    tv_is_must_red.setVisibility(View.INVISIBLE);
                }
                EditText numberInput = numberView.findViewById(R.id.et_custom_field_input);
                numberInput.setText(showValue);
                llCustomFields.addView(numberView);
                break;
            //日期
            case 3:
                View dateView = View.inflate(this, R.layout.custom_field_date, null);
                dateView.setTag(customID + "," + modelNuame + "," + modelValueType);
                TextView date_tv_lable_name = dateView.findViewById(R.id.tv_lable_lable_name);
                date_tv_lable_name.setText(modelNuame);
                if (requestType == 0) {
                    TextView tv_is_must_red = dateView.findViewById(R.id.tv_is_must_red);
                    tv_is_must_red.setVisibility(View.INVISIBLE);
                }
                EditText inputDate = (EditText) dateView.findViewById(R.id.et_custom_field_input);
                //编辑时候的默认值
                inputDate.setText(showValue);
                inputDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TimePickerView pvTime;
                        // setType takes six column flags and only the first three are on. This
                        // matches the yyyy-MM-dd text written back to the row.
                        boolean[] rang = new boolean[]{true, true, true, false, false, false};
                        //时间选择器
                        pvTime = new TimePickerBuilder(AddcommodityActivity.this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                String saveDate = new SimpleDateFormat("yyyy-MM-dd")
                                        .format(date);
                                if (!TextUtils.isEmpty(saveDate)) {
                                    inputDate.setText(saveDate);
                                }
                            }
                        })
                                .setSubmitColor(Color.parseColor("#6fe2b8"))
                                .setCancelColor(Color.parseColor("#6fe2b8"))
                                .setType(rang)
                                .build();
                        pvTime.show();
                    }

                });
                llCustomFields.addView(dateView);
                break;
            //单选
            case 4:
                View singleSelectView = View.inflate(this, R.layout.custom_field_option, null);
                singleSelectView.setTag(customID + "," + modelNuame + "," + modelValueType);
                TextView select_tv_lable_name = singleSelectView.findViewById(R.id
                        .tv_lable_lable_name);
                select_tv_lable_name.setText(modelNuame);
                if (requestType == 0) {
                    TextView tv_is_must_red = singleSelectView.findViewById(R.id.tv_is_must_red);
                    tv_is_must_red.setVisibility(View.INVISIBLE);
                }
                EditText inputText = singleSelectView.findViewById(R.id.et_custom_field_input);
                //编辑模式下的默认值
                inputText.setText(showValue);
                // The split uses the regex "\\|" because a bare | is a regex alternation. For
                // example "S|M|L" gives three options. The picked text replaces the row's value.
                final String[] vauleStrs = valueJson.split("\\|");
                inputText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(AddcommodityActivity.this)
                                .title("请选择")
                                .positiveText("确认")
                                .negativeText("取消")
                                .items(vauleStrs)
                                .itemsCallback(new MaterialDialog.ListCallback() {
                                    @Override
                                    public void onSelection(MaterialDialog dialog, View itemView,
                                                            int which, CharSequence text) {
                                        LogUtils.v("  " + which + "    " + text);
                                        inputText.setText(text);
                                    }
                                })
                                .show();
                    }
                });
                llCustomFields.addView(singleSelectView);
                break;
            default:

                break;
        }
    }

    /**
     * Sends the picked file as Base64 with Type "1". On success the returned data becomes "Images"
     * and newAddGood runs, which shows its own loading indicator and hides it when the save
     * finishes. On failure the loading is hidden and the save ends.
     */
    public void uploadImg() {
        if (TextUtils.isEmpty(uploadImgPath)) {
            ToastUtil.show("没有获取到上传图片路径");
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        String photoBase64 = Base64Utils.fileEncoder(uploadImgPath);
        params.put("Type", "1");
        params.put("ImgData", photoBase64);
        params.put("FileName", "goodsimage.jpg");
        NetClient.postJsonAsyn("UploadImg", params, new NetClient.ResultCallback<BaseResult<String,
                        String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<String, String, String> result) {
                        LogUtils.d("  成功了 ");
                        postParams.put("Images", result.getData());
                        newAddGood();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        hideLoading();
                        ToastUtil.show(msg);
                    }
                }
        );
    }

    //扫条码
    private void getProductFromBarcode(String barcode) {
        // Runs only when the login module JSON contains this key; otherwise nothing happens. An
        // empty or failed response changes nothing on the form.
        if (loginInfo != null && loginInfo.getSoftModuleJson().contains(
                "goods.manager.goodClassNameList.barcode")) {
            Map<String, String> params = new HashMap<>();
            params.put("BarCode", barcode);
            showLoading();
            NetClient.postJsonAsyn("GetBarCodeInfo", params, new NetClient.ResultCallback<BaseResult<BarCodeOutPutDto,
                            String, String>>() {
                        @Override
                        public void onSuccess(int code, BaseResult<BarCodeOutPutDto, String, String> result) {
                            hideLoading();
                            if (result != null && result.getData() != null) {
                                // Any type other than common, multi-spec or weighing, which among
                                // the tiles means service, is switched to common before the
                                // barcode data is filled in.
                                if (selectProductType != null && !selectProductType.getTypeName().equals("普通商品") &&
                                        !selectProductType.getTypeName().equals("多规格商品") && !selectProductType.getTypeName().equals("称重商品")) {
                                    //切换为普通商品
                                    etGoodStockInput.setEnabled(true);
                                    setCurrentGoodType(commonBean);
                                }

                                BarCodeOutPutDto responseBean = result.getData();
                                // Setting the name runs the name watcher, so the short code is
                                // regenerated from the barcode name as well.
                                etGoodNameInput.setText(responseBean.getGoodsName());
                                if (!TextUtils.isEmpty(responseBean.getPrice())) {
                                    etGoodRetailPriceInput.setText(CommonUtils.deletePoopZero(responseBean.getPrice()));
                                }
                                etGoodSpecificationInput.setText(responseBean.getSpec());
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            hideLoading();
                        }
                    }
            );
        }
    }

    private void scanGoodCode() {
        // The camera permission is requested first. The scanner is started with request code 200
        // only if the permission is granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent intent = new Intent(AddcommodityActivity.this, FullScreenScanActivity.class);
                            intent.putExtra("barcode", true);
                            startActivityForResult(intent, 200);
                        } else {
                            ToastUtil.show("权限授权失败");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A scan result fills the code box and starts the
        // barcode lookup; a picked image is shown and its path kept for upload at save time.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 200://扫码结果
                    if (data != null) {
                        String result = data.getStringExtra("scan_result");
                        LogUtils.v("  result : " + result);
                        if (!TextUtils.isEmpty(result)) {
                            etGoodCodeInput.setText(result);
                            getProductFromBarcode(result);
                        }
                    }

                    break;
                case 21://选择图片结果
                    String imagePath = data.getStringExtra("image_Path");
                    ctivAddPicture.setImageBitmap(BitmapFactory.decodeFile(imagePath));
                    uploadImgPath = imagePath;
                    break;
            }
        }
    }

    //显示控制
    private void getCustomFiledsAndShow() {
        // The section stays hidden until at least one row is created. A failed request leaves it
        // hidden, and save then sends an empty CustomFields array.
        llCustomfields.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        //商品自定义字段
        params.put("CustomType", "2");
        NetClient.postJsonAsyn("GetCustomFieldList", params, new NetClient
                        .ResultCallback<BaseResult<List<CustomFieldBean>, String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<List<CustomFieldBean>, String,
                            String> msg) {
                        if (msg != null && msg.getData() != null && msg.getData().size() > 0) {
                            for (CustomFieldBean customFieldBean : msg.getData()) {
                                String modelValueJson = customFieldBean.getFieldValue();
                                String modelNuame = customFieldBean.getFieldName();
                                // Only fields with IsCustom 1 get a row. In edit mode the stored
                                // value is found by matching each goods field's FieldId to the
                                // field's Id, and a field with no match starts empty.
                                if (customFieldBean.getIsCustom() == 1) {
                                    String fieldValue = "";
                                    if (intentTranseGoodBean != null) {
                                        //编辑时进行
                                        List<MemCustomFieldBean> modelValueList = intentTranseGoodBean.getGoodsCustomField();
                                        if (modelValueList != null && modelValueList.size() > 0) {
                                            for (MemCustomFieldBean fieldBean : modelValueList) {
                                                if (fieldBean.getFieldId().equals(customFieldBean.getId())) {
                                                    fieldValue = fieldBean.getFieldValue();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    //创建自定义字段
                                    createCustomField(customFieldBean.getId(), modelNuame, modelValueJson,
                                            customFieldBean.getFieldType(),
                                            customFieldBean.getIsRequired(),
                                            fieldValue);
                                }
                            }
                            if (llCustomFields.getChildCount() > 0) {
                                llCustomfields.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                }
        );
    }

    //商品分类
    private void getGoodsClassList() {
        // An empty ParentID is sent. Classes are appended in server order, and in edit mode the
        // class whose id equals the goods' GoodsClass is shown and its id stored.
        Map<String, String> params = new HashMap<>();
        params.put("ParentID", "");
        NetClient.postJsonAsyn("GetGoodsClassList", params, new NetClient.ResultCallback
                        <BaseResult<List<GoodsClassBean>, String, Object>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<List<GoodsClassBean>, String, Object>
                            msg) {
                        if (msg != null && msg.getData() != null && msg.getData().size() > 0) {
                            List<GoodsClassBean> goodsClassBeans = msg.getData();
                            goodClassList.addAll(goodsClassBeans);
                            for (GoodsClassBean goodsClassBean : goodClassList) {
                                goodClassNameList.add(goodsClassBean.getClassName());
                            }
                            if (intentTranseGoodBean != null) {
                                //修改商品中赋值商品分类
                                for (GoodsClassBean goodsClassBean : goodClassList) {
                                    // If no class matches, the class text stays empty and save is
                                    // blocked until the user picks a class.
                                    if (intentTranseGoodBean.getGoodsClass().equals(goodsClassBean.getId())) {
                                        tvGoodClassShow.setText(goodsClassBean.getClassName());
                                        postParams.put("GoodsClass", goodsClassBean.getId());
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                }
        );
    }

    //商品单位
    private void getGoodsUnitList() {
        //秤重计量单位
        weightUnitNameList.add("g");
        // The weighing units are added here before the request, so they are available even when
        // the unit request fails.
        weightUnitNameList.add("kg");
        Map<String, String> params = new HashMap<>();
        NetClient.postJsonAsyn("GetGoodsUnitList", params, new NetClient
                        .ResultCallback<BaseResult<List<GoodsUnitBean>, String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<List<GoodsUnitBean>, String, String>
                            msg) {
                        if (msg != null && msg.getData() != null && msg.getData().size() > 0) {
                            List<GoodsUnitBean> goodsUnitBeans = msg.getData();
                            // The lists are only appended to, once per screen, since this request
                            // runs only from onCreate.
                            goodsUnitBeanList.addAll(goodsUnitBeans);
                            for (GoodsUnitBean goodsUnitBean : goodsUnitBeanList) {
                                goodsUnitNameList.add(goodsUnitBean.getUnitName());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                }
        );
    }

    //供应商
    private void getSupplierList() {
        Map<String, String> params = new HashMap<>();
        NetClient.postJsonAsyn("GetSupplierList", params, new NetClient.ResultCallback<BaseResult<List<SupplierBean>,
                        String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<List<SupplierBean>, String, String> msg) {
                        if (msg != null && msg.getData() != null && msg.getData().size() > 0) {
                            List<SupplierBean> supplierBeans = msg.getData();
                            // A failed supplier request leaves the dialog empty. New goods with
                            // stock above 0 then cannot pass the supplier check.
                            supplierBeanList.addAll(supplierBeans);
                            for (SupplierBean supplierBean : supplierBeanList) {
                                supplierNameList.add(supplierBean.getName());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                }
        );
    }

    //规格的list
    public void getGoodsSpecificationList(List<SpecsBean> reflectSpecsList, boolean isShowLoading,
                                          boolean buttonAction) {
        // Loads all spec keys and keeps those whose ids equal SpecsKeyID1, 2 and 3 of the first
        // spec in reflectSpecsList, in that order. It then requests the values of each kept key.
        // Both callers pass a list they have already checked to be non-empty.
        Map<String, String> map = new HashMap<>();
        if (isShowLoading) {
            showLoading();
        }
        NetClient.postJsonAsyn("GetGoodsSpecsKeyList", map, new NetClient.ResultCallback<BaseResult<List
                <GoodsSpecificationBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<GoodsSpecificationBean>, String, String> result) {
                if (isShowLoading) {
                    hideLoading();
                }
                boolean noData = true;
                if (result != null && result.getData() != null) {
                    List<GoodsSpecificationBean> specsBeanList = result.getData();
                    if (specsBeanList != null && specsBeanList.size() > 0) {
                        noData = false;
                        // A fresh list replaces the old one, so keys from an earlier fetch do not
                        // remain.
                        specificationList = new ArrayList<>();
                        SpecsBean specsBean = reflectSpecsList.get(0);
                        String specsKeyID1 = specsBean.getSpecsKeyID1();
                        if (!TextUtils.isEmpty(specsKeyID1)) {
                            for (GoodsSpecificationBean specificationBean : specsBeanList) {
                                if (specificationBean.getId().equals(specsKeyID1)) {
                                    specificationList.add(specificationBean);
                                    break;
                                }
                            }
                        }
                        String specsKeyID2 = specsBean.getSpecsKeyID2();
                        if (!TextUtils.isEmpty(specsKeyID2)) {
                            for (GoodsSpecificationBean specificationBean : specsBeanList) {
                                if (specificationBean.getId().equals(specsKeyID2)) {
                                    specificationList.add(specificationBean);
                                    break;
                                }
                            }
                        }
                        String specsKeyID3 = specsBean.getSpecsKeyID3();
                        if (!TextUtils.isEmpty(specsKeyID3)) {
                            for (GoodsSpecificationBean specificationBean : specsBeanList) {
                                if (specificationBean.getId().equals(specsKeyID3)) {
                                    specificationList.add(specificationBean);
                                    break;
                                }
                            }
                        }
                        for (GoodsSpecificationBean specificationBean : specificationList) {
                            // buttonAction is forwarded to every key request; only the response
                            // that completes all keys in specificationList reopens the spec row click.
                            getSpecsValueList(specificationBean, isShowLoading, buttonAction);
                        }
                    }
                }
                // The "no spec info" message appears only for user-started fetches, that is when
                // the loading indicator is shown.
                if (noData && isShowLoading) {
                    ToastUtil.show("暂无规格信息");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isShowLoading) {
                    hideLoading();
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * Returns false while the key list is null or any key lacks values. An empty key list returns
     * true because the loop never runs.
     */
    private boolean isSpecsValueListComplete() {
        if (specificationList == null) {
            return false;
        }
        for (GoodsSpecificationBean bean : specificationList) {
            if (bean.specsValueList == null || bean.specsValueList.size() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取规格值列表
     */
    private void getSpecsValueList(final GoodsSpecificationBean specificationBean, final boolean
            isShowLoading, final boolean buttonAction) {
        // One request per spec key. Each request shows and hides the loading indicator on its own
        // when isShowLoading is set.
        Map<String, String> params = new HashMap<>();
        params.put("SpecsID", specificationBean.getId());
        if (isShowLoading) {
            showLoading();
        }
        NetClient.postJsonAsyn("GetGoodsSpecsValueList", params, new NetClient
                .ResultCallback<BaseResult<List<GoodsSpecificationBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<GoodsSpecificationBean>, String,
                    String> result) {
                if (isShowLoading) {
                    hideLoading();
                }
                boolean noData = true;
                if (result != null && result.getData() != null && result.getData()
                        .size() > 0) {
                    noData = false;
                    // The values are stored on the same bean object that specificationList holds,
                    // so isSpecsValueListComplete sees them at once.
                    specificationBean.specsValueList = new ArrayList<>();
                    specificationBean.specsValueList.addAll(result.getData());
                    //查看规格界面
                    if (buttonAction && isSpecsValueListComplete()) {
                        onViewClicked(ll_good_specification);
                    }
                }
                if (noData && isShowLoading) {
                    ToastUtil.show("暂无属性信息");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures of the silent prefetch are not shown. That key's values stay missing,
                // and the next tap on the spec row fetches again.
                if (isShowLoading) {
                    hideLoading();
                    ToastUtil.show(msg);
                }
            }
        });
    }
}
