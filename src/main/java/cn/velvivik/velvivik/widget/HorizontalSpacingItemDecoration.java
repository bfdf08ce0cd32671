/*
 * Puts a left gap of space pixels before every item except the one at layout position 0, so items
 * are evenly separated and the first sits flush with the start.
 */
package cn.velvivik.velvivik.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public HorizontalSpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = 0;
        } else {
            outRect.left = space;
        }
    }
}
