// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): see SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

/** The layout's side, handed to a header when it is set up. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
