/*
 * One page of the point-adjustment screen. It reads a point amount and a remark and posts them,
 * with this page's type argument, to the point-adjust endpoint for the member selected in the host
 * JiFenBianDongActivity. Here the type only picks the input hint; it is sent to the server
 * unchanged. After success both inputs are cleared and the activity's CleanMem is called.
 */
package com.selsalor.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.ui.JiFenBianDongActivity;
import com.selsalor.shell.R;

import java.util.HashMap;

/**
 * 积分变动的一页：参数 type 为 "0" 增加积分、"1" 扣减积分，给积分变动页选中的会员调整积分
 */
public class JifenChangeFragment extends Fragment {
    EditText etJifen;
    EditText etRemark;
    String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jifen_change, container, false);
        // The fragment must be created with arguments; if getArguments() returns null, this line
        // throws.
        type = getArguments().getString("type");
        etJifen = view.findViewById(R.id.et_jifen_num);
        etRemark = view.findViewById(R.id.et_jifen_remark);
        // Any type other than "0" gets the deduct hint.
        etJifen.setHint("0".equals(type) ? "请输入增加的积分" : "请输入扣减的积分");
        view.findViewById(R.id.btn_jifen_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        return view;
    }

    private void commit() {
        final JiFenBianDongActivity activity = (JiFenBianDongActivity) getActivity();
        MemberMessage member = activity.getMemberMessager();
        String point = etJifen.getText().toString().trim();
        // The member is checked before the amount. For the amount, only emptiness is checked, and
        // the trimmed text is sent as typed.
        if (member == null) {
            activity.showMsg("请先选择会员");
            return;
        }
        if (TextUtils.isEmpty(point)) {
            activity.showMsg("请输入积分");
            return;
        }
        // CompCode stays plain; the remaining fields, including the action name, are
        // DES-encrypted.
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("CardID", DESEncryption.encrypt(member.getCardID()));
        map.put("Type", DESEncryption.encrypt(type));
        map.put("Point", DESEncryption.encrypt(point));
        map.put("Remark", DESEncryption.encrypt(etRemark.getText().toString().trim()));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.MemPointAdjust));
        activity.showProgress();
        new SmartClient(activity).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                activity.dismissProgress();
                activity.showMsg("积分变动成功");
                etJifen.setText("");
                etRemark.setText("");
                activity.CleanMem();
            }

            @Override
            public void onFailure(int code, String msg) {
                activity.dismissProgress();
                activity.showMsg(msg);
            }
        }, Result.class);
    }
}
