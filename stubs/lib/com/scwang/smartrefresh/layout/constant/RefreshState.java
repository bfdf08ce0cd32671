// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): see SmartRefreshLayout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullDownCanceled, ReleaseToRefresh, Refreshing, RefreshFinish
}
