/*
 * Reuses HomeFragment's menu view and changes only its header: it sets the title, shows the menu
 * icon and label, and makes the icon open the host activity's drawer.
 */
package com.selsalor.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.widget.DrawerLayout;
import com.selsalor.shell.R;

/**
 * 抽屉主页（MainActivity）的内容：和首页同样的功能菜单，左上角按钮打开侧边菜单
 */
public class MainFragment extends HomeFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // tvTitle and the menu views are used only after the superclass has inflated and returned
        // the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tvTitle.setText("收银宝");
        View menu = view.findViewById(R.id.iv_home_menu);
        menu.setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_home_menu).setVisibility(View.VISIBLE);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer and its left panel belong to the activity's layout, not this
                // fragment's, so they are looked up through getActivity().
                DrawerLayout drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawerlayout);
                drawerLayout.openDrawer(getActivity().findViewById(R.id.lin_left_menu));
            }
        });
        return view;
    }
}
