package com.lanrobex.app.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lanrobex.app.data.bean.MemDetailsBean;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.MemCardBean;
import com.lanrobex.app.ui.activity.SearchMemberCallBack;
import com.lanrobex.app.ui.widget.MDialog;
import com.selsalor.modulebase.component.ActivityManager;
import com.selsalor.modulebase.intf.INetEvent;
import com.selsalor.shell.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the new app's screens. Subclasses set their own layout and bind it with ButterKnife in
 * onCreate; this class gives them the toolbar head, the loading dialog, keyboard helpers and the
 * exact member search. Each screen is kept in ActivityManager's stack while it lives.
 */
public class BaseActivity extends AppCompatActivity implements INetEvent {

    private MDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);
    }

    /**
     * Puts the shared head (R.layout.universalhead: back button and title) into the toolbar. The
     * back button hides the keyboard and closes the screen. Returns the toolbar, in which callers
     * look up the head's views and the screen's own (title, right buttons).
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T initToolbar(Toolbar toolbar) {
        View view = getLayoutInflater().inflate(R.layout.universalhead, toolbar, false);
        toolbar.setContentInsetsAbsolute(0, 0);
        // A toolbar that holds the screen's own title and actions gets only the back button, before them.
        boolean own = toolbar.getChildCount() > 0;
        if (own) {
            ((ViewGroup) view).removeView(view.findViewById(R.id.title));
        }
        toolbar.addView(view, 0, new Toolbar.LayoutParams(own ? Toolbar.LayoutParams.WRAP_CONTENT : Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.MATCH_PARENT));
        view.findViewById(R.id.ll_finsh_op).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSoftKeyBoard();
            }
        });
        return (T) toolbar;
    }

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new MDialog(this, R.style.MyDialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Opens the given screen.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Hides the soft keyboard if a view holds the input.
     */
    public void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hides the soft keyboard and closes the screen (the toolbar's back button).
     */
    public void closeSoftKeyBoard() {
        hintKeyBoard();
        finish();
    }

    /**
     * Closes the screen after a save, reporting RESULT_OK so the caller reloads.
     */
    public void closeActivity() {
        hintKeyBoard();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Full screen: hides the status bar.
     */
    protected void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Exact member search by card number, phone or plate (SearchMemCardList, first hit). An empty
     * key does nothing. The callback gets the member, its details (GetMemDataByID, only when
     * withDetails), or null and the server message.
     *
     * @param searchDaughterCard also match daughter cards (consumption screens)
     * @param oilSearch          search from the fuel screens (CallSource 1)
     */
    public void searchMember(boolean searchDaughterCard, boolean oilSearch, String key, final boolean withDetails,
                             final SearchMemberCallBack callBack) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("SearchCriteria", key);
        params.put("Type", "0");
        params.put("Page", "1");
        params.put("Row", "20");
        params.put("IsSearchDaughterCard", searchDaughterCard ? "1" : "0");
        if (oilSearch) {
            params.put("CallSource", "1");
        }
        NetClient.postJsonAsyn("SearchMemCardList", params, new NetClient.ResultCallback<BaseResult<List<MemCardBean>, String, String>>() {
            @Override
            public void onSuccess(int code, BaseResult<List<MemCardBean>, String, String> result) {
                if (result == null || result.getData() == null || result.getData().isEmpty()) {
                    hideLoading();
                    callBack.setSearchMember(null, null, result == null ? null : result.getMsg());
                    return;
                }
                final MemCardBean member = result.getData().get(0);
                if (!withDetails) {
                    hideLoading();
                    callBack.setSearchMember(member, null, result.getMsg());
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("Id", member.getId());
                NetClient.postJsonAsyn("GetMemDataByID", map, new NetClient.ResultCallback<BaseResult<MemDetailsBean, String, String>>() {
                    @Override
                    public void onSuccess(int code, BaseResult<MemDetailsBean, String, String> details) {
                        hideLoading();
                        callBack.setSearchMember(member, details == null ? null : details.getData(), null);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        hideLoading();
                        callBack.setSearchMember(member, null, msg);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                callBack.setSearchMember(null, null, msg);
            }
        });
    }

    /**
     * The network state changed (-1 none, 0 mobile, 1 wifi); screens that care override it.
     */
    @Override
    public void onNetChange(int netType) {
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        ActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
