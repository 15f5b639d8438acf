/*
 * Shows and edits a company's recommendation settings: how many levels are active, a proportion
 * for each of eight levels, and a calculation type. On creation it fetches the settings from the
 * server and fills two lists shared with the adapter. Two popups then let the user change the
 * level count and the calculation type. The save button posts everything back, with the account,
 * level count, type and proportion JSON encrypted, and closes the screen on success.
 */
package com.selsalor.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selsalor.app.adapter.RankAdapter;
import com.selsalor.app.bean.RecomSetupBean;
import com.selsalor.app.bean.SendJson;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.impl.RecomSetupResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.MyItemDecoration;
import com.selsalor.app.widget.SelectPopupWindow;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RecommendActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_recom)
    TextView tvRecom;
    @BindView(R.id.tv_jisuan)
    TextView tvJisuan;
    @BindView(R.id.rank_listview)
    RecyclerView rankListview;
    @BindView(R.id.rel_recom)
    RelativeLayout relRecom;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Eight proportion strings in level order, formatted to two decimals by GetSetup. SetSetup
     * reads indices 0 to 7, so it needs the eight entries added by a successful load.
     */
    ArrayList<String> rankList;
    /**
     * Always rebuilt as the first rankPosition entries of rankList whenever the level count is
     * loaded or chosen.
     */
    ArrayList<String> rankList2;
    RankAdapter rankAdapter;
    SelectPopupWindow popupWindow, popupWindow1;
    String[] time;
    String[] type;
    /**
     * rankPosition is the active level count and stays -1 until loaded or picked. recomPosition is
     * the calculation type index; 1 is shown as by amount, any other value as by points.
     */
    int rankPosition = -1, recomPosition = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both lists are created before the adapter because the adapter keeps these same instances.
     * GetSetup fills them later and refreshes it with notifyDataSetChanged.
     */
    void initView() {

        tvTitle.setText("推荐制度设置");
        rankList = new ArrayList<>();
        rankList2 = new ArrayList<>();
        rankListview.setLayoutManager(new LinearLayoutManager(this));
        rankListview.addItemDecoration(new MyItemDecoration());
        rankAdapter = new RankAdapter(this, rankList2, rankList);
        rankListview.setAdapter(rankAdapter);
        GetSetup();
    }


    @OnClick({R.id.rel_recom, R.id.rel_jisuan, R.id.btn_register})
    void onClick(View v) {
        // Reached through the ButterKnife binding for the level row, the calculation row and the
        // save button.
        switch (v.getId()) {
            case R.id.rel_recom:
                chooseRank();
                break;
            case R.id.rel_jisuan:
                choosetype();
                break;
            case R.id.btn_register:
                SetSetup();
                break;
        }
    }

    /**
     * 选择推荐制度
     */
    private void chooseRank() {

        // The options are re-read and a new popup is built on every click.
        time = UIUtils.getStringArray(R.array.recommend_rank);
        popupWindow = new SelectPopupWindow(this,
                new AdapterView.OnItemClickListener() {  //使用点击传回的position
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The popup position is used directly as the level count. For example,
                        // position 3 copies rankList[0..2] into rankList2 and sets rankList[3..7]
                        // to "0.00".
                        rankPosition = position;
                        rankList2.clear();
                        for (int i = 0; i < rankPosition; i++) {
                            rankList2.add(rankList.get(i));
                        }
                        // Levels past the chosen count are reset so the saved proportions carry no
                        // values for inactive levels. The copy above runs first, so rankList2
                        // keeps the old values of the levels that stay active.
                        for (int i = rankPosition; i < rankList.size(); i++) {
                            rankList.set(i, "0.00");
                        }
                        tvRecom.setText(time[position]);
                        rankAdapter.notifyDataSetChanged();
                        popupWindow.dismiss();
                    }
                }
                , time);
        popupWindow.showAtLocation(findViewById(com.fn.sdk.R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 选择计算方式
     */
    private void choosetype() {
        // The chosen index is stored unchanged and later sent as RecommendType.
        type = UIUtils.getStringArray(R.array.recommend_type);
        popupWindow1 = new SelectPopupWindow(this,
                new AdapterView.OnItemClickListener() {  //使用点击传回的position
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        recomPosition = position;
                        tvJisuan.setText(type[position]);
                        popupWindow1.dismiss();
                    }
                }
                , type);
        popupWindow1.showAtLocation(findViewById(com.fn.sdk.R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 获取推荐制度设置
     */
    private void GetSetup() {
        // Only the company code is sent in plain text. The account name and the "do" value that
        // selects the server operation are DES-encrypted, and the JSON response is parsed into
        // RecomSetupResult.
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo()
                .getAccountName()));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.GetRecommendSetup));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params,
                new SmartCallback<RecomSetupResult>() {
                    @Override
                    public void onSuccess(int statusCode, RecomSetupResult response) {
                        RecomSetupBean data = response.getData();
                        if (data != null) {
                            // Each level is appended with two decimals in the default locale, for
                            // example 1.5 becomes "1.50". This runs only once, from initView, so
                            // the list ends with eight entries.
                            rankList.add(String.format("%.2f", data.getLevel1()));
                            rankList.add(String.format("%.2f", data.getLevel2()));
                            rankList.add(String.format("%.2f", data.getLevel3()));
                            rankList.add(String.format("%.2f", data.getLevel4()));
                            rankList.add(String.format("%.2f", data.getLevel5()));
                            rankList.add(String.format("%.2f", data.getLevel6()));
                            rankList.add(String.format("%.2f", data.getLevel7()));
                            rankList.add(String.format("%.2f", data.getLevel8()));
                            // ckLevel is both the active level count and the length of the prefix
                            // copied into rankList2. For example, 2 copies levels 1 and 2 and
                            // shows the label with 2 levels.
                            rankPosition = data.getCkLevel();
                            recomPosition = data.getRecommendedway();
                            rankList2.clear();
                            for (int i = 0; i < data.getCkLevel(); i++) {
                                rankList2.add(rankList.get(i));
                            }
                            // A count of 0 leaves rankList2 empty and shows the "not set" label.
                            if (data.getCkLevel() == 0) {
                                tvRecom.setText("推荐制度-(不设置)");
                            } else {
                                tvRecom.setText("推荐制度-(" + data.getCkLevel() + "级)");
                            }

                            if (recomPosition == 1) {
                                tvJisuan.setText("按金额");
                            } else {
                                tvJisuan.setText("按积分");
                            }
                            rankAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortToast(RecommendActivity.this, "未获取到推荐制度参数");
                            relRecom.setEnabled(false);
                            btnRegister.setEnabled(false);
                        }
                        // The progress indicator is dismissed only after the lists and labels are
                        // updated.
                        dismissProgress();
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A failed load also disables the level chooser and save, since rankList
                        // would stay empty.
                        dismissProgress();
                        showMsg(error_msg);
                        relRecom.setEnabled(false);
                        btnRegister.setEnabled(false);
                    }
                }
                , RecomSetupResult.class);
    }

    /**
     * 保存设置
     */
    private void SetSetup() {
        // The level count and type are sent as encrypted decimal strings, for example rankPosition
        // 3 becomes "3".
        showProgress();
        HashMap params = new HashMap();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo()
                .getAccountName()));
        params.put("RecommendLevel", DESEncryption.encrypt("" + rankPosition));
        params.put("RecommendType", DESEncryption.encrypt("" + recomPosition));
        // All eight proportions are sent, including the "0.00" entries for levels beyond the
        // chosen count. They are serialized with Gson and then encrypted as one value.
        SendJson sendJson = new SendJson(rankList.get(0), rankList.get(1), rankList.get(2), rankList.get(3)
                , rankList.get(4), rankList.get(5), rankList.get(6), rankList.get(7));
        String json = new Gson().toJson(sendJson);
        params.put("recommendProportion", DESEncryption.encrypt(json));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.RecommendSetup));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params,
                new SmartCallback<RecomSetupResult>() {
                    @Override
                    public void onSuccess(int statusCode, RecomSetupResult response) {
                        // The response body is not read; success just confirms and closes the
                        // screen.
                        showMsg("操作成功");
                        dismissProgress();
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // On failure the screen stays open with the user's edits, so saving can be
                        // retried.
                        dismissProgress();
                        showMsg(error_msg);
                    }
                }
                , RecomSetupResult.class);
    }

}
