package com.lanrobex.app.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.selsalor.shell.R;

/**
 * Base of the home tabs. Tells subclasses when the page first becomes visible and each time its
 * visibility changes in the ViewPager, and lends them the activity's toolbar head, loading dialog
 * and keyboard helper.
 */
public class BaseFragment extends Fragment {

    private boolean isFirstVisible = true;
    private boolean isFragmentVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() == null) {
            return;
        }
        visibilityChanged(isVisibleToUser);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            visibilityChanged(true);
        }
    }

    private void visibilityChanged(boolean visible) {
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * The page is shown for the first time.
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * The page became visible or hidden.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * Puts the shared head into the tab's toolbar and returns the toolbar, in which callers look
     * up the head's views (title, right buttons), as BaseActivity's does. A tab has nowhere to go
     * back to, so its back button is hidden.
     */
    protected View initToolbar(Toolbar toolbar) {
        View view = getLayoutInflater().inflate(R.layout.universalhead, toolbar, false);
        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar.addView(view, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT));
        view.findViewById(R.id.ll_finsh_op).setVisibility(View.INVISIBLE);
        return toolbar;
    }

    /**
     * Opens the given screen.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void hintKeyBoard() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hintKeyBoard();
        }
    }
}
