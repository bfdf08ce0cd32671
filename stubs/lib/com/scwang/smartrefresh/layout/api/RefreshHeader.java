// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): see SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** The view shown above the content while it is pulled down and while it refreshes. */
public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Once, after the header's height (headHeight) is known; extendHeight is the pull past it. */
    void onInitialized(RefreshKernel kernel, int headHeight, int extendHeight);

    /** While pulled: percent is offset / headHeight. */
    void onPullingDown(float percent, int offset, int headHeight, int extendHeight);

    /** While sliding back after release. */
    void onReleasing(float percent, int offset, int headHeight, int extendHeight);

    void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight);

    /** When the refresh ends; returns how long (ms) the header stays before it slides away. */
    int onFinish(RefreshLayout layout, boolean success);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
}
