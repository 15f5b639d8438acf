/*
 * Shows the per-goods-class discount rules of one level, which arrive in the launching intent, and
 * lets the user add, modify or delete them. One list, specialDiscountBeans, feeds the adapter, the
 * intents sent to AddSpecialDiscountsActivity, the result returned to the caller and the delete
 * request, and notifyDataSetChanged refreshes the adapter after each change. Adds and edits come
 * back through onActivityResult under request code 201 and replace the list wholesale. A delete
 * posts the remaining rules to the server and removes the item locally only on success. Closing
 * through the toolbar returns the list with levelIndex if anything changed.
 */
package com.lanrobex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ClassDiscountRulesBean;
import com.lanrobex.app.ui.adapter.SpecialDiscountAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SpecialDiscountActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    SpecialDiscountAdapter specialDiscountAdapter;

    /**
     * Filled with clear/addAll and never reassigned, so every holder of this list, the adapter
     * included, keeps seeing the same object.
     */
    ArrayList<ClassDiscountRulesBean> specialDiscountBeans = new ArrayList<>();
    /**
     * Set by a non-null result from the add/modify screen or by a successful delete; only then
     * does closing report RESULT_OK with the list.
     */
    private boolean dataChanged = false;
    private String levelId = "";
    private int levelIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialdiscount);
        ButterKnife.bind(this);

        // The key "levellId" is the same one used when launching AddSpecialDiscountsActivity
        // below; if the extra is absent, getStringExtra returns null and replaces the "" default.
        levelId = getIntent().getStringExtra("levellId");
        // This activity does not use levelIndex except to echo it back in the result intent.
        levelIndex = getIntent().getIntExtra("levelIndex", -1);

        // A missing extra leaves the list empty, so the adapter shows the no_data_empty view.
        ArrayList<ClassDiscountRulesBean> data = getIntent().getParcelableArrayListExtra("specialdiscount");
        if (data != null) {
            specialDiscountBeans.addAll(data);
        }
        iniview();
    }

    private void iniview() {
        View view = initToolbar(toolbar);
        ((TextView) view.findViewById(R.id.title)).setText("特殊折扣");

        view.findViewById(R.id.ll_finsh_op).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a change no result is set, so the caller gets the activity's default
                // canceled result.
                if (dataChanged) {
                    Intent intent = new Intent();
                    intent.putExtra("levelIndex", levelIndex);
                    intent.putParcelableArrayListExtra("specialdiscount", specialDiscountBeans);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        LinearLayout layoutTwo = view.findViewById(R.id.right_lay_two);
        layoutTwo.setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.right_img_two)).setImageResource(R.mipmap.add);
        layoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds and modifies share request code 201; the add path omits the modifyIndex
                // extra, which the modify path sets to the tapped position.
                startActivityForResult(new Intent(SpecialDiscountActivity.this, AddSpecialDiscountsActivity.class)
                        .putExtra("levellId", levelId)
                        .putExtra("specialdiscount", specialDiscountBeans), 201);
            }
        });

        specialDiscountAdapter = new SpecialDiscountAdapter(R.layout.specialdiscount_item, specialDiscountBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(specialDiscountAdapter);
        specialDiscountAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
        specialDiscountAdapter.notifyDataSetChanged();

        // Kept for the dialog builder, because inside the anonymous listener `this` is the
        // listener, not the activity.
        final Activity activity = this;
        specialDiscountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.modify:
                        startActivityForResult(new Intent(SpecialDiscountActivity.this, AddSpecialDiscountsActivity.class)
                                .putExtra("levellId", levelId)
                                .putExtra("specialdiscount", specialDiscountBeans)
                                .putExtra("modifyIndex", position), 201);
                        break;
                    case R.id.del:
                        // The bean is captured by reference so the request can skip it by identity
                        // and the success callback can remove that same object.
                        final ClassDiscountRulesBean discountRulesBean = specialDiscountBeans.get(position);
                        new MaterialDialog.Builder(activity)
                                .title("是否删除特殊折扣" + discountRulesBean.getGoodsClassName() + "?")
                                .positiveText("确认")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The list is not changed here; it shrinks only if the
                                        // server call succeeds.
                                        saveClassDiscouontRulesList(discountRulesBean);
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("  requestCode: " + requestCode + "   resultCode: " + resultCode);
        // Both add and modify results land here; a missing list extra leaves the rules and
        // dataChanged untouched.
        if (resultCode == RESULT_OK && requestCode == 201 && data != null) {
            ArrayList<ClassDiscountRulesBean> rulesBeans = data.getParcelableArrayListExtra("specialdiscount");
            if (rulesBeans != null) {
                dataChanged = true;
                specialDiscountBeans.clear();
                specialDiscountBeans.addAll(rulesBeans);
                specialDiscountAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Deletes by saving the whole rule set minus one bean, with Rules sent as a JSON array string.
     * For example, keeping a rule with id 3, name X and discount 0.8 while deleting another gives
     * [{"GoodsClassId":"3","GoodsClassName":"X","Discount":0.8}].
     */
    public void saveClassDiscouontRulesList(final ClassDiscountRulesBean deleteDiscountRulesBean) {
        showLoading();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("LevelID", levelId);
        String rules = "[";
        // Despite its name, isFirst becomes true once the first kept item is written, so every
        // later item is preceded by a comma.
        boolean isFirst = false;
        for (ClassDiscountRulesBean bean : specialDiscountBeans) {
            // Reference comparison: only the exact object chosen in the dialog is skipped.
            if (bean != deleteDiscountRulesBean) {
                if (isFirst) {
                    rules = rules + ",";
                } else {
                    isFirst = true;
                }
                // String.valueOf turns each value into text (a null reference becomes "null"), and
                // JSONObject.quote escapes it and wraps it in double quotes, so GoodsClassId is
                // sent as a JSON string.
                rules = rules + "{" +
                        "\"GoodsClassId\":" + JSONObject.quote(String.valueOf(bean.getGoodsClassId())) + "," +
                        "\"GoodsClassName\":" + JSONObject.quote(String.valueOf(bean.getGoodsClassName())) + "," +
                        "\"Discount\":" + Double.toString(bean.getDiscount()) +
                        "}";
            }
        }
        // If the deleted rule was the only one, Rules is "[]".
        rules = rules + "]";
        paramsMap.put("Rules", rules);


        NetClient.postJsonAsyn("SaveClassDiscountRulesList", paramsMap, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int statusCode, BaseResult<String, String, String> response) {
                LogUtils.d("  成功了 ");
                hideLoading();
                ToastUtil.show("删除成功");
                dataChanged = true;
                // ArrayList.remove(Object) removes the first element equal to the captured bean.
                specialDiscountBeans.remove(deleteDiscountRulesBean);
                specialDiscountAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String result) {
                // On failure the list and dataChanged stay as they were, and the server's message
                // is shown.
                hideLoading();
                ToastUtil.show(result);
            }
        });
    }

}
