/*
 * Shows a paged, searchable member list loaded from a remote endpoint, with row actions to view
 * details, edit and delete. Every search path sets memName and PageIndex and then calls
 * getMemberList: the keyboard search action, the search button, a camera scan result, a
 * card-reader callback and setCardNoByNfc. getMemberList posts encrypted paging and filter
 * parameters and merges the returned page into memList. A search or pull-to-refresh resets
 * PageIndex to 1 so the next response replaces the list, while load-more reuses the index left by
 * the previous success. The card reader runs while the fragment is visible and stops while member
 * details are open or the fragment is destroyed.
 */
package com.selsalor.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.roundview.RoundRelativeLayout;
import com.selsalor.app.adapter.MemberListAdapter;
import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.bean.OperatorMessage;
import com.selsalor.app.bean.Permission;
import com.selsalor.app.callback.PlusItemSlideCallback;
import com.selsalor.app.callback.WItemTouchHelperPlus;
import com.selsalor.app.common.constant.HttpUrlConstant;
import com.selsalor.app.common.encrypt.DESEncryption;
import com.selsalor.app.common.util.CommonUtils;
import com.selsalor.app.http.SmartCallback;
import com.selsalor.app.http.SmartClient;
import com.selsalor.app.http.reponse.Result;
import com.selsalor.app.http.reponse.impl.MemListResult;
import com.selsalor.app.interf.OnVipMenuItemClickListener;
import com.selsalor.app.manager.BaseActivity;
import com.selsalor.app.manager.NaKeApplication;
import com.selsalor.app.okgo.OkGo;
import com.selsalor.app.permission.PermissionChecker;
import com.selsalor.app.ui.AddNewMemberActivity;
import com.selsalor.app.ui.ChaKanMemInfoActivity;
import com.selsalor.app.ui.NewMipCaptureActivity;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberFragment extends BasePageFragment {

    private boolean mIsRefreshing = false;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.roun_ray)
    RoundRelativeLayout ivSearch;
    @BindView(R.id.et_mem)
    EditText etMem;
    @BindView(R.id.ultimate_recycler_view)
    RecyclerView mRecyclerView;
    MemberListAdapter memberListAdapter;
    WItemTouchHelperPlus wItemTouchHelperPlus;
    boolean refresh;
    boolean imenu = true;
    /**
     * Page number sent by the next load-more request. Each non-empty success increments it, so
     * after the first page of 20 arrives it is 2 and load-more asks for page 2.
     */
    int PageIndex = 1;
    /**
     * Card filter text. When it is empty no CardID parameter is sent, so the full list is
     * requested.
     */
    String memName = "";
    public static boolean mIsOnClick = true;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter classicsFooter;
    ArrayList<MemberMessage> memList;
    @BindView(com.fn.sdk.R.id.tv_title)
    TextView tvTitle;
    private SwipeCardFactory swipeCardFactory;
    /**
     * Set once in onCreateView from the login permissions. It gates the edit action only; delete
     * checks just the shop.
     */
    private boolean hasEditPerm = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Grants edit rights when any permission entry for the member-list controller lists an
        // operation containing "Edit". A missing login or a null permission list leaves it false.
        if (NaKeApplication.getInstance().getLoginInfo() != null) {
            ArrayList<Permission> list = NaKeApplication.getInstance().getLoginInfo().getPermissionJson();
            if (NaKeApplication.getInstance().getLoginInfo().getPermissionJson() != null) {
                for (int i = 0; i < list.size(); i++) {
                    Permission model = list.get(i);
                    if (("Member.Member.MemList").equals(model.getConName())) {
                        if (model.getOperation().contains("Edit")) {
                            hasEditPerm = true;
                        }
                    }
                }
            }
        }

        initView();

        return view;
    }

    private void initView() {
        tvBack.setVisibility(View.GONE);
        tvTitle.setText("会员列表");

        memList = new ArrayList<>();
        mRecyclerView.setHasFixedSize(false);
        // Blocks touches on the list while a pull-to-refresh is running, so rows cannot be tapped
        // while memList is being replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is built over the same memList that the paging code clears and appends to
        // before calling notifyDataSetChanged.
        memberListAdapter = new MemberListAdapter(memList, getActivity());
        final View footerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.refresh_listview_footer, null);
        memberListAdapter.setCustomLoadMoreView(footerView);

        mRecyclerView.setAdapter(memberListAdapter);

        // Attaches the swipe helper that reveals the row's edit and delete buttons. Its mSelected
        // field is read by the click handler below.
        PlusItemSlideCallback callback = new PlusItemSlideCallback();
        callback.setType("itemView");
        wItemTouchHelperPlus = new WItemTouchHelperPlus(callback);
        wItemTouchHelperPlus.attachToRecyclerView(mRecyclerView);
        memberListAdapter.setOnItemClickListener(new OnVipMenuItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                // only open details when no item is currently swiped open
                if (wItemTouchHelperPlus.mSelected == null){
                    Intent intent = new Intent(getActivity(), ChaKanMemInfoActivity.class);
                    intent.putExtra("memberMessage", memList.get(position));
                    // Stops the card reader while the details screen is open. onActivityResult
                    // restarts it for request 1001 whatever the result code.
                    setSwipeCardState(false);
                    // Request 1001 makes onActivityResult reload page 1 when the details screen
                    // returns RESULT_OK.
                    startActivityForResult(intent, 1001);
                }
            }

            @Override
            public void onModifyClickListener(int position) {
                // The edit permission is checked before the shop check, so an operator without it
                // gets the permission message even for a member of their own shop.
                if (!hasEditPerm){
                    ToastUtil.show("该账号没有修改权限");
                    return;
                }

                MemberMessage memberMessage = memList.get(position);

                if (memberMessage != null) {
                    // canDo allows the edit only for members of the operator's shop, or for any
                    // member when the operator's shop IDs match.
                    if(canDo(memberMessage.getShopID())) {
                        Intent intent = new Intent(getActivity(), AddNewMemberActivity.class);
                        intent.putExtra("data", memList.get(position));
                        // Request 777 on RESULT_OK clears the list and triggers autoRefresh
                        // instead of a direct reload.
                        startActivityForResult(intent, 777);
                    }else{
                        ToastUtil.show("不是本店会员，无法修改");
                    }
                }
            }

            @Override
            public void onDelClickListener(int position) {
                MemberMessage bean = memList.get(position);
                if (bean!=null) {
                    if (canDo(bean.getShopID())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        final AlertDialog dialog = builder.setCancelable(false).create();
                        Window window = dialog.getWindow();
                        // The window content is replaced after show(), because AlertDialog
                        // installs its own layout when it is first shown and that would cover a
                        // layout set earlier.
                        dialog.show();
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        window.setContentView(R.layout.mydialog);
                        window.setGravity(Gravity.CENTER);
                        window.setWindowAnimations(R.style.dialog_anim);
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        window.setLayout(-1, -2);

                        TextView tvTitle = (TextView) window.findViewById(R.id.dialog_title);
                        TextView tvContent = (TextView) window.findViewById(R.id.dialog_content);
                        TextView tv_yi = (TextView) window.findViewById(R.id.btn_yi);
                        TextView tv_er = (TextView) window.findViewById(R.id.btn_er);

                        tvTitle.setText("确认删除会员:" + bean.getCardName() + "吗");
                        tvContent.setText("注意：删除会员将同时删除于会员相关的\n               充值、消费、兑换记录等\n  此操作可能会产生统计数据的不准确性");
                        tv_yi.setText("取消");
                        tv_er.setText("确认");
                        tv_yi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_er.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                // The loading indicator is hidden in both the success and the
                                // failure callbacks.
                                showLoading();

                                SmartClient client = new SmartClient(getActivity());
                                HashMap<String, String> map = new HashMap<>();
                                map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
                                map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
                                map.put("CardID", DESEncryption.encrypt(bean.getCardID()));
                                // Like every request here, the operation name goes in the
                                // encrypted "do" field, while CompCode is sent in plain text.
                                map.put("do", DESEncryption.encrypt(HttpUrlConstant.MemDel));

                                client.post(HttpUrlConstant.Interface(), map, new SmartCallback<Result>() {
                                    @Override
                                    public void onSuccess(int code, Result result) {
                                        hideLoading();
                                        // Removes the row at the position captured when the delete
                                        // button was tapped. The list is not reloaded.
                                        memberListAdapter.removeDataByPosition(position);
                                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onFailure(int code, String message) {
                                        hideLoading();
                                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                    }
                                }, Result.class);
                            }
                        });
                    }else{
                        ToastUtil.show("不是本店会员，无法删除");
                    }
                }
            }
        });
        etMem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                String mip = etMem.getText().toString().trim();
                // The action counts as a search when it is a key-down Enter arriving as IME_NULL
                // with a non-null event, or when it is IME_ACTION_SEARCH with or without an event.
                // Any other action returns false and is left to the system.
                boolean b = keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == EditorInfo.IME_NULL || i == EditorInfo.IME_ACTION_SEARCH;
                if (!b) {
                    return false;
                } else {
                    // A keyboard search starts again from page 1 so the response replaces the
                    // list. Unlike the button and the card paths, it does not reject "0000".
                    PageIndex = 1;
                    memName = mip;
                    getMemberList();
                    ((BaseActivity) getActivity()).hideKeyboard();
                    return true;
                }
            }
        });

        swipeCardFactory = SwipeCardFactory.getInstance();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps PageIndex as left by the last success, and the footer state
                // makes getMemberList send that index.
                getMemberList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the index but keeps memName, so an active card filter
                // stays applied.
                PageIndex = 1;

                getMemberList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels all requests of the shared OkGo instance when the fragment goes away.
        OkGo.getInstance().cancelAll();
        if (swipeCardFactory != null)
            setSwipeCardState(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the card reader only while the fragment is the visible page. The null check covers
        // calls made before initView has obtained the factory.
        if (swipeCardFactory != null)
            setSwipeCardState(getUserVisibleHint());
    }
    /**
     * Starting registers a callback and begins polling. Stopping clears the callback first, so a
     * read that completes during shutdown is not delivered to this fragment.
     */
    private void setSwipeCardState(boolean isStart){
        if(isStart){
            swipeCardFactory.startCheck();
            swipeCardFactory.setOnCallBackListener(new OnEventListener() {
                @Override
                public void onCardResultListener(boolean isSuccess, String msg, int errCode, String errMsg) {
                    if(isSuccess){
                        LogUtils.v("  从实例回调到页面 的  " + msg);
                        memName = msg;
                        // A read of "0000" is rejected with a message and no search. Any other
                        // value starts a page-1 search filtered by that card number.
                        if(!memName.equals("0000")){
                            PageIndex = 1;
                            etMem.setText(msg);
                            etMem.setSelection(etMem.length());
                            getMemberList();
                            ((BaseActivity)getActivity()).hideKeyboard();
                        }else{
                            ((BaseActivity)getActivity()).showMsg("请输入有效卡号");
                        }
                    }else{
                        // A failed read only restarts polling; no message is shown.
                        swipeCardFactory.startCheck();
                    }
                }
            });
        }else{
            swipeCardFactory.setOnCallBackListener(null);
            swipeCardFactory.stopCheck();
        }
    }

    /**
     * Public entry for a card number read by NFC, handled the same way as a swipe: "0000" is
     * rejected, anything else becomes the filter for a page-1 search.
     */
    public void setCardNoByNfc(String cardNo){
        memName = cardNo;
        if(!memName.equals("0000")){
            PageIndex = 1;
            etMem.setText(cardNo);
            etMem.setSelection(etMem.length());
            memName=cardNo;
            getMemberList();
            ((BaseActivity)getActivity()).hideKeyboard();
        }else{
            ((BaseActivity)getActivity()).showMsg("请输入有效卡号");
        }
    }
    //获取会员结果
    private void getMemberList() {
        // Builds the request from the current refresh state, memName and PageIndex. The response
        // then either replaces memList (PageIndex 1) or appends to it.
        HashMap<String, String> map = new HashMap<>();
        map.put("CompCode", NaKeApplication.getInstance().getLoginInfo().getCompCode());
        map.put("MasterAccount", DESEncryption.encrypt(NaKeApplication.getInstance().getLoginInfo().getAccountName()));
        // Only the load-more footer state sends PageIndex. A refresh or a plain call asks for page
        // 1, which matches the reset to 1 done by every caller in those states. Each page holds 20
        // records.
        if (refreshLayout.getState().isHeader) {
            map.put("PageIndex", DESEncryption.encrypt("1"));
            map.put("PageSize", DESEncryption.encrypt("20"));
        } else if (refreshLayout.getState().isFooter) {
            map.put("PageIndex", DESEncryption.encrypt(PageIndex + ""));
            map.put("PageSize", DESEncryption.encrypt("20"));
        } else {
            map.put("PageIndex", DESEncryption.encrypt("1"));
            map.put("PageSize", DESEncryption.encrypt("20"));
        }
        // The filter is sent only when memName is non-empty. For example, "" requests all members,
        // while "123" sends an encrypted CardID of "123".
        if (!memName.equals("")) {
            map.put("CardID", DESEncryption.encrypt(memName));
        }
        map.put("isConsume", DESEncryption.encrypt("0"));
        map.put("do", DESEncryption.encrypt(HttpUrlConstant.GetMemberList));

        SmartClient client = new SmartClient(getActivity());

        client.post(HttpUrlConstant.Interface(), map, new SmartCallback<MemListResult>() {
            @Override
            public void onSuccess(int code, MemListResult result) {
                // unbind in onDestroyView sets refreshLayout to null, so a response that arrives
                // after the view is gone is ignored.
                if (refreshLayout == null) {
                    return;
                }
                if (result.getData() != null && result.getData().size() > 0) {
                    // Page 1 replaces the list and later pages append to it. For example, after
                    // the first 20 records PageIndex is 2, and the next load-more appends the
                    // records of page 2.
                    if (PageIndex == 1){
                        memList.clear();
                    }
                    PageIndex++;
                    memList.addAll(result.getData());
                    memberListAdapter.notifyDataSetChanged();
                    if (result.getTotal() <= (PageIndex - 1) * 20) {
                        finshloading();
                    } else {
                        finshloading();
                    }
                } else {
                    // An empty page marks load-more as finished with no more data. When PageIndex
                    // is still 1 it also empties the list, so a search with no match shows an
                    // empty list.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    if (PageIndex == 1){
                        memList.clear();
                        memberListAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        finshloading();
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure PageIndex is left unchanged, so a retried load-more asks for the same
                // page again.
                refresh = false;
                if (refreshLayout != null) {
                    finshloading();
                }
                ((BaseActivity) getActivity()).dismissProgress();
                ToastUtil.showShortToast(getActivity(), message);
            }
        }, MemListResult.class);
    }

    /**
     * Closes whichever indicator is active, according to the layout state: the header refresh, the
     * footer load-more, or neither.
     */
    void finshloading() {
        if (refreshLayout.getState().isHeader) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState().isFooter) {
            refreshLayout.finishLoadMore();
        }
    }

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Callbacks that still arrive must not touch them, which is why
        // they check refreshLayout.
        unbinder.unbind();
    }

    @OnClick({R.id.roun_ray, R.id.iv_scan, R.id.tv_scan})
    void onClick(View v) {
        // Taps repeated within the CommonUtils fast-click window are dropped before any branch
        // runs.
        if (CommonUtils.isFastClick())
            return;

        switch (v.getId()) {
            case R.id.tv_scan:
            case R.id.iv_scan:// 扫一扫
                // The scanner is opened only after the camera permission is granted. Its result
                // returns under request code 250.
                PermissionChecker.checkPermission(1, getActivity(), getActivity(), new PermissionChecker.PermissionCheckerCallback() {
                    @Override
                    public void setPermission(Activity activity, Context context, boolean result) {
                        if (result)
                            startActivityForResult(new Intent(getActivity(), NewMipCaptureActivity.class), 250);
                        else {
                            ((BaseActivity)getActivity()).showMsg("未提供授权");
                        }
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.roun_ray:// 搜索
                // The button search reads the text field, rejects "0000", and otherwise searches
                // page 1 with that text. An empty field clears the filter.
                memName = etMem.getText().toString().trim();
                if(!memName.equals("0000")){
                    PageIndex = 1;
                    getMemberList();
                    ((BaseActivity)getActivity()).hideKeyboard();
                }else{
                    ((BaseActivity)getActivity()).showMsg("请输入有效卡号");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Canceled results skip the reloads, but the card reader is
        // still restarted below.
        if (resultCode == -1) {
            if (requestCode == 1001) {
                PageIndex = 1;
                getMemberList();
            } else if (requestCode == 250) {
                // The scanned text becomes both the field content and the filter, and the cursor
                // moves to its end.
                String s = data.getStringExtra("result");
                memName = s;
                etMem.setText(memName);
                etMem.setSelection(memName.length());
                PageIndex = 1;
                getMemberList();
            }else if (requestCode == 777) {
                // The list is cleared before autoRefresh. The refresh listener then resets
                // PageIndex and reloads with the current filter.
                memList.clear();
                refreshLayout.autoRefresh();
            }
        }

        // Pairs with the stop done when the details screen was opened, whatever that screen
        // returned.
        if (requestCode == 1001){
            setSwipeCardState(true);
        }
    }

    @Override
    public void fetchData() {
        // Drops any card filter and loads the first unfiltered page.
        memName = "";
        PageIndex = 1;
        getMemberList();
    }

    /**
     * Returns true when the operator's shopID is non-empty and equals either their mShopID or the
     * given shopId. For example, operator "A" with mShopID "B" may act on a member of shop "A" but
     * not on one of shop "C". With no login, or an empty shopID, it returns false.
     */
    private boolean canDo(String shopId){
        OperatorMessage operatorMessage = NaKeApplication.getInstance().getLoginInfo();
        boolean canDo = false;
        if (operatorMessage != null) {
            String shopID = operatorMessage.getShopID();
            String mShopID = operatorMessage.getMShopID();
            if (!TextUtils.isEmpty(shopID)) {
                if (!TextUtils.isEmpty(mShopID) && shopID.equals(mShopID)) {
                    canDo = true;
                }
                if (!TextUtils.isEmpty(shopId) && shopID.equals(shopId)) {
                    canDo = true;
                }
            }
        }

        return canDo;
    }
}
