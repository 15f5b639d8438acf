// Small replacement for SmartRefreshLayout 1.1.x (not served), written from the project's calls.
package com.scwang.smartrefresh.layout.constant;

/** State of a refresh layout; isHeader/isFooter tell whether the header or footer side is active. */
public enum RefreshState {
    None(false, false),
    PullDownToRefresh(true, false),
    ReleaseToRefresh(true, false),
    Refreshing(true, false),
    PullUpToLoad(false, true),
    ReleaseToLoad(false, true),
    Loading(false, true);

    public final boolean isHeader;
    public final boolean isFooter;

    RefreshState(boolean isHeader, boolean isFooter) {
        this.isHeader = isHeader;
        this.isFooter = isFooter;
    }
}
