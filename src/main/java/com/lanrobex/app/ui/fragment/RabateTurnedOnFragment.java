/*
 * Shows the first page of activities requested with ActType 2 and IsEnable 1 in a vertical list.
 * onCreateView inflates the layout and binds the annotated views. It then builds the adapter over
 * the field list and sends one asynchronous request. A success replaces the list contents and
 * refreshes the adapter, and a failure shows the server message as a toast. The binding handle is
 * kept so onDestroyView can release the view references.
 */
package com.lanrobex.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrobex.app.common.base.BaseFragment;
import com.lanrobex.app.net.http.NetClient;
import com.lanrobex.app.net.http.response.ActivityBean;
import com.lanrobex.app.net.http.response.BaseResult;
import com.lanrobex.app.net.http.response.CommResponse;
import com.lanrobex.app.ui.adapter.RabateTurnedOnAdapter;
import com.selsalor.modulebase.utils.LogUtils;
import com.selsalor.shell.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RabateTurnedOnFragment extends BaseFragment {
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    RabateTurnedOnAdapter rabateTurnedOnAdapter;
    /**
     * Owned by the fragment and passed to the adapter by reference, so the adapter sees changes
     * once notified. It is never reassigned, only cleared and refilled.
     */
    List<ActivityBean> rabateTurnedOnBeans = new ArrayList<>();
    /**
     * Null before onCreateView and again after onDestroyView.
     */
    private Unbinder unbinder = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rabateturnedon, container, false);
        // Binding must come before iniview, which reads recyclerView.
        unbinder = ButterKnife.bind(this, view);
        iniview();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerView and refreshLayout, so any later callback that touches them
        // finds null.
        unbinder.unbind();
        unbinder = null;
    }

    private void iniview() {
        // The adapter takes the item layout id and this list object itself, not a copy.
        rabateTurnedOnAdapter = new RabateTurnedOnAdapter(R.layout.rabate_item, rabateTurnedOnBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(rabateTurnedOnAdapter);
        // With the RecyclerView as parent, the no-data layout is shown while the list is empty,
        // which includes the time before the response arrives.
        rabateTurnedOnAdapter.setEmptyView(R.layout.no_data_empty, recyclerView);
        getActivityListPage();

    }

    /**
     * All filters go as string values. Page 1 with Rows 20 asks for only the first page of twenty
     * rows, and no later page is requested.
     */
    private void getActivityListPage() {
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("Page", "1");
        bizParams.put("Rows", "20");
        bizParams.put("ActType", "2");
        bizParams.put("IsEnable", "1");


        NetClient.postJsonAsyn("GetActivityListPage", bizParams,
                new NetClient.ResultCallback<BaseResult<CommResponse<ActivityBean>, String, String>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // The callback can arrive after the fragment has been detached.
                        // getActivity() is then null and the toast is skipped.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(int code, BaseResult<CommResponse<ActivityBean>, String, String> response) {
                        LogUtils.d("  成功了 ");
                        // A null list leaves the current entries as they are. Otherwise the results
                        // replace the entries in the field list, since only the first page is
                        // requested.
                        if (response.getData().getList() != null) {
                            rabateTurnedOnBeans.clear();
                            rabateTurnedOnBeans.addAll(response.getData().getList());
                            // Needed because the adapter holds the same list object that was just
                            // refilled.
                            rabateTurnedOnAdapter.notifyDataSetChanged();
                        }

                    }
                });


    }

}
