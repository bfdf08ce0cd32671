// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): see SmartRefreshLayout.
package com.scwang.smartrefresh.layout.constant;

/** How the header moves: with the content, or fixed behind it as the content slides off. */
public enum SpinnerStyle {
    Translate, FixedBehind
}
