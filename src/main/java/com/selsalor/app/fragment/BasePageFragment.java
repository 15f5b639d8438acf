/*
 * Combines two lifecycle signals: onActivityCreated marks the view as ready, and
 * setUserVisibleHint records whether the page is visible. Each callback sets its flag and then
 * calls prepareFetchData, so whichever signal arrives second starts the load. isDataInitiated is
 * set after fetchData and blocks later loads.
 */
package com.selsalor.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.selsalor.app.manager.BaseActivity;

/**
 * 懒加载的页面：页面可见且视图已建好时才 fetchData，只加载一次；prepareFetchData(true) 强制重新加载
 */
public abstract class BasePageFragment extends Fragment {

    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the view flag and leaves isDataInitiated set, so a recreated view does not
        // load again unless forced.
        isViewInitiated = false;
    }

    public abstract void fetchData();

    /**
     * Both loading helpers cast the host to BaseActivity, so the fragment must be attached to one.
     */
    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    /**
     * Returns true only when fetchData actually ran, so a caller can tell whether a load was
     * started.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }
}
