/*
 * Builds an editing list with one row for every combination of the chosen specification values,
 * fills each row from a saved or known spec, and hands the rows back to the item editing screen.
 * onCreate binds the views and reads the good's code. initView then reads the chosen groups from
 * the intent and calls createGoodsSpecification once per combination. Each call appends one
 * SelectedSpecificationBean plus a header and an input entry to the adapter list. The batch
 * dialog, the delete handler and saveData all work on these same shared objects, so an edit made
 * in one is seen by the others. saveData checks codes and suppliers, publishes the rows through
 * static fields on AddcommodityActivity and finishes with RESULT_OK.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.app.EditInputFilter;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.GoodsSpecificationEntity;
import com.lanrobex.app.data.bean.SelectedSpecificationBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.SpecsBean;
import com.lanrobex.app.net.http.response.SupplierBean;
import com.lanrobex.app.ui.adapter.AddGoodsSpecificationAdapter;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.SnowflakeIDUtil;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 添加/修改 规格
 * */
public class AddGoodsSpecificationActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shows the current supplier name, set either by the first matching saved spec or by the
     * supplier dialog.
     */
    @BindView(R.id.tv_supplier_value)
    TextView tvSupplierValue;

    @BindView(R.id.rv_goodsspecification)
    RecyclerView rvGoodsspecification;

    @BindView(R.id.rtv_save)
    RoundTextView rtvSave;

    /**
     * Adapter backing list with two entries per combination: a header at index 2k and an input row
     * at 2k+1. Both point to the same SelectedSpecificationBean, and deletion relies on this
     * pairing.
     */
    List<GoodsSpecificationEntity> goodsSpecificationBean = new ArrayList<>();

    /**
     * Null until initView creates it, so the batch dialog and delete handler run only after
     * onCreate has finished.
     */
    AddGoodsSpecificationAdapter goodsSpecificationAdapter = null;

    //选择的规格值
    ArrayList<SelectedSpecificationBean> selectedSpecificationBean = new ArrayList<>();
    /**
     * Null until a matched saved spec or the dialog sets it. When it is non-empty, saveData stamps
     * it, with selectedSupplierName, onto every row.
     */
    private String selectedSupplierID = null;//当前选中的 供应商ID
    private String selectedSupplierName = null;
    /**
     * Filled in the same order as supplierBeanList, so the index the dialog returns maps straight
     * to a SupplierBean.
     */
    private List<String> supplierNameList = new ArrayList<>();
    private List<SupplierBean> supplierBeanList = new ArrayList<>();

    /**
     * Group list from the intent, kept only when it holds at least one group, and passed back
     * unchanged as the displayed selection on save.
     */
    private ArrayList<SelectedSpecificationBean> selectedSpecification = null;

    /**
     * Code of the good itself from the intent; it may be null, which TextUtils.isEmpty in saveData
     * treats as empty, so the duplicate-code check is skipped.
     */
    private String goodCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addgoodsspecificatio);
        // Binding must come before initView, which reads toolbar, tvSupplierValue and
        // rvGoodsspecification.
        ButterKnife.bind(this);
        goodCode = getIntent().getStringExtra("goodCode");
        initView();
        // The supplier list loads asynchronously; until the response arrives the supplier dialog
        // has no items.
        getSupplierList();//获取供应商列表
    }

    private void initView() {
        View title_view = initToolbar(toolbar);//添加 标题
        TextView tv_titleName = title_view.findViewById(com.fn.sdk.R.id.title);
        tv_titleName.setText("货号/价格/库存设置");

        LinearLayout ll_right_lay = title_view.findViewById(R.id.ll_right_lay);
        TextView tv_view = title_view.findViewById(R.id.tv_righttitle);
        ll_right_lay.setVisibility(View.VISIBLE);
        tv_view.setText("批量设置");
        // The right toolbar action opens a dialog that writes the same prices and stock, and
        // optionally a fresh code, onto every combination row.
        ll_right_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //                弹出对话框
                MDialog inputDialog = new MDialog(AddGoodsSpecificationActivity.this, R.style.MyDialog);
                inputDialog.show();
                Window win = inputDialog.getWindow();
                win.setContentView(R.layout.dialog_batchsetgoodsspecification);
                final EditText et_purchaseprice = win.findViewById(R.id.et_purchaseprice);
                final EditText etSaleseprice = win.findViewById(R.id.et_saleseprice);
                final EditText et_memberprice = win.findViewById(R.id.et_memberprice);
                final EditText et_initstock = win.findViewById(R.id.et_initstock);
                final SwitchButton sb_batchcreatenumber = win.findViewById(R.id.sb_batchcreatenumber);
                // Because the switch starts on, confirming the dialog replaces every row's code
                // unless the user turns it off first.
                sb_batchcreatenumber.setChecked(true);//默认打开
                final RoundTextView rtv_cancel = win.findViewById(R.id.cancel);
                final RoundTextView rtv_ok = win.findViewById(R.id.ok);

                //设置长度与小数位限制
                EditInputFilter editInputFilter = new EditInputFilter(0, 9, 0, 2);
                // One filter instance serves the three price fields; the stock field gets none.
                et_purchaseprice.setFilters(new InputFilter[]{editInputFilter});
                etSaleseprice.setFilters(new InputFilter[]{editInputFilter});
                et_memberprice.setFilters(new InputFilter[]{editInputFilter});

                rtv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //                       更新数据源
                        String purchasePrice = et_purchaseprice.getText().toString().trim();//进价
                        String salesePrice = etSaleseprice.getText().toString().trim();//售价
                        String maxMemberPrice = et_memberprice.getText().toString().trim();//会员价
                        String initSockStr = et_initstock.getText().toString().trim();//初始库存
                        //                         批量生成编号 用于雪花算法
                        SnowflakeIDUtil idWorker = null;
                        // The generator exists only when the switch is on; one instance serves the
                        // whole loop, and each row takes its own nextId value as a string.
                        if (sb_batchcreatenumber.isChecked()) {
                            idWorker = new SnowflakeIDUtil(0, 0);
                        }
                        for (SelectedSpecificationBean selectedSpecificationBean : selectedSpecificationBean) {
                            if (idWorker != null) {//批量生成规格编码
                                long id = idWorker.nextId();
                                selectedSpecificationBean.specsBean.setSpecsNo(Long.toString(id));
                            }
                            // Each number starts at 0 and stays 0 when parsing throws, so an empty
                            // or non-numeric field sets that value to 0 on every row; e.g.
                            // purchase "12.5" with a blank sale price gives XPrice 12.5 and Price
                            // 0.
                            double purchasePriceNum = 0;
                            double salesePriceNum = 0;
                            double vipPriceNum = 0;
                            int initSockNum = 0;
                            try {
                                purchasePriceNum = Double.valueOf(purchasePrice);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                salesePriceNum = Double.valueOf(salesePrice);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                vipPriceNum = Double.valueOf(maxMemberPrice);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Stock parses as an int, so "3.5" throws and leaves 0.
                                initSockNum = Integer.valueOf(initSockStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            selectedSpecificationBean.specsBean.setXPrice(purchasePriceNum);//进价
                            selectedSpecificationBean.specsBean.setPrice(salesePriceNum);//售价
                            selectedSpecificationBean.specsBean.setSpecials(vipPriceNum);//会员价
                            // Rows flagged isModify, which come from a saved or known spec, keep
                            // their stock; only new rows take the batch stock.
                            if (!selectedSpecificationBean.specsBean.isModify) {//如果没有修改设置库存
                                selectedSpecificationBean.specsBean.setStockNum(initSockNum);//库存
                            }


                        }
                        // The entities hold the same specsBean objects that were just changed, so
                        // one refresh shows the new values.
                        goodsSpecificationAdapter.notifyDataSetChanged();
                        if (inputDialog.isShowing())
                            inputDialog.dismiss();
                    }
                });
                // Cancel closes the dialog without touching any row.
                rtv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (inputDialog.isShowing())
                            inputDialog.dismiss();
                    }
                });

            }
        });

        // The adapter renders goodsSpecificationBean directly with a header layout and an
        // input-row layout, so any later add or remove on that list needs a notify call.
        goodsSpecificationAdapter = new AddGoodsSpecificationAdapter(R.layout.goodsspecification_inputitem,
                R.layout.goodsspecification_item_header, goodsSpecificationBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvGoodsspecification.setLayoutManager(layoutManager);
        rvGoodsspecification.setAdapter(goodsSpecificationAdapter);

        //        删除选中的项
        goodsSpecificationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {

                int id = view.getId();
                if (id == R.id.v_delete) {
                    GoodsSpecificationEntity goodsSpecificationEntity = AddGoodsSpecificationActivity.this.goodsSpecificationBean.get(position);//要删除的项
                    final SelectedSpecificationBean goodsSpecificationBean = goodsSpecificationEntity.goodsSpecificationBean;//要删除的真实数据
                    // A row flagged isModify is left in place; the click does nothing for it.
                    if (goodsSpecificationBean.specsBean.isModify) {//如果这个规格修改过  不能删

                    } else {//没有修改可以删
                        // The input row at position+1 is removed first so that position still
                        // points to the header. Removing the header first would shift the input
                        // row into position and delete the wrong entry.
                        AddGoodsSpecificationActivity.this.goodsSpecificationBean.remove(position + 1);//移出底部
                        AddGoodsSpecificationActivity.this.goodsSpecificationBean.remove(position);//移除实体类
                        // Removal by object reference drops the matching combination from the flat
                        // list. If it was the last one, the screen closes without setting a
                        // result.
                        selectedSpecificationBean.remove(goodsSpecificationBean);
                        if (AddGoodsSpecificationActivity.this.selectedSpecificationBean.size() == 0) {
                            AddGoodsSpecificationActivity.this.finish();
                        } else {
                            goodsSpecificationAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // Three intent extras, each possibly null: the known specs, the specs saved in the
        // database, and the chosen groups with their values.
        ArrayList<SpecsBean> AllSpecsList = getIntent().getParcelableArrayListExtra("AllSpecsList");//选择的所有小项
        ArrayList<SelectedSpecificationBean> savedSpecList = getIntent().getParcelableArrayListExtra(
                "SelectedSpecificationValue");//保存的数据库的值集合
        ArrayList<SelectedSpecificationBean> selectedSpecification = getIntent().getParcelableArrayListExtra(
                "SelectedSpecification");
        // Without a group list no rows are built and no refresh happens here.
        if (null != selectedSpecification) {
            int size = selectedSpecification.size();
            // 选择的规格有 1 个、2 个 或 3 个
            if (size > 0) {
                // Only the first three groups are read; size picks how deep the nested loops go.
                this.selectedSpecification = selectedSpecification;

                SelectedSpecificationBean selectedSpecificationBean_first = selectedSpecification.get(0);//第一个集合

                // 第一个规格集合
                List<SelectedSpecificationBean> specificationValueList = selectedSpecificationBean_first.specificationValueList;
                if (null != specificationValueList) {
                    // The nested loops form the cartesian product of selected values, with the
                    // first group varying slowest. E.g. 2, 3 and 2 selected values give 12 calls,
                    // so 12 rows and 24 adapter entries. An unselected value, or a null value
                    // list, contributes no rows.
                    for (final SelectedSpecificationBean specificationValue_first : specificationValueList) {//第一个规格小项
                        if (specificationValue_first.isSelected) {
                            if (size == 1) {
                                createGoodsSpecification(specificationValue_first, null, null, AllSpecsList,
                                        savedSpecList);
                            } else {
                                SelectedSpecificationBean selectedSpecificationBean_second = selectedSpecification.get(1);//第二个集合
                                List<SelectedSpecificationBean> specificationValueList_second = selectedSpecificationBean_second.specificationValueList;
                                if (null != specificationValueList_second) {
                                    for (final SelectedSpecificationBean specificationValue_second : specificationValueList_second) {//第二个规格小项
                                        if (specificationValue_second.isSelected) {
                                            if (size == 2) {
                                                createGoodsSpecification(specificationValue_first, specificationValue_second,
                                                        null, AllSpecsList, savedSpecList);
                                            } else {
                                                SelectedSpecificationBean selectedSpecificationBean_third = selectedSpecification.get(2);//第三个集合
                                                List<SelectedSpecificationBean> specificationValueList_third = selectedSpecificationBean_third.specificationValueList;
                                                if (null != specificationValueList_third) {
                                                    for (final SelectedSpecificationBean specificationValue_third : specificationValueList_third) {//第三个规格小项
                                                        if (specificationValue_third.isSelected) {
                                                            createGoodsSpecification(specificationValue_first, specificationValue_second,
                                                                    specificationValue_third, AllSpecsList, savedSpecList);
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
            // One refresh runs after all rows are appended.
            goodsSpecificationAdapter.notifyDataSetChanged();

        }


    }

    /**
     * Builds one combination row: it joins the value IDs and names, looks for a saved spec and
     * then a known spec with the same value IDs, copies its fields, and appends the row to both
     * lists.
     */
    private void createGoodsSpecification(SelectedSpecificationBean specificationValue_first,
                                          SelectedSpecificationBean specificationValue_second, SelectedSpecificationBean specificationValue_third, ArrayList<SpecsBean> allSpecsList, ArrayList<SelectedSpecificationBean> savedSpecList) {

        // E.g. a first value with Id 11 named Red and a second with Id 22 named XL give resultID
        // "11_22" and resultName "Red|XL"; the name becomes the header text.
        String resultID = "";//用于查找重构
        String resultName = "";
        // Key and value IDs are set per level; a level whose argument is null stays unset, which
        // is what the depth checks below compare against.
        SpecsBean specsBeanItem = new SpecsBean();
        //        手动填第一个
        if (specificationValue_first != null) {
            resultID = specificationValue_first.Id;
            resultName = specificationValue_first.SpecsValue;
            specsBeanItem.setSpecsKeyID1(specificationValue_first.SpecsId);
            specsBeanItem.setSpecsValueID1(specificationValue_first.Id);
        }

        if (specificationValue_second != null) {
            resultID += "_" + specificationValue_second.Id;//      各规格值的 Id 拼接起来
            resultName = resultName + "|" + specificationValue_second.SpecsValue;//规格

            specsBeanItem.setSpecsKeyID2(specificationValue_second.SpecsId);
            specsBeanItem.setSpecsValueID2(specificationValue_second.Id);
        }
        if (specificationValue_third != null) {
            resultID += "_" + specificationValue_third.Id;//      各规格值的 Id 拼接起来
            resultName = resultName + "|" + specificationValue_third.SpecsValue;//规格

            specsBeanItem.setSpecsKeyID3(specificationValue_third.SpecsId);
            specsBeanItem.setSpecsValueID3(specificationValue_third.Id);
        }


        // Saved specs are searched first; the known list is consulted only if none matched.
        SpecsBean specsBeanTemp = null;//找到的已经同样的规格 绑定到当前条目上 用于显示
        //        高优先级
        if (null != savedSpecList) {//保存的数据库的值集合
            for (SelectedSpecificationBean goodsSpecificationBean : savedSpecList) {//查找出来的符合的
                SpecsBean specsBean = goodsSpecificationBean.specsBean;//保存过的存到数据库的规格
                // A candidate's depth is set by which of its value IDs are null, and only that
                // many leading IDs are compared. A one-value entry matches only a one-value row
                // with the same first value, and the first match wins.
                if (null == specsBean.getSpecsValueID1()) {
                    continue;
                } else {
                    if (null == specsBean.getSpecsValueID2()) {//判断当前规格是一个规格的情况
                        if (specsBeanItem.getSpecsValueID2() == null && specsBeanItem.getSpecsValueID1() != null && specsBeanItem.getSpecsValueID1().equals(specsBean.getSpecsValueID1())) {
                            specsBeanTemp = specsBean;
                            break;
                        }
                    } else {
                        if (null == specsBean.getSpecsValueID3()) {
                            //                              判断当前规格是两个规格的情况
                            if (specsBeanItem.getSpecsValueID1() != null && specsBeanItem.getSpecsValueID2() != null && specsBeanItem.getSpecsValueID1().equals(specsBean.getSpecsValueID1()) && specsBeanItem.getSpecsValueID2().equals(specsBean.getSpecsValueID2())) {
                                specsBeanTemp = specsBean;
                                break;
                            }
                        } else {
                            //                                判断当前规格是三个规格的情况
                            if (specsBeanItem.getSpecsValueID1() != null && specsBeanItem.getSpecsValueID2() != null && specsBeanItem.getSpecsValueID3() != null && specsBeanItem.getSpecsValueID1().equals(specsBean.getSpecsValueID1()) && specsBeanItem.getSpecsValueID2().equals(specsBean.getSpecsValueID2()) && specsBeanItem.getSpecsValueID3().equals(specsBean.getSpecsValueID3())) {
                                specsBeanTemp = specsBean;
                                break;
                            }
                        }
                    }
                }
            }
            // A saved match brings its flags, id, code, prices, stock and supplier, so the row
            // shows what was stored.
            if (specsBeanTemp != null) {
                specsBeanItem.setIsEnable(specsBeanTemp.getIsEnable());//是否启用
                specsBeanItem.isModify = specsBeanTemp.isModify;//是否被修改过
                specsBeanItem.hasInitStock = specsBeanTemp.hasInitStock;//有库存 不可删除
                //                价格
                specsBeanItem.setId(specsBeanTemp.getId());//数据Id
                specsBeanItem.setSpecsNo(specsBeanTemp.getSpecsNo());//编码
                specsBeanItem.setPrice(specsBeanTemp.getPrice());//售价
                specsBeanItem.setXPrice(specsBeanTemp.getXPrice());//进价
                specsBeanItem.setSpecials(specsBeanTemp.getSpecials());//会员价

                //                库存
                specsBeanItem.setStockNum(specsBeanTemp.getStockNum());//库存
                specsBeanItem.setSupplierId(specsBeanTemp.getSupplierId());//供应商Id
                specsBeanItem.setSupplierName(specsBeanTemp.getSupplierName());//供应商Name


                // Only the first matched saved spec sets the screen's supplier; if its supplier ID
                // is null, a later match can still set it.
                if (selectedSupplierID == null) {
                    selectedSupplierID = specsBeanTemp.getSupplierId();
                    selectedSupplierName = specsBeanTemp.getSupplierName();//当前选中的 供应商 名称
                    tvSupplierValue.setText(selectedSupplierName);
                }
            }
        }
        //        低优先级 从所有规格中查找
        if (specsBeanTemp == null && allSpecsList != null) {
            for (SpecsBean specsBean : allSpecsList) {
                if (null == specsBean.getSpecsValueID1()) {
                    continue;
                } else {
                    if (null == specsBean.getSpecsValueID2()) {//判断当前规格是一个规格的情况
                        if (specsBeanItem.getSpecsValueID2() == null && specsBeanItem.getSpecsValueID1() != null && specsBeanItem.getSpecsValueID1().equals(specsBean.getSpecsValueID1())) {
                            specsBeanTemp = specsBean;
                            break;
                        }
                    } else {
                        if (null == specsBean.getSpecsValueID3()) {
                            //                              判断当前规格是两个规格的情况
                            if (specsBeanItem.getSpecsValueID1() != null && specsBeanItem.getSpecsValueID2() != null && specsBeanItem.getSpecsValueID1().equals(specsBean.getSpecsValueID1()) && specsBeanItem.getSpecsValueID2().equals(specsBean.getSpecsValueID2())) {
                                specsBeanTemp = specsBean;
                                break;
                            }
                        } else {
                            //                                判断当前规格是三个规格的情况
                            if (specsBeanItem.getSpecsValueID1() != null && specsBeanItem.getSpecsValueID2() != null && specsBeanItem.getSpecsValueID3() != null && specsBeanItem.getSpecsValueID1().equals(specsBean.getSpecsValueID1()) && specsBeanItem.getSpecsValueID2().equals(specsBean.getSpecsValueID2()) && specsBeanItem.getSpecsValueID3().equals(specsBean.getSpecsValueID3())) {
                                specsBeanTemp = specsBean;
                                break;
                            }
                        }
                    }
                }
            }
            // A known match copies the id, code and prices but not the stock or supplier. It is
            // always marked isModify, which later blocks deletion and the batch stock overwrite.
            if (specsBeanTemp != null) {
                specsBeanItem.setIsEnable(specsBeanTemp.getIsEnable());//是否启用
                specsBeanItem.isModify = true;
                specsBeanItem.hasInitStock = specsBeanTemp.hasInitStock;
                specsBeanItem.setId(specsBeanTemp.getId());//数据Id
                specsBeanItem.setSpecsNo(specsBeanTemp.getSpecsNo());//编码
                specsBeanItem.setPrice(specsBeanTemp.getPrice());//售价
                specsBeanItem.setXPrice(specsBeanTemp.getXPrice());//进价
                specsBeanItem.setSpecials(specsBeanTemp.getSpecials());//会员价
            }
        }

        // size is read before the add, so it equals the new row's index in
        // selectedSpecificationBean and is stored as dataIndex on both entries.
        int size = selectedSpecificationBean.size();
        SelectedSpecificationBean goodsSpecificationBeanTemp = new SelectedSpecificationBean();
        goodsSpecificationBeanTemp.Id = resultID;
        goodsSpecificationBeanTemp.SpecsName = resultName;
        goodsSpecificationBeanTemp.specsBean = specsBeanItem;



        selectedSpecificationBean.add(goodsSpecificationBeanTemp);

        //       规格名称头部项目

        GoodsSpecificationEntity goodsSpecificationEntity = new GoodsSpecificationEntity(true, resultName);
        goodsSpecificationEntity.dataIndex = size;
        // The header carries isModify and the enable state for display; the input entry only links
        // to the row.
        goodsSpecificationEntity.isModify = specsBeanItem.isModify;
        goodsSpecificationEntity.setIsEnable(specsBeanItem.getIsEnable());
        goodsSpecificationEntity.goodsSpecificationBean = goodsSpecificationBeanTemp;
        goodsSpecificationBean.add(goodsSpecificationEntity);
        //        底部的输入框

        GoodsSpecificationEntity goodsSpecificationEntity1 = new GoodsSpecificationEntity(false);
        goodsSpecificationEntity1.dataIndex = size;
        goodsSpecificationEntity1.goodsSpecificationBean = goodsSpecificationBeanTemp;
        goodsSpecificationBean.add(goodsSpecificationEntity1);

    }

    /**
     * Handles taps on the supplier row and the save button, wired through the ButterKnife binding.
     */
    @OnClick({R.id.rl_supplier, R.id.rtv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_supplier:
                //    弹出对话框
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                        .title("选择供应商")
                        .positiveText("确认")
                        .items(supplierNameList)
                        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // An empty text leaves the previous supplier in place; otherwise
                                // which indexes supplierBeanList, which lines up with the
                                // displayed names.
                                if (!TextUtils.isEmpty(text)) {
                                    SupplierBean supplierBean = supplierBeanList.get(which);
                                    selectedSupplierID = supplierBean.getId();
                                    selectedSupplierName = supplierBean.getName();//当前选中的 供应商 名称
                                    LogUtils.v("   " + text + "    " + selectedSupplierName);
                                    tvSupplierValue.setText(text.toString());

                                }
                                // Returning true accepts the choice.
                                return true;
                            }
                        });
                builder.show();

                break;
            case R.id.rtv_save:
                saveData();

                break;
        }
    }

    /**
     * Runs two checks, each of which shows a toast and returns without saving, then publishes the
     * rows and closes.
     */
    private void saveData() {
        //        添加数据  全局选择的规格数据  用于 商品明细

        boolean isflag = false;

        // Fails when any row's code equals the good's code. The check is skipped entirely when
        // goodCode is empty, and rows without a code are ignored.
        for (SelectedSpecificationBean selectedSpecificationBean : selectedSpecificationBean) {
            if (selectedSpecificationBean.specsBean == null) {
                continue;
            } else if (TextUtils.isEmpty(goodCode)) {
                continue;
            } else if (TextUtils.isEmpty(selectedSpecificationBean.specsBean.getSpecsNo())) {
                continue;
            } else if (goodCode.equals(selectedSpecificationBean.specsBean.getSpecsNo())) {
                isflag = true;
                break;
            }
        }

        if (isflag) {
            ToastUtil.show("货号不能与商品编号重复");
            return;
        }

        boolean isAllHasStock = false;//true 表示有新规格有库存但没有选择供应商
        // With a supplier chosen, every row receives it and the check passes. Without one, a row
        // blocks saving only if it lacks hasInitStock and has stock above 0; e.g. a new row with
        // stock 5 stops the save, one with stock 0 does not.
        for (SelectedSpecificationBean selectedSpecificationBean : selectedSpecificationBean) {
            if (selectedSpecificationBean.specsBean == null) {
                continue;
            } else {
                if (!TextUtils.isEmpty(selectedSupplierID)) {//不空都填充一下   保存供应商参数
                    selectedSpecificationBean.specsBean.setSupplierId(selectedSupplierID);
                    selectedSpecificationBean.specsBean.setSupplierName(selectedSupplierName);
                } else if (selectedSpecificationBean.specsBean.hasInitStock//规格是老的
                        || selectedSpecificationBean.specsBean.getStockNum() <= 0) {//或者  没有库存
                    continue;
                } else {
                    isAllHasStock = true;//此规格没有供应商参数 直接跳出
                    break;
                }
            }
        }

        if (isAllHasStock) {
            ToastUtil.show("请选择供应商");
            return;
        }


        // Rows are handed over through static fields on AddcommodityActivity; the result intent
        // carries only RESULT_OK.
        AddcommodityActivity.selectedSpecification = selectedSpecificationBean;
        AddcommodityActivity.selectedShowSpecification = selectedSpecification;

        NewNakeApplication.getInstance().setQuitActivity(null, false, false);
        setResult(RESULT_OK);
        finish();
    }

    /*获取 供应商 列表*/
    private void getSupplierList() {
        // Posts an empty map as the request body. On success the beans and their names are
        // appended in matching order, without clearing, which fits the single call made from
        // onCreate.
        NetClient.postJsonAsyn("GetSupplierList", new HashMap<>(),
                new NetClient.ResultCallback<BaseResult<List<SupplierBean>, String, String>>() {
                    @Override
                    public void onSuccess(int statusCode,
                                          BaseResult<List<SupplierBean>, String, String> response) {
                        LogUtils.d("  成功了 ");
                        // A null or empty response leaves both lists empty.
                        if (response.getData() != null && response.getData().size() > 0) {
                            supplierBeanList.addAll(response.getData());
                            for (SupplierBean supplierBean : supplierBeanList) {
                                supplierNameList.add(supplierBean.getName());
                            }
                        }


                    }


                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A failure only shows the message; the supplier dialog then has no items.
                        ToastUtil.show(error_msg);
                    }

                });

    }

}
