/*
 * Lets the user build the specifications of a multi-specification goods item, with the values of
 * each, and hands them to the next setup screen. Two lists are kept in step:
 * selectedSpecificationBean holds one SelectedSpecificationBean per specification with its value
 * list and isSelected flags, and goodsSpecificationBean holds the flat adapter rows, which are a
 * header row per specification followed by value rows of up to three values each. onCreate fills
 * both lists from intent extras. A GoodsID extra switches to modify mode, where rows cannot be
 * deleted and unselecting a value first goes through a server stock check. New specifications come
 * back from SelectGoodsSpecificationActivity through onActivityResult, and any change to one list
 * must be matched in the other so row positions keep pointing at the right specification.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.GoodsSpecificationBean;
import com.lanrobex.app.data.bean.GoodsSpecificationEntity;
import com.lanrobex.app.data.bean.SelectedSpecificationBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.GoodsSpecsStock;
import com.lanrobex.app.net.http.response.SpecsBean;
import com.lanrobex.app.net.http.response.SpecsGoodsBean;
import com.lanrobex.app.ui.adapter.GoodsSpecificationAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSpecificationActivity extends BaseActivity {

    @BindView(R.id.rv_goodsspecification)
    RecyclerView rvGoodsspecification;
    @BindView(R.id.rtv_addSpecification)
    RoundTextView rtvAddSpecification;
    @BindView(R.id.rtv_nextstep)
    RoundTextView rtvNextstep;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Flat adapter rows: a header entity per specification, followed by value-row entities that
     * each display up to three values of that specification, starting at their startIndex. The
     * list is handed to the adapter in initView, and every change below is followed by
     * notifyDataSetChanged.
     */
    List<GoodsSpecificationEntity> goodsSpecificationBean = new ArrayList<>();
    GoodsSpecificationAdapter goodsSpecificationAdapter = null;
    /**
     * One entry per chosen specification, in display order; its specificationValueList carries the
     * values and their isSelected flags. This is the list passed to the picker and to the next
     * step, and the delete handler removes entries from it by object.
     */
    ArrayList<SelectedSpecificationBean> selectedSpecificationBean = new ArrayList<>();
    /**
     * Taken from the GoodsID extra; a non-null value means existing goods are being modified,
     * which turns off deletion and routes value taps through checkGoodsSpecsStock.
     */
    private String goodsID = null;
    /**
     * AllSpecsList extra, read only when GoodsID is present; addSpecification uses it to decide
     * which values start selected, and it is forwarded on the next step.
     */
    ArrayList<SpecsBean> allSpecsGoodsList = null;
    /**
     * SelectedSpecificationValue extra, read only when earlier selections were passed in, and
     * forwarded unchanged to the next screen.
     */
    ArrayList<SelectedSpecificationBean> selectedSpecificationValueList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsspecification);
        ButterKnife.bind(this);
        // initView must run before the loading paths below, because it creates the adapter they
        // call notifyDataSetChanged on.
        initView();
        boolean is_modity = false;
        boolean haveSelect = false;
        // Specifications passed back in take priority: when this list is non-empty, the
        // GoodsSpecificationList and SpecsList sources are skipped and only the haveSelect block
        // at the end builds rows.
        ArrayList<SelectedSpecificationBean> selectedGoodsSpecification = getIntent().getParcelableArrayListExtra("SelectedGoodsSpecification");
        if (selectedGoodsSpecification != null && selectedGoodsSpecification.size() > 0) {
            haveSelect = true;
            selectedSpecificationValueList = getIntent().getParcelableArrayListExtra("SelectedSpecificationValue");
        }

        goodsID = getIntent().getStringExtra("GoodsID");

        if(goodsID!=null){
            is_modity=true;
            // The full combination list is read whenever GoodsID is present, even when the rows
            // come from the passed-in selection.
            allSpecsGoodsList = getIntent().getParcelableArrayListExtra("AllSpecsList");
            if (!haveSelect) {
                // First source for existing goods: specifications already in bean form, each with
                // its value list. Passing is_modity as true makes addSpecification skip its
                // duplicate search, so each entry gets its own header and value rows.
                ArrayList<GoodsSpecificationBean> goodsSpecificationList = getIntent().getParcelableArrayListExtra("GoodsSpecificationList");
                if (goodsSpecificationList != null && goodsSpecificationList.size() > 0) {
                    for (GoodsSpecificationBean goodsSpecificationBean : goodsSpecificationList) {
                        addSpecification(goodsSpecificationBean, goodsSpecificationBean.specsValueList, allSpecsGoodsList,is_modity);
                    }
                    goodsSpecificationAdapter.notifyDataSetChanged();
                    // Passing 3 rather than the real count keeps the add button hidden in modify
                    // mode, whatever the number of specifications.
                    updateAddState(3, is_modity);
                } else {
                    // Fallback source: a JSON array of flat records, one per specification value,
                    // each carrying both its key and value Ids; they are grouped by SpecsKeyID
                    // below.
                    String specsList = getIntent().getStringExtra("SpecsList");
                    if (specsList != null) {
                        try {
                            List<SpecsGoodsBean> specsGoodsBeans = new Gson().fromJson(specsList, new TypeToken<List<SpecsGoodsBean>>() {
                            }.getType());
                            if (specsGoodsBeans != null && specsGoodsBeans.size() > 0) {
                                // specsGoods keeps one representative record per SpecsKeyID,
                                // ordered by SoftNum; the representative's own specsGoods list
                                // collects every record with that key, itself first.
                                List<SpecsGoodsBean> specsGoods = new ArrayList<>();
                                for (SpecsGoodsBean specsGoodsBean : specsGoodsBeans) {
                                    SpecsGoodsBean specsGoods1_1 = null;
                                    if (specsGoods.size() > 0) {
                                        for(SpecsGoodsBean specsGoods1:specsGoods){
                                            // A record whose SpecsKeyID is null throws here; the
                                            // catch below then ends the whole build.
                                            if(specsGoodsBean.getSpecsKeyID().equals(specsGoods1.getSpecsKeyID())) {
                                                specsGoods1.specsGoods.add(specsGoodsBean);
                                                specsGoods1_1 = specsGoods1;
                                                break;
                                            }
                                        }
                                    }
                                    // A key seen for the first time is inserted before the first
                                    // group with a larger SoftNum, so equal SoftNum values keep
                                    // their arrival order. Example: records A (SoftNum 2), B (1),
                                    // A (2) give groups [B, A], and A's list holds both A records.
                                    if (specsGoods1_1 == null) {
                                        boolean isAdd = false;
                                        for (int i = 0; i < specsGoods.size(); i++) {
                                            SpecsGoodsBean specsGoodsBean1 = specsGoods.get(i);
                                            if (specsGoodsBean.getSoftNum() < specsGoodsBean1.getSoftNum()) {
                                                isAdd = true;
                                                specsGoods.add(i, specsGoodsBean);
                                                break;
                                            }
                                        }
                                        if (!isAdd) {
                                            specsGoods.add(specsGoodsBean);
                                        }
                                        specsGoodsBean.specsGoods = new ArrayList<>();
                                        specsGoodsBean.specsGoods.add(specsGoodsBean);
                                    }

                                }

                                if(specsGoods.size()>0){
                                    // Rows are built after the existing entries, so dataIndex
                                    // starts from the current specification count.
                                    int dataIndex = selectedSpecificationBean.size();
                                    for(SpecsGoodsBean specsGoodsBean:specsGoods){
                                        // Each group becomes one specification entry with a header
                                        // row; every value from this source is marked selected.
                                        SelectedSpecificationBean selectedSpecificationBean = new SelectedSpecificationBean();
                                        GoodsSpecificationActivity.this.selectedSpecificationBean.add(selectedSpecificationBean);
                                        selectedSpecificationBean.Id = specsGoodsBean.getSpecsKeyID();
                                        selectedSpecificationBean.SpecsName = specsGoodsBean.getSpecsKeyName();

                                        GoodsSpecificationEntity goodsSpecificationEntity = new GoodsSpecificationEntity(true, specsGoodsBean.getSpecsKeyName());
                                        goodsSpecificationEntity.dataIndex = dataIndex;
                                        goodsSpecificationEntity.isModify = is_modity;
                                        goodsSpecificationEntity.goodsSpecificationBean = selectedSpecificationBean;
                                        goodsSpecificationBean.add(goodsSpecificationEntity);
                                        List<SpecsGoodsBean> specsGoodsListChild = specsGoodsBean.specsGoods;
                                        if(specsGoodsListChild!=null&&specsGoodsListChild.size()>0){
                                            selectedSpecificationBean.specificationValueList = new ArrayList<>();
                                            int size = specsGoodsListChild.size();
                                            for (int j = 0; j < size; j++) {
                                                SpecsGoodsBean goods = specsGoodsListChild.get(j);
                                                SelectedSpecificationBean selectedSpecificationBean1 = new SelectedSpecificationBean();
                                                selectedSpecificationBean1.Id = goods.getSpecsValueID();
                                                selectedSpecificationBean1.SpecsValue = goods.getSpecsValueName();
                                                selectedSpecificationBean1.SpecsId = goods.getSpecsKeyID();
                                                selectedSpecificationBean1.SpecsName = goods.getSpecsKeyName();
                                                selectedSpecificationBean1.isSelected = true;
                                                selectedSpecificationBean.specificationValueList.add(selectedSpecificationBean1);
                                                // A new value row starts at every third value: 7
                                                // values give rows with startIndex 0, 3 and 6, each
                                                // named after the first value it shows.
                                                if (j % 3 == 0) {
                                                    GoodsSpecificationEntity goodsSpecificationEntity1 = new GoodsSpecificationEntity(false);
                                                    goodsSpecificationEntity1.setName(goods.getSpecsValueName());
                                                    goodsSpecificationEntity1.startIndex = j;
                                                    goodsSpecificationEntity1.dataIndex = dataIndex;
                                                    goodsSpecificationEntity1.goodsSpecificationBean = selectedSpecificationBean;
                                                    goodsSpecificationBean.add(goodsSpecificationEntity1);
                                                }

                                                dataIndex++;
                                            }
                                        }
                                    }

                                    // Refresh and button state run only when at least one group
                                    // was built.
                                    goodsSpecificationAdapter.notifyDataSetChanged();
                                    updateAddState(3, is_modity);
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or grouping failure is only printed; the refresh and
                            // button update above are then not reached.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Rebuilds rows from the passed-in specification objects as they are, so each value keeps
        // its isSelected flag. Here dataIndex counts specifications, matching each entry's
        // position in selectedSpecificationBean.
        if (haveSelect) {
            int dataIndex = 0;
            for (SelectedSpecificationBean specificationBean : selectedGoodsSpecification) {
                selectedSpecificationBean.add(specificationBean);

                GoodsSpecificationEntity goodsSpecificationEntity = new GoodsSpecificationEntity(true, specificationBean.SpecsName);
                goodsSpecificationEntity.dataIndex = dataIndex;
                goodsSpecificationEntity.isModify = is_modity;
                goodsSpecificationEntity.goodsSpecificationBean = specificationBean;
                goodsSpecificationBean.add(goodsSpecificationEntity);

                List<SelectedSpecificationBean> specificationValueList = specificationBean.specificationValueList;
                if (specificationValueList != null && specificationValueList.size() > 0) {
                    for (int i = 0, size = specificationValueList.size(); i < size; i++) {
                        SelectedSpecificationBean selectedSpecificationBean = specificationValueList.get(i);
                        if (i % 3 == 0) {
                            GoodsSpecificationEntity goodsSpecificationBean1 = new GoodsSpecificationEntity(false);
                            goodsSpecificationBean1.setName(selectedSpecificationBean.SpecsValue);
                            goodsSpecificationBean1.startIndex = i;
                            goodsSpecificationBean1.dataIndex = dataIndex;
                            goodsSpecificationBean1.goodsSpecificationBean = specificationBean;
                            goodsSpecificationBean.add(goodsSpecificationBean1);
                        }

                    }
                }


                dataIndex++;
            }
            goodsSpecificationAdapter.notifyDataSetChanged();
            // In modify mode the add button stays hidden; otherwise it is shown only while fewer
            // than three specifications exist.
            if (is_modity) {
                updateAddState(3, is_modity);
            } else {
                int size = selectedSpecificationBean.size();
                updateAddState(size, is_modity);
            }
        }
    }

    private void initView() {
        // initToolbar comes from BaseActivity; the title view is looked up inside the view it
        // returns.
        TextView tvTitle = (TextView) initToolbar(toolbar).findViewById(R.id.title);
        tvTitle.setText("多规格商品设置");
        goodsSpecificationAdapter = new GoodsSpecificationAdapter(R.layout.goodsspecification_item, R.layout.goodsspecification_item_header, goodsSpecificationBean, this, true);
        rvGoodsspecification.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvGoodsspecification.setAdapter(goodsSpecificationAdapter);
        goodsSpecificationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The three value buttons of a row map to offsets 0, 1 and 2 from that row's
                // startIndex; for existing goods every tap goes through the stock check first.
                switch (view.getId()) {
                    case R.id.rtv_value1:
                        //选择
                        if (goodsID != null) {
                            checkGoodsSpecsStock(position, 0);
                        } else {
                            updateSelectState(position, 0);
                        }
                        break;
                    case R.id.rtv_value2:
                        if (goodsID != null) {
                            checkGoodsSpecsStock(position, 1);
                        } else {
                            updateSelectState(position, 1);
                        }
                        break;
                    case R.id.rtv_value3:
                        if (goodsID != null) {
                            checkGoodsSpecsStock(position, 2);
                        } else {
                            updateSelectState(position, 2);
                        }
                        break;
                    case R.id.v_delete:
                        //删除
                        if (goodsID == null) {
                            GoodsSpecificationEntity goodsSpecificationEntity = goodsSpecificationBean.get(position);
                            SelectedSpecificationBean selectedSpecification = goodsSpecificationEntity.goodsSpecificationBean;
                            List<SelectedSpecificationBean> specificationValueList = selectedSpecification.specificationValueList;
                            if (specificationValueList != null) {
                                int size = specificationValueList.size();
                                if (size > 0) {
                                    // one value row holds up to three values
                                    int i = size / 3;
                                    if (size % 3 > 0) {
                                        i++;
                                    }
                                    // Each removal at position + 1 shifts the next value row into
                                    // that slot. With 7 values, 7 / 3 = 2 plus 1 for the remainder
                                    // gives 3 removals.
                                    while (i-- > 0) {
                                        goodsSpecificationBean.remove(position + 1);
                                    }
                                }
                            }
                            // The header goes last, after its value rows, so position still points
                            // at it during the loop above.
                            goodsSpecificationBean.remove(position);
                            GoodsSpecificationActivity.this.selectedSpecificationBean.remove(selectedSpecification);
                            goodsSpecificationAdapter.notifyDataSetChanged();
                            // The remaining count decides the add button: with two specifications
                            // left it is shown again.
                            updateAddState(selectedSpecificationBean.size(), false);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Toggles the value at the row's startIndex plus the tapped offset. canSelect only restricts
     * values that are off and canUnSelect only values that are on, so one call applies the limit
     * for the direction of the toggle; when it fails, the helper's toast is shown and nothing
     * changes.
     */
    private void updateSelectState(int position, int startIndex) {
        GoodsSpecificationEntity goodsSpecificationEntity = goodsSpecificationBean.get(position);
        List<SelectedSpecificationBean> specificationValueList = goodsSpecificationEntity.goodsSpecificationBean.specificationValueList;
        SelectedSpecificationBean selectedSpecificationBean = specificationValueList.get(goodsSpecificationEntity.startIndex + startIndex);
        if (canSelect(specificationValueList, selectedSpecificationBean) && canUnSelect(specificationValueList, selectedSpecificationBean)) {
            selectedSpecificationBean.isSelected = !selectedSpecificationBean.isSelected;
            goodsSpecificationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * index is the specification count, or 3 to force the add button hidden. At 3 or more, outside
     * modify mode, the tip also says another specification needs an existing one deleted first;
     * below 3 only the 20-value limit is shown.
     */
    private void updateAddState(int index, boolean is_modify) {
        if (index >= 3) {
            rtvAddSpecification.setVisibility(View.GONE);
            if (is_modify) {
                tvTip.setText("每种规格限20个属性");
            } else {
                tvTip.setText("每种商品限3种规格，若要选用其它规格，请先删除现有规格 每种规格限20个属性");
            }
        } else {
            rtvAddSpecification.setVisibility(View.VISIBLE);
            tvTip.setText("每种规格限20个属性");
        }
    }

    /**
     * Lets a selected value be turned off only while at least one other value of the same
     * specification stays selected. With exactly one selected value, a toast asks for at least one
     * value and false is returned. Values that are not selected always pass.
     */
    private boolean canUnSelect(List<SelectedSpecificationBean> specificationValueList, SelectedSpecificationBean selectedSpecificationBean) {
        if (selectedSpecificationBean.isSelected) {
            int isSelectCount = 0;
            if (specificationValueList != null) {
                for (SelectedSpecificationBean sBean : specificationValueList) {
                    if (sBean.isSelected) {
                        isSelectCount++;
                    }
                }
            }

            if (isSelectCount <= 1) {
                ToastUtil.show("规格至少设置一个规格值");
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Limits a specification to 20 selected values: turning on an unselected value fails with a
     * toast once 20 are already on. Values that are already selected always pass.
     */
    private boolean canSelect(List<SelectedSpecificationBean> specificationValueList, SelectedSpecificationBean selectedSpecificationBean) {
        if (!selectedSpecificationBean.isSelected) {
            int isSelectCount = 0;
            if (specificationValueList != null) {
                for (SelectedSpecificationBean sBean : specificationValueList) {
                    if (sBean.isSelected) {
                        isSelectCount++;
                    }
                }
            }
            if (isSelectCount >= 20) {
                ToastUtil.show("每种规格最多只能选择20个属性");
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Appends one specification and its values to both lists. Outside modify mode it first looks
     * for an existing specification with the same Id; on a match it merges only values with new
     * Ids into it and adds no second header.
     */
    private void addSpecification(GoodsSpecificationBean goodsSpecificationBean, List<GoodsSpecificationBean> specificationValueList, ArrayList<SpecsBean> allSpecsGoodsList, boolean is_modify) {
        if (goodsSpecificationBean != null) {
            // Position the new specification will take in selectedSpecificationBean, stored as
            // dataIndex on its header and value rows.
            int dataIndex = selectedSpecificationBean.size();
            boolean isRepeat = false;
            if (!is_modify) {
                if (dataIndex > 0) {
                    // index ends as the matched specification's position in
                    // selectedSpecificationBean and becomes dataIndex on any value row created
                    // during the merge.
                    int index = -1;
                    for (SelectedSpecificationBean selectedSpecification : selectedSpecificationBean) {
                        index++;
                        if (goodsSpecificationBean.getId().equals(selectedSpecification.Id)) {
                            isRepeat = true;
                            if (specificationValueList != null) {
                                List<SelectedSpecificationBean> specificationValueList1 = selectedSpecification.specificationValueList;
                                if (specificationValueList1 != null) {
                                    int size = specificationValueList1.size();
                                    // Merging happens only when the matched specification already
                                    // has values; with a null or empty list nothing is added, but
                                    // isRepeat still stops a new header being created.
                                    if (size > 0) {
                                        int i = size / 3;
                                        if (size % 3 > 0) {
                                            i++;
                                        }
                                        for (GoodsSpecificationBean value : specificationValueList) {
                                            // Only values whose Id is not yet in the list are
                                            // appended.
                                            boolean isNewValue = true;
                                            for (SelectedSpecificationBean selectedSpecificationBean : specificationValueList1) {
                                                if (selectedSpecificationBean.Id.equals(value.getId())) {
                                                    isNewValue = false;
                                                    break;
                                                }
                                            }
                                            if (isNewValue) {
                                                SelectedSpecificationBean selectedSpecificationBean1 = new SelectedSpecificationBean();
                                                selectedSpecificationBean1.Id = value.getId();
                                                selectedSpecificationBean1.SpecsValue = value.getSpecsValue();
                                                selectedSpecificationBean1.SpecsId = goodsSpecificationBean.getId();
                                                selectedSpecificationBean1.SpecsName = goodsSpecificationBean.getSpecsName();
                                                specificationValueList1.add(selectedSpecificationBean1);
                                                // size is the running value count, so a new row
                                                // starts whenever it is a multiple of three. With 3
                                                // existing values, the fourth gets a row with
                                                // startIndex 3, and a fifth shares that row.
                                                if (size % 3 == 0) {
                                                    GoodsSpecificationEntity goodsSpecificationBean1 = new GoodsSpecificationEntity(false);
                                                    goodsSpecificationBean1.setName(selectedSpecificationBean1.SpecsValue);
                                                    goodsSpecificationBean1.startIndex = size;
                                                    goodsSpecificationBean1.dataIndex = index;
                                                    goodsSpecificationBean1.goodsSpecificationBean = selectedSpecification;
                                                    this.goodsSpecificationBean.add(++i, goodsSpecificationBean1);
                                                }
                                                size++;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }


            if (!isRepeat) {
                SelectedSpecificationBean selectedSpecificationBean = new SelectedSpecificationBean();
                this.selectedSpecificationBean.add(selectedSpecificationBean);
                selectedSpecificationBean.Id = goodsSpecificationBean.getId();
                selectedSpecificationBean.SpecsName = goodsSpecificationBean.getSpecsName();

                GoodsSpecificationEntity goodsSpecificationBeanTwo = new GoodsSpecificationEntity(true, goodsSpecificationBean.getSpecsName());
                goodsSpecificationBeanTwo.dataIndex = dataIndex;
                goodsSpecificationBeanTwo.isModify = is_modify;
                goodsSpecificationBeanTwo.goodsSpecificationBean = selectedSpecificationBean;
                this.goodsSpecificationBean.add(goodsSpecificationBeanTwo);


                if (specificationValueList != null && specificationValueList.size() > 0) {
                    selectedSpecificationBean.specificationValueList = new ArrayList<>();
                    for (int i = 0, size = specificationValueList.size(); i < size; i++) {
                        GoodsSpecificationBean bean = specificationValueList.get(i);
                        SelectedSpecificationBean selectedSpecificationBean1 = new SelectedSpecificationBean();
                        selectedSpecificationBean1.Id = bean.getId();
                        selectedSpecificationBean1.SpecsValue = bean.getSpecsValue();
                        selectedSpecificationBean1.SpecsId = goodsSpecificationBean.getId();
                        selectedSpecificationBean1.SpecsName = goodsSpecificationBean.getSpecsName();

                        // A value starts selected only when AllSpecsList has a combination that
                        // uses this key and value in any of its three key/value slots and whose
                        // IsDelete is null or "0". Without AllSpecsList no value is marked here.
                        if (allSpecsGoodsList != null) {
                            for (SpecsBean specsBean : allSpecsGoodsList) {
                                String SpecsKeyID1 = specsBean.getSpecsKeyID1();
                                if (!TextUtils.isEmpty(SpecsKeyID1) && SpecsKeyID1.equals(selectedSpecificationBean1.SpecsId)) {
                                    String SpecsValueID1 = specsBean.getSpecsValueID1();
                                    if (!TextUtils.isEmpty(SpecsValueID1) && SpecsValueID1.equals(selectedSpecificationBean1.Id)) {
                                        String isdelete = specsBean.getIsDelete();
                                        if (isdelete == null || isdelete.equals("0")) {
                                            selectedSpecificationBean1.isSelected = true;
                                        }
                                        // The first matching slot ends the search whatever
                                        // IsDelete says: if that combination is deleted, later
                                        // combinations with the same value are not checked and the
                                        // value is not marked.
                                        break;
                                    }
                                }


                                String SpecsKeyID2 = specsBean.getSpecsKeyID2();
                                if (!TextUtils.isEmpty(SpecsKeyID2) && SpecsKeyID2.equals(selectedSpecificationBean1.SpecsId)) {
                                    String SpecsValueID2 = specsBean.getSpecsValueID2();
                                    if (!TextUtils.isEmpty(SpecsValueID2) && SpecsValueID2.equals(selectedSpecificationBean1.Id)) {
                                        String isdelete = specsBean.getIsDelete();
                                        if (isdelete == null || isdelete.equals("0")) {
                                            selectedSpecificationBean1.isSelected = true;
                                        }
                                        break;
                                    }
                                }


                                String SpecsKeyID3 = specsBean.getSpecsKeyID3();
                                if (!TextUtils.isEmpty(SpecsKeyID3) && SpecsKeyID3.equals(selectedSpecificationBean1.SpecsId)) {
                                    String SpecsValueID3 = specsBean.getSpecsValueID3();
                                    if (!TextUtils.isEmpty(SpecsValueID3) && SpecsValueID3.equals(selectedSpecificationBean1.Id)) {
                                        String isdelete = specsBean.getIsDelete();
                                        if (isdelete == null || isdelete.equals("0")) {
                                            selectedSpecificationBean1.isSelected = true;
                                        }
                                        break;
                                    }
                                }

                            }
                        }
                        selectedSpecificationBean.specificationValueList.add(selectedSpecificationBean1);
                        // Same three-per-row grouping as in onCreate; each row records the
                        // specification's dataIndex and the entry whose values it shows.
                        if (i % 3 == 0) {
                            GoodsSpecificationEntity goodsSpecificationBean1 = new GoodsSpecificationEntity(false);
                            goodsSpecificationBean1.setName(bean.getSpecsValue());
                            goodsSpecificationBean1.startIndex = i;
                            goodsSpecificationBean1.dataIndex = dataIndex;
                            goodsSpecificationBean1.goodsSpecificationBean = selectedSpecificationBean;
                            this.goodsSpecificationBean.add(goodsSpecificationBean1);
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.rtv_addSpecification, R.id.rtv_nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_addSpecification:
                // The picker receives the current specifications; its choice comes back to
                // onActivityResult under request code 202.
                Intent intent = new Intent(this, SelectGoodsSpecificationActivity.class);
                if (selectedSpecificationBean != null) {
                    intent.putParcelableArrayListExtra("SelectedSpecification", selectedSpecificationBean);
                }
                startActivityForResult(intent, 202);
                break;
            case R.id.rtv_nextstep:
                // Every specification needs at least one selected value; the first one without any
                // is named in the toast, and nothing is started.
                if (selectedSpecificationBean.size() > 0) {
                    for (SelectedSpecificationBean selectedSpecificationBean : selectedSpecificationBean) {
                        boolean isSelect = false;
                        List<SelectedSpecificationBean> specificationValueList = selectedSpecificationBean.specificationValueList;
                        if (specificationValueList != null) {
                            for (SelectedSpecificationBean selectedSpecificationBean1 : specificationValueList) {
                                if (selectedSpecificationBean1.isSelected) {
                                    isSelect = true;
                                    break;
                                }
                            }
                        }
                        if (!isSelect) {
                            ToastUtil.show("请选择" + selectedSpecificationBean.SpecsName);
                            return;
                        }
                    }

                    Intent nextStep = new Intent(this, AddGoodsSpecificationActivity.class);
                    nextStep.putParcelableArrayListExtra("SelectedSpecification", selectedSpecificationBean);
                    // goodCode is passed through from this activity's own intent; it may be null.
                    String goodCode = getIntent().getStringExtra("goodCode");
                    nextStep.putExtra("goodCode", goodCode);
                    if (selectedSpecificationValueList != null) {
                        nextStep.putParcelableArrayListExtra("SelectedSpecificationValue", selectedSpecificationValueList);
                    }
                    if (allSpecsGoodsList != null) {
                        nextStep.putParcelableArrayListExtra("AllSpecsList", allSpecsGoodsList);
                    }
                    startActivityForResult(nextStep, 200);
                    // Registers this activity with the application object once the next screen has
                    // started; onActivityResult calls setQuitActivity again with null and true
                    // when request 200 returns.
                    NewNakeApplication.getInstance().setQuitActivity(GoodsSpecificationActivity.this, false, false);
                } else {
                    // With no specifications added, only the toast asking to add one is shown.
                    ToastUtil.show("请添加规格");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the result code is checked, so it also happens when the next step is
        // cancelled.
        if (requestCode == 200) {
            NewNakeApplication.getInstance().setQuitActivity(null, true, false);
        }

        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 201:
                    // Scan results under request 201 are only logged.
                    LogUtils.v("  result : " + data.getStringExtra("scan_result"));
                    break;
                case 202:
                    if (data != null) {
                        // The picker returns the chosen specification and its values. They are
                        // appended without a duplicate check and without setting isSelected, so
                        // the next-step check requires the user to select at least one value
                        // first.
                        GoodsSpecificationBean goodsSpecificationBean = data.getParcelableExtra("GoodsSpecification");
                        if (goodsSpecificationBean != null) {
                            List<GoodsSpecificationBean> specificationValueList = data.getParcelableArrayListExtra("SpecificationValueList");
                            // The new entry's position in selectedSpecificationBean, recorded on
                            // its header and value rows.
                            int dataIndex = selectedSpecificationBean.size();

                            SelectedSpecificationBean selectedSpecificationBean = new SelectedSpecificationBean();
                            this.selectedSpecificationBean.add(selectedSpecificationBean);
                            selectedSpecificationBean.Id = goodsSpecificationBean.getId();
                            selectedSpecificationBean.SpecsName = goodsSpecificationBean.getSpecsName();
                            GoodsSpecificationEntity goodsSpecificationBeanTwo = new GoodsSpecificationEntity(true, goodsSpecificationBean.getSpecsName());
                            goodsSpecificationBeanTwo.dataIndex = dataIndex;
                            goodsSpecificationBeanTwo.goodsSpecificationBean = selectedSpecificationBean;
                            this.goodsSpecificationBean.add(goodsSpecificationBeanTwo);

                            if (specificationValueList != null && specificationValueList.size() > 0) {
                                selectedSpecificationBean.specificationValueList = new ArrayList<>();
                                for (int i = 0, size = specificationValueList.size(); i < size; i++) {
                                    GoodsSpecificationBean bean = specificationValueList.get(i);
                                    SelectedSpecificationBean selectedSpecificationBean1 = new SelectedSpecificationBean();
                                    selectedSpecificationBean1.Id = bean.getId();
                                    selectedSpecificationBean1.SpecsValue = bean.getSpecsValue();
                                    selectedSpecificationBean1.SpecsId = goodsSpecificationBean.getId();
                                    selectedSpecificationBean1.SpecsName = goodsSpecificationBean.getSpecsName();
                                    selectedSpecificationBean.specificationValueList.add(selectedSpecificationBean1);
                                    // One value row per three values, as in the other build paths.
                                    if (i % 3 == 0) {
                                        GoodsSpecificationEntity goodsSpecificationBean1 = new GoodsSpecificationEntity(false);
                                        goodsSpecificationBean1.setName(bean.getSpecsValue());
                                        goodsSpecificationBean1.startIndex = i;
                                        goodsSpecificationBean1.dataIndex = dataIndex;
                                        goodsSpecificationBean1.goodsSpecificationBean = selectedSpecificationBean;
                                        this.goodsSpecificationBean.add(goodsSpecificationBean1);
                                    }
                                }
                            }

                            goodsSpecificationAdapter.notifyDataSetChanged();

                            // The non-modify count decides the add button, hiding it once three
                            // specifications exist.
                            updateAddState(this.selectedSpecificationBean.size(), false);
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Handles a value tap for existing goods. Turning a selected value off first posts
     * CheckGoodsSpecsStock with the goods Id, the value's key Id and its own Id; turning an
     * unselected value on needs no request, and only the 20-value cap applies.
     */
    public void checkGoodsSpecsStock(int position, int startIndex) {
        GoodsSpecificationEntity goodsSpecificationEntity = goodsSpecificationBean.get(position);
        List<SelectedSpecificationBean> specificationValueList = goodsSpecificationEntity.goodsSpecificationBean.specificationValueList;
        SelectedSpecificationBean selectedSpecificationBean = specificationValueList.get(goodsSpecificationEntity.startIndex + startIndex);
        if (selectedSpecificationBean.isSelected) {
            Map<String, String> parmas = new HashMap<>();
            parmas.put("GoodsID", goodsID);
            parmas.put("Key", selectedSpecificationBean.SpecsId);
            parmas.put("Value", selectedSpecificationBean.Id);
            showLoading();
            // The loading indicator shown just before is hidden in both callbacks. The callback
            // reads the row again at the same position when it returns.
            NetClient.postJsonAsyn("CheckGoodsSpecsStock", parmas, new NetClient.ResultCallback<BaseResult<List<GoodsSpecsStock>, String, Object>>() {
                        @Override
                        public void onSuccess(int Code, BaseResult<List<GoodsSpecsStock>, String, Object> response) {
                            hideLoading();
                            LogUtils.d("  成功了 ");
                            boolean is_hava_stock = false;
                            if (response != null) {
                                List<GoodsSpecsStock> data = response.getData();
                                if (data != null && data.size() > 0) {
                                    // Any returned combination with StockNum above zero blocks the
                                    // change; a null response or an empty data list counts as no
                                    // stock.
                                    for (GoodsSpecsStock specsStock : data) {
                                        if (specsStock.getStockNum() > 0) {
                                            is_hava_stock = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Without stock the normal toggle runs, so the last selected value of
                            // a specification still cannot be turned off.
                            if (is_hava_stock) {
                                ToastUtil.show("此规格存在库存，不能删除");
                            } else updateSelectState(position, startIndex);
                        }

                        @Override
                        public void onFailure(int Code, String Message) {
                            hideLoading();
                            // On failure only the server message is shown and the selection is
                            // left unchanged.
                            ToastUtil.show(Message);
                        }
                    }
            );
        } else if (canSelect(specificationValueList, selectedSpecificationBean) && canUnSelect(specificationValueList, selectedSpecificationBean)) {
            // canUnSelect always passes for an unselected value, so in practice only the 20-value
            // limit can block this.
            selectedSpecificationBean.isSelected = true;
            goodsSpecificationAdapter.notifyDataSetChanged();
        }


    }
}
