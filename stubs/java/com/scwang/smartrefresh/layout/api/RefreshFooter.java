// Small replacement for SmartRefreshLayout 1.1.x (not served), written from the project's calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A footer child of the refresh layout, told of each state change and of the end of the data. */
public interface RefreshFooter {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    void setNoMoreData(boolean noMoreData);
}
