// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): see SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh that is running; the header then slides away. */
    RefreshLayout finishRefresh();
}
