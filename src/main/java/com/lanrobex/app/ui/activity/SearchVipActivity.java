/*
 * Finds member cards and either returns the chosen one to the caller or, in homefragment mode,
 * opens its details. A card number can come from an NFC tag through onNewIntent, from the swipe
 * reader callback set in onResume, or from typed text sent with the keyboard search action or the
 * search icon. Each of these paths resets page to 1 and calls searchMemList. A single match goes
 * straight through the expiry and lock checks to the chosen action. Several matches fill the list
 * for the user to tap, and none shows a message. Both card readers listen only between onResume
 * and onPause.
 */
package com.lanrobex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.lanrobex.app.common.app.NewNakeApplication;
import com.lanrobex.app.common.base.BaseActivity;
import com.lanrobex.app.common.util.MToast;
import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.data.share.ActivityShareData;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.ui.adapter.MemBerListAdapter;
import com.selsalor.modulebase.device.NfcManager;
import com.selsalor.modulebase.intf.OnEventListener;
import com.selsalor.modulebase.utils.CommonUtils;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.modulebase.utils.ToastUtil;
import com.selsalor.shell.R;
import com.selsalor.shell.device.SwipeCardFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchVipActivity extends BaseActivity {

    @BindView(com.fn.sdk.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.edit_lay)
    LinearLayout editLay;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.roundlay)
    RoundLinearLayout roundlay;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    /**
     * Page sent to the server. Every shown caller resets it to 1 before searching.
     */
    private int page = 1;
    /**
     * Sent as the Type parameter. It comes from the SearchType extra and defaults to 1.
     */
    private int searchType = 1;
    private NfcManager nfcManager_ = null;
    private SwipeCardFactory swipeCardFactory = null;
    /**
     * Set from the tag extra in iniview. The value homefragment makes a pick open member details
     * instead of returning a result.
     */
    private String tag = "";
    /**
     * From the memcardno extra. When it is not empty, it is searched as soon as the screen opens.
     */
    private String searchParam = "";
    /**
     * The same list object the adapter shows and the row click reads by position. It is therefore
     * changed in place and followed by notifyDataSetChanged.
     */
    private List<MemCardBean> memBerBeans = new ArrayList<>();
    private MemBerListAdapter memBerListAdapter;
    /**
     * From the isOilSearch extra. It adds CallSource=1 to searches and routes each pick through
     * exactSearch before returning it.
     */
    private boolean isOilSearch = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchvip);
        ButterKnife.bind(this);
        nfcManager_ = new NfcManager();
        nfcManager_.initAdapter(this);
        swipeCardFactory = SwipeCardFactory.getInstance();
        searchType = getIntent().getIntExtra("SearchType", 1);
        searchParam = getIntent().getStringExtra("memcardno");
        isOilSearch = getIntent().getBooleanExtra("isOilSearch", false);
        iniview();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tags arrive here because onResume enabled foreground dispatch. The login's M1 type is
        // passed on to readData.
        int m1Type = NewNakeApplication.getInstance().getLoginInfo().getM1Type();
        nfcManager_.readData(intent, m1Type, new OnEventListener() {
            @Override
            public void onCardResultListener(boolean b, String s, int i, String s1) {
                // Only a successful read that carries a card number starts a search. Failed reads
                // are ignored.
                if (b && !TextUtils.isEmpty(s)) {
                    LogUtils.i(" 卡号: " + s);
                    page = 1;
                    searchMemList(s, page);
                    edit.setText("");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch is on only while the screen is resumed and is turned off again in
        // onPause, as Android requires.
        nfcManager_.enableForegroundDispatch(SearchVipActivity.this);
        swipeCardFactory.setOnCallBackListener(new OnEventListener() {
            @Override
            public void onCardResultListener(boolean b, String s, int i, String s1) {
                if (b) {
                    LogUtils.v("  从实例回调到页面 的  " + s);
                    page = 1;
                    searchMemList(s, page);
                    edit.setText("");
                } else {
                    // A failed read restarts checking, so the reader keeps listening while the
                    // screen is shown.
                    swipeCardFactory.startCheck();
                }
            }
        });
        // Checking starts after the listener is set, so the first card read has a handler.
        swipeCardFactory.startCheck();
    }

    @Override
    protected void onPause() {
        super.onPause();
        nfcManager_.disableForegroundDispatch(SearchVipActivity.this);
        // The listener is cleared before checking stops, so a late card result cannot start a
        // search on a paused screen.
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nfcManager_ = null;
        swipeCardFactory.setOnCallBackListener(null);
        swipeCardFactory.stopCheck();
    }

    private void iniview() {
        tag = getIntent().getStringExtra("tag");
        View toolbarView = initToolbar(toolbar);
        TextView mTitle = (TextView) toolbarView.findViewById(com.fn.sdk.R.id.title);
        mTitle.setText("会员搜索");
        // The adapter wraps memBerBeans itself, which is why searchMemList updates that list in
        // place.
        memBerListAdapter = new MemBerListAdapter(R.layout.member_item, memBerBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(memBerListAdapter);

        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                }
                // Returning false lets the editor's default handling of the action run as well.
                return false;
            }
        });
        memBerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only taps on the ray child view act. Other child clicks are ignored.
                if (view.getId() == R.id.ray) {
                    // In homefragment mode a tapped row opens details at once, without the expiry
                    // and lock checks the other modes make.
                    if (!TextUtils.isEmpty(tag) && tag.equals("homefragment")) {
                        jumpMemDetail(memBerBeans.get(i));
                    } else {
                        //1 表示锁定
                        if (CommonUtils.checkExpired(String.valueOf(memBerBeans.get(i).getPassDate()))) {
                            ToastUtil.show("会员已过期!");
                            return;
                        }
                        if (memBerBeans.get(i).getState() == 1) {
                            ToastUtil.show("会员已锁定!");
                            return;
                        }
                        if (isOilSearch) {
                            // A daughter card is searched by DauCardID, and any other card by
                            // CardID.
                            if (memBerBeans.get(i).getIsDaughterCard() == 1) {
                                exactSearch(memBerBeans.get(i).getDauCardID());
                            } else {
                                exactSearch(memBerBeans.get(i).getCardID());
                            }
                        } else {
                            Intent intent = new Intent();
                            // The chosen card goes back to the caller under the key data, with
                            // RESULT_OK.
                            intent.putExtra("data", memBerBeans.get(i));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }
        });
        if (!TextUtils.isEmpty(searchParam)) {
            edit.setText(searchParam);
            startSearch();
        } else {
            // Only on API levels above N is the keyboard opened for an empty box. The request is
            // posted to run 360 ms later.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N) {
                edit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        edit.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getSystemService can return null, so the keyboard call is guarded.
                        if (inputManager != null) {
                            inputManager.showSoftInput(edit, 0);
                        }
                    }
                }, 360);
            }
        }
    }

    private void startSearch() {
        LogUtils.d(" 搜索 按下了  ");
        hintKeyBoard();
        // The text is trimmed before sending. An empty box still searches, with an empty
        // SearchCriteria.
        String ss = edit.getText().toString().trim();
        page = 1;
        searchMemList(ss, page);
        edit.setText("");
    }

    public void searchMemList(String str, int pageNo) {
        // The loading view shown here is closed in both callbacks.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Null or empty input becomes an empty string, so the map never holds null.
        params.put("SearchCriteria", TextUtils.isEmpty(str) ? "" : str);
        params.put("Type", "" + searchType);
        params.put("Page", String.valueOf(pageNo));
        // Each request asks for one page of 20 rows. Since callers reset page to 1, the first 20
        // matches are what appear.
        params.put("Row", "20");
        // Read from the launching intent on every search, with 0 as the default.
        params.put("IsSearchDaughterCard", "" + getIntent().getIntExtra("IsSearchDaughterCard", 0));
        if (isOilSearch) {
            params.put("CallSource", "1");
        }
        NetClient.postJsonAsyn("SearchMemCardList", params, new NetClient.ResultCallback<BaseResult<List<MemCardBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<MemCardBean>, String, String> result) {
                hideLoading();
                LogUtils.d("  成功了 ");
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    // A single match skips the list. For example, a card read that finds one
                    // member returns it, or opens it, without a tap.
                    if (result.getData().size() == 1) {
                        //1 表示锁定
                        MemCardBean bean = result.getData().get(0);
                        // Unlike the row click, these checks run before the homefragment test, so
                        // a lone expired or locked match is stopped in every mode.
                        if (CommonUtils.checkExpired(String.valueOf(bean.getPassDate()))) {
                            ToastUtil.show("会员已过期!");
                            return;
                        }
                        if (bean.getState() == 1) {
                            ToastUtil.show("会员已锁定!");
                            return;
                        }
                        if (!TextUtils.isEmpty(tag) && tag.equals("homefragment")) {
                            jumpMemDetail(result.getData().get(0));
                        } else {
                            if (isOilSearch) {
                                if (bean.getIsDaughterCard() == 1) {
                                    exactSearch(bean.getDauCardID());
                                } else {
                                    exactSearch(bean.getCardID());
                                }
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("data", bean);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    } else {
                        // Several matches replace the list contents, and the user then picks one
                        // through the row click listener.
                        memBerBeans.clear();
                        memBerBeans.addAll(result.getData());
                        memBerListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Also reached for a null result or null data.
                    MToast.message(false,"未找到会员信息");
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                hideLoading();
                // The server's errorMsg is shown as given.
                ToastUtil.show(errorMsg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In homefragment mode, back goes through closeSoftKeyBoard, which hides the keyboard and
        // then closes the screen.
        if (tag != null && tag.equals("homefragment")) {
            closeSoftKeyBoard();
        } else {
            super.onBackPressed();
        }
    }

    private void jumpMemDetail(MemCardBean bean) {
        if (bean == null) {
            return;
        }
        // Opening details requires the app.member.memberinfo key in the shared permission map.
        // Without it, only a message is shown.
        if (ActivityShareData.getmInstance().getMapPermission().containsKey("app.member.memberinfo")) {
            Intent intent = new Intent(this, MemberDetailsActivity.class);
            intent.putExtra("name", bean.getCardName());
            intent.putExtra("path", bean.getAvatar());
            intent.putExtra("memberId", bean.getId());
            // The whole card is passed along with the name, avatar path and id.
            intent.putExtra("memcardinfo", bean);
            startActivity(intent);
        } else {
            ToastUtil.show("没有该功能权限");
        }
    }

    @OnClick(R.id.iv_search)
    public void onClick() {
        startSearch();
    }

    private void exactSearch(String exactSearch) {
        // An empty id does nothing and shows no message.
        if (!TextUtils.isEmpty(exactSearch)) {
                searchMember(true, isOilSearch, exactSearch, false, new SearchMemberCallBack() {
                    @Override
                    public void setSearchMember(MemCardBean memCardBean, MemDetailsBean memDetailsBean, String errorMsg) {
                        // A null card shows errorMsg, or a default not-found message when errorMsg
                        // is empty. A found card goes back to the caller under data.
                        if (memCardBean == null) {
                            if (TextUtils.isEmpty(errorMsg)) {
                                ToastUtil.show("未找到会员信息");
                            } else {
                                ToastUtil.show(errorMsg);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("data", memCardBean);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
        }
    }

}
