/*
 * Gives the cells of a RecyclerView grid fixed horizontal and vertical gaps, with or without gaps
 * along the outer edges. getItemOffsets reads the item's column, span width and row from the
 * GridLayoutManager's span lookup. It then splits the horizontal gap across the columns in
 * proportion, so every column keeps the same content width.
 */
package cn.velvivik.velvivik.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing, verticalSpacing;
    private boolean includeEdge;
    /**
     * Fetched from the parent on the first getItemOffsets call and never refreshed. The parent
     * must use a GridLayoutManager, or the cast fails.
     */
    private GridLayoutManager gridLayoutManager;

    public GridSpacingItemDecoration(boolean includeEdge, int horizontalSpacing, int verticalSpacing) {
        this.includeEdge = includeEdge;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (gridLayoutManager == null) {
            gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        }
        int totalSpanCount = gridLayoutManager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int itemSpanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(position);
        int itemSpanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, totalSpanCount);
        // This is the index of the last item, not the item count.
        int adapterSize = parent.getAdapter().getItemCount() - 1;
        boolean isLastRow;
        if (itemSpanSize == 1) {
            // For example, with 3 spans, position 7 at span index 1 and last index 8, 7 + 2 = 9 >
            // 8, so the item is in the last row.
            isLastRow = position + (totalSpanCount - itemSpanIndex) > adapterSize;
        } else {
            isLastRow = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, totalSpanCount)
                    == gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterSize, totalSpanCount);
        }

        boolean isFirstRow = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, totalSpanCount) == 0;
        if (includeEdge) {
            // With spacing 30 and 3 spans, columns get left/right of 30/10, 20/20 and 10/30. Each
            // inner gap is then 10 + 20 = 30, the same as the edge gaps.
            outRect.left = horizontalSpacing - ((horizontalSpacing * itemSpanIndex) / totalSpanCount);
            outRect.right = ((itemSpanIndex + itemSpanSize) * horizontalSpacing) / totalSpanCount;

            outRect.top = verticalSpacing;
            outRect.bottom = isLastRow ? verticalSpacing : 0;
        } else {
            // With spacing 30 and 3 spans, columns get 0/20, 10/10 and 20/0. Inner gaps add up to
            // 30, and the outer edges get none.
            outRect.left = (horizontalSpacing * itemSpanIndex) / totalSpanCount;
            outRect.right = horizontalSpacing - ((itemSpanIndex + itemSpanSize) * horizontalSpacing) / totalSpanCount;

            outRect.top = isFirstRow ? 0 : verticalSpacing;
        }
    }
}
