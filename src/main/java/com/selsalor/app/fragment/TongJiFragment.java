/*
 * Statistics page showing a grid of report entries chosen by the operator's permissions. menus and
 * targets are parallel lists kept at matching indexes. fetchData rebuilds both lists and refreshes
 * the adapter, and a tap opens the activity stored at the tapped index through
 * HomeFragment.screen.
 */
package com.selsalor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.selsalor.app.ui.ConsumeRecordActivity;
import com.selsalor.app.ui.JiFenRecordActivity;
import com.selsalor.app.ui.RechargeRecordActivity;
import com.selsalor.shell.R;

import java.util.ArrayList;

/**
 * 统计：消费记录（Report.Consumption.Index）、充值记录和积分记录（Report.Member.Index）
 */
public class TongJiFragment extends BasePageFragment {

    final ArrayList<String> menus = new ArrayList<>();
    /**
     * Each entry here must be added together with its label in menus, so that index i in both
     * lists describes the same tile.
     */
    final ArrayList<Class<?>> targets = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_menu, container, false);
        ((TextView) view.findViewById(R.id.tv_home_title)).setText("统计");
        GridView gvMenu = (GridView) view.findViewById(R.id.gv_home_menu);
        adapter = new ArrayAdapter<>(getActivity(), R.layout.item_home_menu, menus);
        gvMenu.setAdapter(adapter);
        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The grid position indexes targets directly, which is why both lists must stay
                // aligned.
                startActivity(HomeFragment.screen(getActivity(), targets.get(position)));
            }
        });
        return view;
    }

    /**
     * 每次进入统计页按当前权限重建菜单
     */
    @Override
    public void fetchData() {
        menus.clear();
        targets.clear();
        // With neither permission both lists stay empty and the grid shows nothing.
        if (HomeFragment.hasPermission("Report.Consumption.Index")) {
            menus.add("消费记录");
            targets.add(ConsumeRecordActivity.class);
        }
        // One permission unlocks two entries: recharge records and point records.
        if (HomeFragment.hasPermission("Report.Member.Index")) {
            menus.add("充值记录");
            targets.add(RechargeRecordActivity.class);
            menus.add("积分记录");
            targets.add(JiFenRecordActivity.class);
        }
        // The adapter is created in onCreateView, so fetchData must run after the view exists.
        adapter.notifyDataSetChanged();
    }
}
