/*
 * Shows the selected member's count-based items in a list, lets each tap raise an item's count for
 * this visit up to its remaining count, and posts the chosen items to the count-consume endpoint.
 * The host must be XiaoFieShouYinActivity. It pushes the item list in through setJiCiGoodList,
 * supplies the member, and handles messages, progress and the reset after success. The goods list
 * is the shared state: the adapter binds from it, taps change its SingleGood objects in place, and
 * consume() filters it. Counts are strings, and number() reads any non-numeric value as zero.
 */
package com.selsalor.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.SingleGood;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.ui.XiaoFieShouYinActivity;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 计次消费：列出所选会员的计次项目（收银页 GetCardByCount 取得），点一下用一次，不超过剩余次数，确认后扣次
 */
public class JiCiCosumeFragment extends Fragment {
    /**
     * Final, so the adapter always reads the same list object; setJiCiGoodList replaces the
     * contents, not the reference.
     */
    final ArrayList<SingleGood> goods = new ArrayList<>();
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jici_cosume, container, false);
        RecyclerView list = view.findViewById(R.id.jici_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final SingleGood good = goods.get(position);
                ((TextView) holder.itemView).setText(good.getGoodsName() + "  剩余" + good.getCount() + "次  本次：" + number(good.getNumber()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both counts go through number(), so a missing or non-numeric remaining
                        // count reads as 0 and every tap is refused. Example: remaining "3" and
                        // current "3" shows the message; current "2" becomes "3".
                        if (number(good.getNumber()) >= number(good.getCount())) {
                            ((XiaoFieShouYinActivity) getActivity()).showMsg("剩余次数不足");
                            return;
                        }
                        // The new value is written back to the shared object, so it survives
                        // rebinding and is what consume() later serializes.
                        good.setNumber("" + (number(good.getNumber()) + 1));
                        // Rebinds every row so the updated "本次" text appears.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return goods.size();
            }
        };
        list.setAdapter(adapter);
        view.findViewById(R.id.btn_jici_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consume();
            }
        });
        return view;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, "" or text such as "abc", so all of
     * these become 0 rather than an error.
     */
    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 收银页选了会员（或清空）后给出计次项目
     */
    public void setJiCiGoodList(ArrayList<SingleGood> list) {
        // If the caller passes this same list back, clearing it first would empty it before
        // addAll; the identity check keeps it intact.
        if (list != goods) {
            goods.clear();
            goods.addAll(list);
        }
        // The adapter is null until onCreateView runs. The items are still stored, and the adapter
        // shows them once the view is built.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void consume() {
        final XiaoFieShouYinActivity activity = (XiaoFieShouYinActivity) getActivity();
        MemberMessage member = activity.getMemberMessage();
        if (member == null) {
            activity.showMsg("请先选择会员");
            return;
        }
        // Only items with a count above 0 are sent, and each is serialized as a whole SingleGood
        // object.
        ArrayList<SingleGood> details = new ArrayList<>();
        for (SingleGood good : goods) {
            if (number(good.getNumber()) > 0) details.add(good);
        }
        if (details.isEmpty()) {
            activity.showMsg("请选择计次项目");
            return;
        }
        // CompCode is sent as plain text; every other field, including the action name under "do",
        // is DES-encrypted.
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        map.put("CardID", DESEncryption.encrypt(member.getCardID()));
        map.put("Details", DESEncryption.encrypt(new Gson().toJson(details)));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.CountConsume));
        activity.showProgress();
        // Both callbacks dismiss the progress dialog. Success also calls clean() on the activity;
        // failure shows the server's message.
        new SmartClient(activity).post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int code, Result result) {
                activity.dismissProgress();
                activity.showMsg("消费成功");
                activity.clean();
            }

            @Override
            public void onFailure(int code, String msg) {
                activity.dismissProgress();
                activity.showMsg(msg);
            }
        }, Result.class);
    }
}
