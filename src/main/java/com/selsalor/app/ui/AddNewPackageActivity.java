/*
 * Lets the user create a combo of goods, or edit one passed in under the "data" extra, and posts
 * it to the server. On start the form is filled from the passed ComboBean, whose ComboDetail JSON
 * is parsed into the goods list. Goods are picked in PackageListActivity under request code 201,
 * and its result replaces that list. Two lists are kept side by side: data holds the full GoodBean
 * items handed to the picker, and datas holds id/count GoodTotal pairs that are serialized as
 * ComboDetail. The add button runs CheckData, which validates the fields and stores their values,
 * and then AddCombo, which encrypts and posts them.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selsalor.app.bean.ComboBean;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.bean.GoodTotal;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新增修改套餐
 */
public class AddNewPackageActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sw_zhe)
    Switch swZhe;
    @BindView(R.id.sw_point)
    Switch swPoint;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    TextView etNumber;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_min_discount)
    EditText etMinDiscount;
    @BindView(R.id.et_point_type)
    EditText etPointType;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Form values filled in by CheckData and read by AddCombo; they only hold current input after
     * CheckData has run through to its end.
     */
    String goodCode;
    String goodName;
    String point_method;
    String wholesalePrice;

    String good_num, mindiscount, remark;
    /**
     * Id/count pairs sent as ComboDetail, one entry per good and kept in step with data; their
     * number is shown in etNumber.
     */
    ArrayList<GoodTotal> datas;
    /**
     * Full goods items, parsed from the edited combo or returned by the picker, and passed to
     * PackageListActivity as its "data" extra.
     */
    ArrayList<GoodBean> data;
    ComboBean comboBean;
    /**
     * True only when a ComboBean arrived in the intent; it makes AddCombo add ComboID to the
     * request.
     */
    boolean isChange;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_package);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        tvTitle.setText("新增套餐");
        swPoint.setOnCheckedChangeListener(this);
        swZhe.setOnCheckedChangeListener(this);
        datas = new ArrayList<>();
        data = new ArrayList<>();
        // A null extra means a new combo, so the form and both lists start empty.
        comboBean = getIntent().getParcelableExtra("data");
        if (comboBean != null) {
            tvTitle.setText("修改套餐");
            isChange = true;
            etCode.setText(comboBean.getComboCode());
            // Numeric fields are prefixed with "" to turn them into text for the EditText.
            etMinDiscount.setText("" + comboBean.getMinDiscount());
            etPointType.setText("" + comboBean.getPointType());
            etName.setText(comboBean.getComboName());
            etPrice.setText("" + comboBean.getPrice());
            etRemark.setText(comboBean.getRemark());
            if (comboBean.getIsDiscount() == 1) {
                swZhe.setChecked(true);
            }
            if (comboBean.getIsPoint() == 1) {
                swPoint.setChecked(true);
            }
            data.addAll(getListPersonByGson(comboBean.getComboDetail()));
            for (GoodBean goodBean : data) {
                // Edited goods start with their stored quantity as the selected number, and each
                // quantity is narrowed to int for its GoodTotal count, so a qty of 3 becomes the
                // count "3".
                goodBean.setSelectNumber(goodBean.getQty());
                datas.add(new GoodTotal(goodBean.getId(), "" + (int) goodBean.getQty()));
            }
            etNumber.setText("" + datas.size());
        }
    }

    /**
     * Turns a JSON array into GoodBean items through Gson with a TypeToken, because the generic
     * element type would otherwise be erased at runtime; an array of two objects yields two items.
     */
    public ArrayList<GoodBean> getListPersonByGson(String gsonStr) {
        ArrayList<GoodBean> stu;
        Gson gson = new Gson();
        Type listType = new TypeToken<List<GoodBean>>() {
        }.getType();
        stu = gson.fromJson(gsonStr, listType);
        return stu;
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast, so AddCombo runs
     * only when code, goods count, name and price are all present and the name is at most 20 chars
     * (a 21-char name is refused). The optional point type and minimum discount default to "0"
     * when their switch is on and the field is blank.
     */
    private void CheckData() {
        // 产品编号
        goodCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(goodCode)) {
            ToastUtil.show(AddNewPackageActivity.this, "请输入产品编号");
            return;
        }
        // etNumber stays empty until goods are loaded or picked and then holds their count; a
        // picked list of size 0 shows "0" and passes this check.
        good_num = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(good_num)) {
            ToastUtil.show(AddNewPackageActivity.this, "请输选择套餐包含商品");
            return;
        }
        goodName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(goodName)) {
            ToastUtil.show(AddNewPackageActivity.this, " 请输入产品名称");
            return;
        }
        if (goodName.length() > 20) {
            ToastUtil.show(AddNewPackageActivity.this, "产品名称不得超过20位");
            return;
        }

        wholesalePrice = etPrice.getText().toString().trim();
        // The currency sign is removed before the empty check, so an input of just "¥" counts as
        // empty.
        wholesalePrice = wholesalePrice.replace("¥", "");
        if (TextUtils.isEmpty(wholesalePrice)) {
            ToastUtil.show(AddNewPackageActivity.this, " 请输入零售价");
            return;
        }
        point_method = etPointType.getText().toString().trim();
        if (swPoint.isChecked()) {
            if (TextUtils.isEmpty(point_method)) {
                point_method = "0";
            }
        }
        remark = etRemark.getText().toString().trim();
        mindiscount = etMinDiscount.getText().toString().trim();
        if (swZhe.isChecked()) {
            if (TextUtils.isEmpty(mindiscount)) {
                mindiscount = "0";
            }
        }
        AddCombo();
    }

    @OnClick({R.id.pack_change, R.id.btn_add_package})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_package:
                CheckData();
                break;
            case R.id.pack_change:
                // Hands the current goods to the picker; its answer arrives in onActivityResult
                // under code 201.
                startActivityForResult(new Intent(AddNewPackageActivity.this, PackageListActivity.class).putExtra("data", data), 201);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning a switch off clears and disables its field, so no stale value stays behind;
        // turning it on only enables the field.
        switch (buttonView.getId()) {
            case R.id.sw_zhe:
                if (isChecked)
                    etMinDiscount.setEnabled(true);
                else {
                    etMinDiscount.setText("");
                    etMinDiscount.setEnabled(false);
                }
                break;
            case R.id.sw_point:
                if (isChecked)
                    etPointType.setEnabled(true);
                else {
                    etPointType.setText("");
                    etPointType.setEnabled(false);
                }
                break;
        }
    }

    //新增修改套餐
    private void AddCombo() {
        showProgress();
        // Every value except CompCode goes through DESEncryption.encrypt, and the action name
        // travels in the "do" parameter.
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("ComboCode", DESEncryption.encrypt(goodCode));
        params.put("ComboName", DESEncryption.encrypt(goodName));
        params.put("Price", DESEncryption.encrypt(wholesalePrice));
        // PointType and MinDiscount are sent only when their switch is on; otherwise only the flag
        // is sent, as "0".
        if (swPoint.isChecked()) {
            params.put("IsPoint", DESEncryption.encrypt("1"));
            params.put("PointType", DESEncryption.encrypt(point_method));
        } else {
            params.put("IsPoint", DESEncryption.encrypt("0"));
        }
        if (isChange) {
            params.put("ComboID", DESEncryption.encrypt(comboBean.getId()));
        }
        if (swZhe.isChecked()) {
            params.put("IsDiscount", DESEncryption.encrypt("1"));
            params.put("MinDiscount", DESEncryption.encrypt(mindiscount));
        } else {
            params.put("IsDiscount", DESEncryption.encrypt("0"));
        }
        params.put("ComboDetail", DESEncryption.encrypt(new Gson().toJson(datas)));
        params.put("Remark", DESEncryption.encrypt(remark));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.SaveGoodsCombo));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int statusCode, Result bean) {
                // The progress indicator is dismissed on both outcomes, but only success sets
                // RESULT_OK and closes the screen; a failure leaves the form open for another try.
                setResult(RESULT_OK);
                showMsg("操作成功");
                dismissProgress();
                finish();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                dismissProgress();
                showMsg(msg);
            }
        }, Result.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // The intent parameter shadows the data field, hence this.data below. Both lists are
            // rebuilt from the picker's "list" extra, with counts taken from each item's selected
            // number rather than its stored qty.
            ArrayList<GoodBean> datas1 = data.getParcelableArrayListExtra("list");
            this.data.clear();
            this.data.addAll(datas1);
            datas.clear();
            for (GoodBean goodBean : datas1) {
                datas.add(new GoodTotal(goodBean.getId(), "" + (int) goodBean.getSelectNumber()));
            }
            etNumber.setText("" + datas.size());
        }
    }
}
