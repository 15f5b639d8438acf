/*
 * Creates a goods class or edits an existing one's name, then posts the change to the server.
 * onCreate reads an integer type extra that fixes the mode: 0 adds a child under the passed id and
 * name, and 1 edits, prefilling the classname extra. Any other value adds a top-level class and
 * hides the parent row. The button checks the typed name, then sends an add or an edit request;
 * success closes the screen with RESULT_OK.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;

public class AddGoodTypeActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fu_name)
    TextView tvFuName;
    @BindView(R.id.et_son_name)
    EditText etSonName;
    @BindView(R.id.rel_fu)
    RelativeLayout relFu;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * The mode from the intent. It defaults to 0, so a missing extra is treated as adding a child.
     */
    int type;
    /**
     * id is the parent in mode 0 and is sent as ClassID in mode 1. name is only shown. cName holds
     * the prefilled name and later the trimmed input that is sent.
     */
    String id,name,cName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_good_type);
        // Binding must follow setContentView, because the binder looks the ids up in the window's
        // decor view.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {//新增下级
            id = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
            tvFuName.setText(name);
            tvTitle.setText("新增子分类");
        }else if (type == 1) {//修改分类
            id = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
            cName= getIntent().getStringExtra("classname");
            tvFuName.setText(name);
            etSonName.setText(cName);
            // Puts the cursor after the prefilled name.
            etSonName.setSelection(etSonName.length());
            tvTitle.setText("修改分类");
        } else {//新增分类,普通新增
            tvTitle.setText("新增分类");
            relFu.setVisibility(View.GONE);
            tv2.setText("分类名称");
        }


    }

    @OnClick({R.id.btn_add_new_type})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_new_type:
                // The input is trimmed, so a name of only spaces counts as empty and no request is
                // sent.
                cName = etSonName.getText().toString().trim();
                if (TextUtils.isEmpty(cName)) {
                    ToastUtil.show(this, "请输入名称");
                    return;
                }
                if (type == 1) {
                    //修改分类
                    ChangeGoodType();
                }else {
                    //新增分类
                    AddGoodType();
                }
                break;

        }
    }

    private void AddGoodType() {
        // Every value except CompCode is passed through DESEncryption.encrypt. The do entry names
        // the server action, and both requests post to the same HttpUrlConstant.Interface()
        // address.
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        // This method runs only when type is not 1. Only type 0 adds a PID, so any other type
        // creates a top-level class.
        if (type == 0) {
            map.put("PID", DESEncryption.encrypt(id));
        }//顶级  不传PID
        map.put("ClassName", DESEncryption.encrypt(cName));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.AddGoodsClass));
        new SmartClient(AddGoodTypeActivity.this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result response) {
                ToastUtil.show(AddGoodTypeActivity.this, "操作成功");
                // setResult runs before finish, so the result goes back with the closing activity.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the screen stays open with the typed name intact, so the user can
                // press the button again.
                dismissProgress();
                showMsg(message);
            }
        }, Result.class);
    }
    private void ChangeGoodType() {

        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));

        // In edit mode the id extra names the class being changed, and no PID is sent.
        map.put("ClassID", DESEncryption.encrypt(id));

        map.put("ClassName", DESEncryption.encrypt(cName));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.EditGoodsClass));
        new SmartClient(AddGoodTypeActivity.this).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result response) {
                ToastUtil.show(AddGoodTypeActivity.this, "操作成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                dismissProgress();
                showMsg(message);
            }
        }, Result.class);
    }

}
