/*
 * Looks up a product by barcode, typed into the field or returned by the capture screen, and adds
 * the first match to the cart of the host XiaoFieShouYinActivity. Both input paths end in
 * searchGood, which posts a goods-list query for page 1 with the code as GoodsCode. On success the
 * JSON string inside GoodManagerResult is parsed again into DataBean. The first item then goes to
 * the activity, and the input field is cleared.
 */
package com.selsalor.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selsalor.app.bean.DataBean;
import com.selsalor.app.bean.GoodBean;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.GoodManagerResult;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.ui.NewMipCaptureActivity;
import com.selsalor.app.ui.XiaoFieShouYinActivity;
import com.selsalor.shell.R;

import java.util.HashMap;

/**
 * 扫码收银：扫描或输入商品条码，找到的商品加入购物车（收银页已有相机权限）
 */
public class ScanCosumeFragment extends Fragment {
    EditText etCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_cosume, container, false);
        etCode = view.findViewById(R.id.et_scan_code);
        etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key sends a down event and then an up event. Ignoring
                // everything but the down event keeps one key press from searching twice. A
                // soft-keyboard action arrives with a null event and searches directly. Returning
                // true consumes the event either way.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                searchGood(v.getText().toString().trim());
                return true;
            }
        });
        view.findViewById(R.id.iv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 201 ties this scan to the branch in onActivityResult.
                startActivityForResult(new Intent(getActivity(), NewMipCaptureActivity.class), 201);
            }
        });
        return view;
    }

    private void searchGood(String code) {
        final XiaoFieShouYinActivity activity = (XiaoFieShouYinActivity) getActivity();
        // An empty code shows a prompt and sends no request.
        if (TextUtils.isEmpty(code)) {
            activity.showMsg("请扫描或输入商品条码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("GoodsCode", DESEncryption.encrypt(code));
        map.put("PageIndex", DESEncryption.encrypt("1"));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GoodsList));
        new SmartClient(activity).post(HttpUrlConstant.Interface(), map, new SmartCallback<GoodManagerResult>() {
            @Override
            public void onSuccess(int type, GoodManagerResult model) {
                // data is a JSON string nested inside the response, so it is parsed a second time.
                // A null or empty string yields a null DataBean, which is reported as not found.
                DataBean dataBean = new Gson().fromJson(model.getData(), DataBean.class);
                if (dataBean == null || dataBean.getList() == null || dataBean.getList().isEmpty()) {
                    activity.showMsg("没有找到该商品");
                    return;
                }
                // Only the first match is added, even when the list holds several.
                GoodBean good = dataBean.getList().get(0);
                // The item's PointPercent is set from its PointType before it reaches the cart.
                good.setPointPercent(good.getPointType());
                // The item is handed over first, then GetTotal is called, then the field is
                // cleared for the next scan.
                activity.notifyTest(good, 0);
                activity.GetTotal();
                etCode.setText("");
                activity.showMsg("已加入：" + good.getGoodsName());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                activity.showMsg(errMsg);
            }
        }, GoodManagerResult.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a missing intent is ignored. The scanned text goes through the
        // field, so it stays visible if the search fails.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK && data != null) {
            etCode.setText(data.getStringExtra("result"));
            searchGood(etCode.getText().toString().trim());
        }
    }
}
