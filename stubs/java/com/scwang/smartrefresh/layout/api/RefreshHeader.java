// Small replacement for SmartRefreshLayout 1.1.x (not served), written from the project's calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A header child of the refresh layout, told of each state change. */
public interface RefreshHeader {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
