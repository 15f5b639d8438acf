package com.lanrobex.app.common.util;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager page that loads only when shown: lazyLoad(view) runs each time the page becomes
 * visible with its view created, stopLoad() each time it is hidden again.
 */
public abstract class LazyLoadFragment extends Fragment {

    private View rootView;
    private boolean loaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            load();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            load();
        } else if (loaded) {
            loaded = false;
            stopLoad();
        }
    }

    private void load() {
        loaded = true;
        lazyLoad(rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        loaded = false;
    }

    /**
     * The page's layout.
     */
    protected abstract int setContentView();

    /**
     * The page is visible: bind and load its data.
     */
    protected abstract void lazyLoad(View view);

    /**
     * The page was hidden.
     */
    protected void stopLoad() {
    }
}
