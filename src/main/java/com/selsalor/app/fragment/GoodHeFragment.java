/*
 * Lets the user look up an order by typing or scanning a code, then verify it in HeBiliActivity.
 * The code from the text field, the keyboard action or a camera scan is stored in bilicode.
 * GetNetOrder sends that code to the server and shows a progress indicator until the reply.
 * Request code 201 marks a scan result and 100 a return from the verification screen; a successful
 * return clears the field and refreshes the host, which must be a WechatBiliActivity.
 */
package com.selsalor.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.BiliDetailResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.app.ui.HeBiliActivity;
import com.selsalor.app.ui.NewMipCaptureActivity;
import com.selsalor.app.ui.WechatBiliActivity;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;

import java.util.HashMap;

/**
 * 直接核销商品  扫描核销码  或者 输入核销码核销
 */

public class GoodHeFragment extends Fragment {
    @BindView(R.id.et_bill)
    EditText etBill;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(com.fn.sdk.R.id.line)
    TextView line;
    @BindView(R.id. tv_search)
    TextView tvSearch;
    Unbinder unbinder;
    /**
     * Code last typed or scanned; GetNetOrder reads it, so it must be set before each call.
     */
    String bilicode;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_goodhe, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }
    private void initView() {
        etBill.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                bilicode = v.getText().toString().trim();
                if (TextUtils.isEmpty(bilicode)) {
                    ToastUtil.showShortToast(getActivity(), "请输入订单号或核销码");
                    return true;
                }
                // Triggers the lookup on an ACTION_DOWN event with actionId 0 (KEYCODE_UNKNOWN) or
                // on the search action; unlike the goods search, the done action is not accepted
                // here.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    boolean isEnter = (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                            actionId == KeyEvent.KEYCODE_UNKNOWN) ||
                            actionId == EditorInfo.IME_ACTION_SEARCH;
                    if (isEnter) {
                        //处理事件
                        GetNetOrder();
                        ((BaseActivity)getActivity()).hideKeyboard();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @OnClick({R.id.tv_search, R.id.iv_scan})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                bilicode = etBill.getText().toString().trim();
                if (TextUtils.isEmpty(bilicode)) {
                    ToastUtil.showShortToast(getActivity(), "请输入订单号或核销码");
                    return;
                }
                ((BaseActivity) getActivity()).hideKeyboard();
                GetNetOrder();
                break;
            case R.id.iv_scan://打开扫描界面 扫描二维码
                // The scan screen opens only when the callback reports the camera permission
                // granted; otherwise the user sees a toast.
                PermissionChecker.checkPermission(1, getActivity(), getActivity(), new PermissionChecker.PermissionCheckerCallback() {
                    @Override
                    public void setPermission(Activity activity, Context context, boolean b) {
                        if (b) {
                            ((BaseActivity) getActivity()).hideKeyboard();
                            startActivityForResult(new Intent(getActivity(), NewMipCaptureActivity.class), 201);
                        } else {
                            ToastUtil.showShortToast(getActivity(), "未提供授权");
                        }

                    }
                }, Manifest.permission.CAMERA);

                break;
        }
    }

    /**
     * Shows the progress indicator before posting, and both callbacks dismiss it; KeyCode is left
     * out when bilicode is empty.
     */
    private void GetNetOrder() {
        ((BaseActivity) getActivity()).showProgress();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        if (!TextUtils.isEmpty(bilicode)) {
            map.put("KeyCode", DESEncryption.encrypt(bilicode));
        }
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetOrderDetailByCode));
        SmartClient client = new SmartClient(getActivity());
        client.post(HttpUrlConstant.Interface(), map, new SmartCallback<BiliDetailResult>() {
            @Override
            public void onSuccess(int type,BiliDetailResult model) {

                // An empty or missing detail list opens nothing, so the user only sees the
                // progress indicator close.
                if (model.getData() != null && model.getData().size() > 0) {
                    // The details travel in the data extra, and request code 100 brings the return
                    // back to onActivityResult.
                    startActivityForResult(new Intent(getActivity(), HeBiliActivity.class).putExtra("data", model.getData()), 100);
                }
                ((BaseActivity) getActivity()).dismissProgress();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                ((BaseActivity) getActivity()).dismissProgress();
                ToastUtil.showShortToast(getActivity(), errMsg);
            }
        }, BiliDetailResult.class);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or verification screen leaves the field as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 201) {//扫描
                    // The scan screen returns the code in the result extra; it is shown in the
                    // field and looked up at once.
                    bilicode = data.getStringExtra("result");
                LogUtils.d("扫描结果：" + bilicode);

                etBill.setText(bilicode);
                GetNetOrder();
            }else if (requestCode == 100){//核销成功
                // After a successful verification the field is cleared for the next code.
                etBill.setText("");
                ((WechatBiliActivity) getActivity()).Refresh();

            }
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        unbinder.unbind();
    }
}
