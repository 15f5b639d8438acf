/*
 * Lets the user create or edit one goods-class discount rule inside a list of such rules for a
 * given level, then saves the entire list to the server. onCreate reads the level ID, the existing
 * rules and an optional index from the intent, starts an asynchronous fetch of goods classes for
 * the picker dialog, and fills the title and form. The picker and the save button share
 * goodsClassId. Saving edits the rule at modifyIndex or appends a new one, serialises every rule
 * into a JSON array string and posts it. On success it returns the updated list as the activity
 * result.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.ClassDiscountRulesBean;
import com.lanrobex.app.net.http.response.GoodsClassBean;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AddSpecialDiscountsActivity extends BaseActivity {
    @BindView(R.id.bl)
    TextView bl;
    @BindView(R.id.et_discount_percent)
    EditText etDiscountPercent;
    @BindView(R.id.rtv_save)
    RoundTextView rtvSave;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.rrl_select_class)
    RoundRelativeLayout rrlSelectClass;
    @BindView(R.id.genderqj)
    ImageView genderqj;
    @BindView(R.id.tv_good_class)
    TextView tvGoodClass;
    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;

    /**
     * Filled in parallel with goodslist by the class fetch, so a position chosen in the dialog's
     * name list is also the position of that class here.
     */
    private List<GoodsClassBean> goodclasslist = new ArrayList<GoodsClassBean>();
    ArrayList<String> goodslist = new ArrayList<>();
    /**
     * Empty until a class is picked or, when editing, copied from the stored rule; save refuses to
     * go on while it is empty.
     */
    private String goodsClassId = "";
    private String levelId = "";
    /**
     * -1 means a new rule is being added; any other value is the position in specialDiscountBeans
     * of the rule being edited.
     */
    private int modifyIndex = -1; // 修改的Index

    /**
     * The full rule list for the level; it is both sent whole to the server and handed back to the
     * caller on success.
     */
    private ArrayList<ClassDiscountRulesBean> specialDiscountBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addspecial);
        ButterKnife.bind(this);
        // Without a level ID the method returns here, so copying the existing rules, the class
        // fetch and the title setup are all skipped.
        levelId = this.getIntent().getStringExtra("levellId");
        if (TextUtils.isEmpty(levelId)) {
            ToastUtil.show("未获取到等级ID");
            return;
        }
        ArrayList<ClassDiscountRulesBean> tempSpecialDiscountBeans = this.getIntent().getParcelableArrayListExtra("specialdiscount");
        if (tempSpecialDiscountBeans != null) {
            specialDiscountBeans.addAll(tempSpecialDiscountBeans);
        }
        modifyIndex = this.getIntent().getIntExtra("modifyIndex", -1);
        // The fetch runs asynchronously, so the class picker lists only the names that have
        // arrived by the time it is opened.
        getGoodsClassList();
        iniview();
    }

    private void iniview() {
        TextView title = (TextView) initToolbar(toolbar).findViewById(com.fn.sdk.R.id.title);
        if (modifyIndex != -1) {
            title.setText("修改特殊折扣");
            ClassDiscountRulesBean ClassDiscountRulesBean = specialDiscountBeans.get(modifyIndex);
            goodsClassId = ClassDiscountRulesBean.getGoodsClassId();
            tvGoodClass.setText(ClassDiscountRulesBean.getGoodsClassName());
            // Converts the stored fraction back to a percentage, so a discount of 0.85 shows as
            // "85.00". Locale.US keeps the decimal separator a dot, so the text parses back with
            // Double.parseDouble on save. The cursor is then moved to the end.
            etDiscountPercent.setText(String.format(Locale.US, "%.2f", ClassDiscountRulesBean.getDiscount() * 100));
            etDiscountPercent.setSelection(etDiscountPercent.length());
        } else {
            title.setText("新增特殊折扣");
        }
    }

    private void selecteClass() {
        new MaterialDialog.Builder(this)
                .title("请选择商品类型")
                .positiveText("确认")
                .items(goodslist)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which is the tapped position; because names and classes share positions,
                        // it selects the matching class ID.
                        if (!TextUtils.isEmpty(text)) {
                            LogUtils.v("   " + text + "    " + goodclasslist.get(which).getClassName());
                            goodsClassId = goodclasslist.get(which).getId();
                            tvGoodClass.setText(text.toString());
                        }
                        return true; // allow selection
                    }
                })
                .show();
    }

    private void getGoodsClassList() {
        Map<String, String> map = new HashMap<String, String>();
        // An empty parent ID is sent as the request parameter; the response list supplies both the
        // IDs and the display names.
        map.put("ParentID", "");
        NetClient.postJsonAsyn("GetGoodsClassList", map, new NetClient.ResultCallback<BaseResult<List<GoodsClassBean>, String, Object>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<GoodsClassBean>, String, Object> result) {
                LogUtils.d("  成功了 ");
                // An empty or missing list leaves the previously loaded classes untouched.
                if (result.getData() != null && result.getData().size() > 0) {
                    goodclasslist.clear();
                    goodclasslist.addAll(result.getData());
                    for (int i = 0; i < result.getData().size(); i++) {
                        goodslist.add(result.getData().get(i).getClassName());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    @OnClick({R.id.tv_good_class, R.id.genderqj, R.id.rrl_select_class, R.id.rtv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.genderqj:
            case R.id.rrl_select_class:
            case R.id.tv_good_class:
                selecteClass();
                break;
            case R.id.rtv_save:
                // Checks run in order: a class must be chosen, the percentage must be non-blank
                // after trimming, and it may not begin with a dot. So ".5" is rejected, while
                // "0.5" and "85" are passed on as numbers.
                if (TextUtils.isEmpty(goodsClassId)) {
                    ToastUtil.show("请选择商品分类");
                } else {
                    String percent = etDiscountPercent.getText().toString().trim();
                    if (TextUtils.isEmpty(percent)) {
                        ToastUtil.show("请输入折扣比例");
                    } else {
                        if (percent.startsWith(".")) {
                            ToastUtil.show("输入错误");
                        } else {
                            saveClassDiscouontRulesList(Double.parseDouble(percent));
                        }
                    }
                }
                break;
        }
    }

    public void saveClassDiscouontRulesList(double percent){
        showLoading();
        Map<String, String> map = new HashMap<String, String>();
        map.put("LevelID", levelId);
        // needIni marks the first array element so that a comma is written before every later one,
        // giving "[{...},{...}]" for two rules.
        boolean needIni = true;
        String jstr = "[";
        if (modifyIndex != -1) {
            // An index past the end of the list leaves the list unchanged, and the existing list
            // is still posted as it is.
            if (modifyIndex < specialDiscountBeans.size()) {
                ClassDiscountRulesBean classDiscountRulesBean = specialDiscountBeans.get(modifyIndex);
                classDiscountRulesBean.setGoodsClassId(goodsClassId);
                classDiscountRulesBean.setGoodsClassName(tvGoodClass.getText().toString());
                // The typed percentage is stored as a fraction, so 85 becomes 0.85.
                classDiscountRulesBean.setDiscount(percent / 100.0d);
            }
        }else {
            ClassDiscountRulesBean classDiscountRulesBean = new ClassDiscountRulesBean();
            classDiscountRulesBean.setGoodsClassId(goodsClassId);
            classDiscountRulesBean.setGoodsClassName(tvGoodClass.getText().toString());
            classDiscountRulesBean.setDiscount(percent / 100.0d);
            specialDiscountBeans.add(classDiscountRulesBean);
            // Pointing modifyIndex at the appended rule means that if the request fails and the
            // user saves again, the same rule is updated rather than a second copy being appended.
            modifyIndex = specialDiscountBeans.size() - 1;
        }


        // Each rule becomes one object with GoodsClassId, GoodsClassName and Discount. The
        // discount is written with Double.toString, so 0.85 appears as 0.85.
        for (ClassDiscountRulesBean bean:specialDiscountBeans) {
            if(!needIni){
                jstr+=",";
            }else {
                needIni = false;
            }
            // string values are quoted and escaped so names with quotes keep the JSON valid
            jstr+="{\"GoodsClassId\":"+JSONObject.quote(bean.getGoodsClassId())+",\"GoodsClassName\":"+JSONObject.quote(bean.getGoodsClassName())+",\"Discount\":"+Double.toString(bean.getDiscount())+"}";

        }
        jstr +="]";
        // The array travels as the string value of Rules, not as nested JSON in the map.
        map.put("Rules", jstr);
        NetClient.postJsonAsyn("SaveClassDiscountRulesList", map, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<String, String, String> result) {
                LogUtils.d("  成功了 ");
                hideLoading();
                ToastUtil.show("操作成功");
                Intent intent = new Intent();
                // The caller receives the whole list, including the edited or added rule, under
                // the same "specialdiscount" key it used to pass the list in.
                intent.putParcelableArrayListExtra("specialdiscount", specialDiscountBeans);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the local list keeps the change, the activity stays open and the
                // server's message is shown.
                hideLoading();
                ToastUtil.show(msg);
            }
        });
    }

}
