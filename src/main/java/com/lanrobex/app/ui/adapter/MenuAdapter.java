/*
 * Renders one row of a power menu: it inflates menu_item when no recycled view is given, writes
 * the item's title into its text view, and hands the filled view to the base adapter's getView,
 * whose result is returned.
 */
package com.lanrobex.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsalor.shell.R;
import com.skydoves.powermenu.MenuBaseAdapter;

public class MenuAdapter extends MenuBaseAdapter<IconPowerMenuItem> {

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false so the menu list can attach the row itself.
            view = inflater.inflate(R.layout.menu_item, viewGroup, false);
        }

        IconPowerMenuItem powerMenuItem = (IconPowerMenuItem) getItem(index);

        TextView title = (TextView) view.findViewById(R.id.text);
        title.setText(powerMenuItem.getTitle());


        return super.getView(index, view, viewGroup);
    }
}
