/*
 * Creates or renames either a goods specification or one value under a specification, chosen by a
 * boolean intent extra, and saves it to the server. onCreate reads the mode, the parent
 * specification in value mode and an optional item to modify; iniview sets the title, label and
 * prefilled text from these. The save button checks the trimmed input. SaveSpecificationValue then
 * posts to one of two endpoints, sending the existing item's id and sort order when modifying, or
 * an empty id and sort 0 when creating. On success only RESULT_OK is returned and the activity
 * finishes.
 */
package com.lanrobex.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.data.bean.GoodsSpecificationBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Map;

public class AddSpecificationValueActivity extends BaseActivity {
    @BindView(R.id.rtv_save)
    RoundTextView rtvSave;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.et_specification)
    EditText etSpecification;
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    /**
     * true selects value mode; false selects specification-name mode.
     */
    private boolean isAddValue = false;
    /**
     * The parent specification whose id the new or edited value is attached to; it is read only in
     * value mode.
     */
    private GoodsSpecificationBean goodsSpecificationBean = null;
    /**
     * Non-null means an existing item is being edited; null means a new one is being created.
     */
    private GoodsSpecificationBean modifyGoodsSpecificationBean = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addspecificationvalue);
        ButterKnife.bind(this);
        isAddValue = this.getIntent().getBooleanExtra("IsAddSpecificationValue", false);
        // Reads the same flag again, so the parent is taken from the intent only when value mode
        // is on.
        if(this.getIntent().getBooleanExtra("IsAddSpecificationValue", false)){
            goodsSpecificationBean = this.getIntent().getParcelableExtra("GoodsSpecification");
        }
        modifyGoodsSpecificationBean = this.getIntent().getParcelableExtra("ModifyGoodsSpecification");
        iniview();
    }

    private void iniview(){
        TextView title = (TextView) initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);
        if(isAddValue){
            // In value mode the field is prefilled with the item's value; in name mode it is
            // prefilled with the specification name.
            if (modifyGoodsSpecificationBean != null) {
                title.setText("修改属性");
                etSpecification.setText(modifyGoodsSpecificationBean.getSpecsValue());
                etSpecification.setSelection(etSpecification.length());
            } else {
                title.setText("新增属性");
            }
            // The label and hint switch to the value wording, while name mode keeps the layout's
            // own text.
            tvSpecification.setText("属性名称");
            etSpecification.setHint("请输入属性名称");
        }else {
            if (modifyGoodsSpecificationBean != null) {
                title.setText("修改规格");
                etSpecification.setText(modifyGoodsSpecificationBean.getSpecsName());
                etSpecification.setSelection(etSpecification.length());
            } else {
                title.setText("新增规格");
            }
        }
    }

    @OnClick(R.id.rtv_save)
    public void onViewClicked() {
        // Trimming means whitespace-only input counts as empty and gets the mode-specific prompt
        // instead of a save.
        String string = etSpecification.getText().toString().trim();
        if(TextUtils.isEmpty(string)){
            if(!isAddValue) {
                ToastUtil.show("请输入规格名称");
            }else {
                ToastUtil.show("请输入属性名称");
            }
        }else {
            SaveSpecificationValue(string);
        }
    }

    private void SaveSpecificationValue(String name){
        if(isAddValue) {
            Map<String, String> map = new HashMap<String, String>();
            if (modifyGoodsSpecificationBean != null) {
                map.put("Id", modifyGoodsSpecificationBean.getId());
                // The int sort order is sent as text, so 3 goes out as "3"; keeping it preserves
                // the item's position when it is renamed.
                map.put("SpecsSort", "" + modifyGoodsSpecificationBean.getSpecsSort());
            } else {
                map.put("Id", "");
                map.put("SpecsSort", "0");
            }
            // A missing parent gives an empty SpecsId.
            map.put("SpecsId", goodsSpecificationBean != null ? goodsSpecificationBean.getId() : "");
            map.put("SpecsValue", name);

            showLoading();
            NetClient.postJsonAsyn("SaveGoodsSpecsValue", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                @Override
                public void onSuccess(int code, BaseResult<String, String, String> result) {
                    hideLoading();
                    LogUtils.d("  成功了 ");
                    if (modifyGoodsSpecificationBean != null) {
                        ToastUtil.show("修改规格值成功");
                    } else {
                        ToastUtil.show("新增规格值成功");
                    }
                    // No data is attached; only the result code tells the caller that something
                    // was saved.
                    AddSpecificationValueActivity.this.setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int code, String msg) {
                    hideLoading();
                    ToastUtil.show(msg);
                }
            });
        }else {
            Map<String, String> map = new HashMap<String, String>();
            if (modifyGoodsSpecificationBean != null) {
                map.put("Id", modifyGoodsSpecificationBean.getId());
                map.put("SpecsSort", "" + modifyGoodsSpecificationBean.getSpecsSort());
            } else {
                map.put("Id", "");
                map.put("SpecsSort", "0");
            }
            // Name mode posts SpecsName without any parent id.
            map.put("SpecsName", name);
            showLoading();
            NetClient.postJsonAsyn("SaveGoodsSpecsKeyInfo", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                @Override
                public void onSuccess(int code, BaseResult<String, String, String> result) {
                    hideLoading();
                    LogUtils.d("  成功了 ");
                    if (modifyGoodsSpecificationBean != null) {
                        ToastUtil.show("修改规格成功");
                    } else {
                        ToastUtil.show("新增规格成功");
                    }
                    AddSpecificationValueActivity.this.setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int code, String msg) {
                    hideLoading();
                    ToastUtil.show(msg);
                }
            });
        }
    }
}
