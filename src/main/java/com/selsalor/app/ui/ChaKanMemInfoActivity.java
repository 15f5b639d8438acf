/*
 * Shows one member's details and lets the operator change the password, card status, card and
 * level, or open the member's consumption and recharge records. initView turns the operator's
 * permission list into three flags and fills the info panel through MemInfoUtils from the
 * Parcelable member passed in. It takes the level list from the application, or from the server
 * when that list is empty. onClick checks one of the flags for each row. The status and level rows
 * open a SelectPopupWindow whose pick posts an update, and each successful change updates
 * memberMessage, redraws it via initChange and sets RESULT_OK for the caller.
 */
package com.selsalor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsalor.app.bean.MemLevelInfo;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.Permission;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.MemLevelResult;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.widget.SelectPopupWindow;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.modulebase.utils.UIUtils;
import com.selsalor.shell.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ChaKanMemInfoActivity extends BaseActivity {
    @BindView(R.id.iv_long_line)
    ImageView ivLongline;
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_mem_info_root)
    LinearLayout linMemInfoRoot;
    /**
     * Set to 1 when the operator holds the Member.BusinessAdjust.MemBusinessAdjust permission;
     * rows rel1 to rel4 act only then.
     */
    int tiao = 0;
    /**
     * Level names built in changeMemLevel, index-aligned with memLevelList so a popup position
     * picks the matching level entry.
     */
    String[] memLevels;
    /**
     * Filled from the application or from getLevelList; while it is null or empty the rel4 row
     * only shows a message.
     */
    ArrayList<MemLevelInfo> memLevelList;
    /**
     * Labels from R.array.mem_card_status; the position picked among them is itself sent as the
     * new State.
     */
    String[] memCardStatus;
    SelectPopupWindow popupWindow;
    SelectPopupWindow levelPopWindow;
    MemInfoUtils memInfoUtils;
    OperatorMessage loginInfo;
    MemberMessage memberMessage;
    /**
     * Set to 1 when the permission list contains Report.Consumption.Index; the rel5 record screen
     * opens only then.
     */
    int consumercd = 0;
    /**
     * Set to 1 for Report.Member.Index; the rel6 recharge record screen opens only then.
     */
    int rechargercd = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakan_mem_info);
        // Binding must run before initView, which touches tvTitle, ivLongline and linMemInfoRoot.
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        loginInfo = NaKeApplication.getInstance().getLoginInfo();
        tvTitle.setText("会员信息查看");
        // Scans every permission and raises the matching flag, so order and duplicates do not
        // matter. Example: a list holding only Report.Member.Index leaves tiao and consumercd at
        // 0, so rel6 opens while rel1 to rel5 show the no-permission message.
        ArrayList<Permission> lp = NaKeApplication.getInstance().getLoginInfo().getPermissionJson();
        for (int i = 0; i < lp.size(); i++) {
            if ("Member.BusinessAdjust.MemBusinessAdjust".equals(lp.get(i).getConName())) {
                tiao = 1;
            }
            if ("Report.Member.Index".equals(lp.get(i).getConName())) {
                rechargercd = 1;
            }

            if ("Report.Consumption.Index".equals(lp.get(i).getConName())) {
                consumercd = 1;
            }
        }
        // May be null when the extra is missing; the panel is then laid out without data, and
        // later actions rely on their own member checks.
        memberMessage = getIntent().getParcelableExtra("memberMessage");
        ivLongline.setVisibility(View.GONE);
        // initMemInfo builds the panel inside linMemInfoRoot and has to run before initData and
        // any later initChange.
        memInfoUtils = new MemInfoUtils();
        memInfoUtils.initMemInfo(this, linMemInfoRoot);
        if (memberMessage != null) {
            memInfoUtils.initData(memberMessage);
        }
        // The server request only fires when the cached list is absent or empty; its result
        // reaches memLevelList asynchronously, so a tap on rel4 before it returns shows the
        // no-level message.
        memLevelList = NaKeApplication.getInstance().getLevelInfos();
        if (memLevelList == null || memLevelList.size() == 0) getLevelList();
    }

    @OnClick({R.id.rel1, R.id.rel2, R.id.rel3, R.id.rel4, R.id.rel5, R.id.rel6})
    void onClick(View view) {
        // Drops the click when CommonUtils.isFastClick reports true, in addition to the debouncing
        // listener attached by the binding class.
        if (CommonUtils.isFastClick())
            return;
        Intent intent;
        switch (view.getId()) {
            case R.id.rel1://修改密码
                if (tiao == 1) {
                    if (CommonUtils.canUse(memberMessage)) {
                        intent = new Intent(this, ChangeMemPasswordActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("memId", memberMessage.getCardID());
                        startActivity(intent);
                    }
                } else {
                    showMsg("未获取权限");
                }
                break;
            // The status change only needs a non-null member, while the other adjust rows go
            // through CommonUtils.canUse.
            case R.id.rel2:
                if (tiao == 1) {
                    if (memberMessage != null) {
                        changeCardStatus();
                    }
                } else {
                    showMsg("未获取权限");
                }
                break;
            case R.id.rel3:
                if (tiao == 1) {
                    if (CommonUtils.canUse(memberMessage)) {
                        // Request code 301 must match the check in onActivityResult, which takes
                        // the new card number back from ChangeCardActivity.
                        startActivityForResult(new Intent(this, ChangeCardActivity.class).putExtra("mem", memberMessage), 301);
                    }
                } else {
                    showMsg("未获取权限");
                }
                break;
            case R.id.rel4:
                if (tiao == 1) {
                    if (CommonUtils.canUse(memberMessage)) {
                        if (null != memLevelList && memLevelList.size() > 0) {
                            changeMemLevel();
                        } else {
                            showMsg("未获取会员等级");
                        }
                    }
                } else {
                    showMsg("未获取权限");
                }
                break;
            case R.id.rel5://交易流水
                // memberMessage is forwarded as it stands, including when it is null.
                if (consumercd == 1) {
                    intent = new Intent(this, MemCosumeRecordActivity.class);
                    intent.putExtra("memberMessage", memberMessage);
                    startActivity(intent);
                } else {
                    showMsg("未获取权限");
                }
                break;
            case R.id.rel6:// 充值记录
                if (rechargercd == 1) {
                    intent = new Intent(this, MemRechargeRecordActivity.class);
                    intent.putExtra("memberMessage", memberMessage);
                    startActivity(intent);
                } else {
                    showMsg("未获取权限");
                }
                break;
        }
    }

    private void changeMemLevel() {
        // Repeats the caller's emptiness check so the method holds up when called on its own.
        if (null == memLevelList || memLevelList.size() == 0) {
            ToastUtil.showShortToast(this, "为获取会员等级");
            return;
        }
        // Rebuilt on each call so the names follow any list fetched since the last popup.
        memLevels = new String[memLevelList.size()];
        for (int i = 0; i < memLevelList.size(); i++) {
            memLevels[i] = memLevelList.get(i).getLevelName();
        }
        //实例化SelectPopupWindow
        levelPopWindow = new SelectPopupWindow(ChaKanMemInfoActivity.this, (parent, view, position, id) -> {
            // The popup position indexes memLevelList directly. Example: with levels [A with ID 5,
            // B with ID 7], picking the second row sends LevelID "7" and, on success, shows B.
            UpdateMemLevel(String.valueOf(memLevelList.get(position).getID()), memLevelList.get(position).getLevelName());
            levelPopWindow.dismiss();
        }, memLevels);
        //显示窗口
        levelPopWindow.showAtLocation(findViewById(com.fn.sdk.R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    private void changeCardStatus() {
        memCardStatus = UIUtils.getStringArray(R.array.mem_card_status);
        //实例化SelectPopupWindow
        popupWindow = new SelectPopupWindow(ChaKanMemInfoActivity.this, (parent, view, position, id) -> {
            // The row position is passed on as the state code, so the array order must line up
            // with the server's state values; picking the third row sends State "2".
            UpdateState(position);
            popupWindow.dismiss();
        }, memCardStatus);
        //显示窗口
        popupWindow.showAtLocation(findViewById(com.fn.sdk.R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * CompCode is sent as is, while the account, card, state and action name go through
     * DESEncryption.encrypt; the progress indicator is dismissed on both outcomes.
     */
    private void UpdateState(int state) {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("CardIDorMobile", DESEncryption.encrypt(memberMessage.getCardID()));
        params.put("State", DESEncryption.encrypt(state + ""));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.UpdateState));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int i, Result result) {
                // The local copy changes only after the server accepts the update, so a failure
                // leaves the shown state as it was.
                memberMessage.setState(state);
                memInfoUtils.initChange(memberMessage);
                // RESULT_OK tells the opening screen that member data changed.
                setResult(RESULT_OK);
                showMsg("操作成功");
                dismissProgress();
            }

            @Override
            public void onFailure(int i, String s) {
                dismissProgress();
                showMsg(s);
            }
        }, Result.class);
    }

    /**
     * Same request shape as UpdateState with LevelID in place of State; levelName is used only
     * locally, to redraw the panel once the server accepts the change.
     */
    private void UpdateMemLevel(String id, String levelName) {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("CardIDorMobile", DESEncryption.encrypt(memberMessage.getCardID()));
        params.put("LevelID", DESEncryption.encrypt(id));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.UpdateMemLevel));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<Result>() {
            @Override
            public void onSuccess(int i, Result result) {
                memberMessage.setLevelName(levelName);
                memInfoUtils.initChange(memberMessage);
                setResult(RESULT_OK);
                showMsg("操作成功");
                dismissProgress();
            }

            @Override
            public void onFailure(int i, String s) {
                dismissProgress();
                showMsg(s);
            }
        }, Result.class);
    }

    /**
     * Runs without a progress indicator; success replaces memLevelList for this screen only and
     * does not write it back to the application.
     */
    private void getLevelList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        params.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        params.put("do", DESEncryption.encrypt(HttpUrlConstant.LevelList()));
        new SmartClient(this).post(HttpUrlConstant.Interface(), params, new SmartCallback<MemLevelResult>() {
            @Override
            public void onSuccess(int i, MemLevelResult result) {
                memLevelList = result.getData();
            }

            @Override
            public void onFailure(int i, String s) {
                showMsg(s);
            }
        }, MemLevelResult.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the card-change request with RESULT_OK, where ChangeCardActivity put the
        // new number under cardNum; the member's card ID is replaced and the panel redrawn.
        if (requestCode == 301 && resultCode == RESULT_OK) {
            String newCardNum = data.getStringExtra("cardNum");
            memberMessage.setCardID(newCardNum);
            memInfoUtils.initChange(memberMessage);
        }
    }
}
