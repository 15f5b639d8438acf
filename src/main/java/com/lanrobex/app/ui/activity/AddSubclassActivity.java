/*
 * Lets the user add a subclass under a parent class or rename an existing one, and saves it on the
 * server. The launching Intent supplies parentid, childid, parentList and classname. Whether
 * childid is empty picks add or edit mode, which sets the title, the prefilled text, the sent Id
 * and the success message. The confirm button checks the typed name and posts it through
 * NetClient; on success the activity returns RESULT_OK and finishes.
 */
package com.lanrobex.app.ui.activity;

import android.content.Intent;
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
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.Map;

public class AddSubclassActivity extends BaseActivity {
    /**
     * All four start as "" but onCreate overwrites them with getStringExtra, which gives null for
     * an absent extra; later checks use TextUtils.isEmpty, which treats null and "" alike.
     */
    private String parentid = "";  //父ID
    private String childid = "";  //子ID
    private String parentList = "";  //父类列表
    private String classname = "";  // 类名


    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_blance_conversion_cash_percent)
    EditText etBlanceConversionCashPercent;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsubclass);
        // Binding must follow setContentView so the views exist, and must come before iniview,
        // which reads the bound fields.
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        if (mIntent != null) {
            parentid = mIntent.getStringExtra("parentid");
            childid = mIntent.getStringExtra("childid");
            parentList = mIntent.getStringExtra("parentList");
            classname = mIntent.getStringExtra("classname");
        }
        LogUtils.d("   父类的ID ：  " + parentid + "   子类ID： " + childid);
        // Without a parent ID the screen stays open but iniview is skipped, so the toolbar title
        // is never set.
        if (TextUtils.isEmpty(parentid)) {
            ToastUtil.show("未获取到父类ID");
        } else {
            iniview();
        }
    }


    private void iniview() {
        Toolbar toolbar = this.initToolbar(this.toolbar);
        TextView textView = (TextView) toolbar.findViewById(com.fn.sdk.R.id.title);
        // Add mode applies when childid is empty or null. Edit mode prefills classname and moves
        // the cursor past it; for example, "Tea" puts the selection at 3.
        if (TextUtils.isEmpty(childid)) {
            textView.setText("添加子类");
        } else {
            textView.setText("修改子类");
            etBlanceConversionCashPercent.setText(classname);
            etBlanceConversionCashPercent.setSelection(etBlanceConversionCashPercent.length());
        }


    }

    @OnClick(R.id.rtv_confirm)
    public void onViewClicked() {
        String sum = etBlanceConversionCashPercent.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty and nothing is sent.
        if (TextUtils.isEmpty(sum)) {
            ToastUtil.show("请输入类名");
        } else {
            SaveGoodsClassData(sum);
        }

    }

    private void SaveGoodsClassData(String sum) {
        // Both callbacks call hideLoading, so the indicator is cleared on success and on failure
        // alike.
        showLoading();
        Map<String, String> subclassNewgoodid = new HashMap<>();
        // An empty Id asks for a new record. childid is sent only in edit mode, and a null childid
        // also takes the empty branch, so Id is never null.
        if (TextUtils.isEmpty(childid)) {
            subclassNewgoodid.put("Id", "");
        } else {
            subclassNewgoodid.put("Id", childid);
        }
        subclassNewgoodid.put("ClassName", sum);
        subclassNewgoodid.put("ParentID", parentid);
        subclassNewgoodid.put("ParentList", parentList);
        NetClient.postJsonAsyn("SaveGoodsClassData",
                subclassNewgoodid, new NetClient.ResultCallback<BaseResult<String, String, String>>() {
                    @Override
                    public void onSuccess(int what, BaseResult<String, String, String> respDto) {
                        LogUtils.d("  成功了 ");
                        hideLoading();
                        if (TextUtils.isEmpty(childid)) {
                            ToastUtil.show("新增子类成功");
                        } else {
                            ToastUtil.show("修改子类成功");

                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(int what, String msg) {
                        hideLoading();
                        ToastUtil.show(msg);
                    }

                });
    }
}
