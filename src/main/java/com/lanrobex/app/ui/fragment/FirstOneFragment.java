package com.lanrobex.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrobex.app.common.base.BaseFragment;
import com.selsalor.shell.R;

/**
 * First page of the first-run flow: a picture and a line about the app. FirstEntryActivity's
 * next-page button moves on from it.
 */
public class FirstOneFragment extends BaseFragment {

    public FirstOneFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_firstone, container, false);
    }
}
