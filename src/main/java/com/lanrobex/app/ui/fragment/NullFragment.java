/*
 * Supplies a placeholder fragment that only inflates a fixed layout resource, with no view
 * binding, state or data loading.
 */
package com.lanrobex.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrobex.app.common.base.BaseFragment;
import com.selsalor.shell.R;

public class NullFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it a second time.
        return inflater.inflate(R.layout.item_power_menu,container,false);
    }
}
