/*
 * Decides when to load by comparing the layout manager's item count on each scroll event with the
 * count it saw before. The same checks tell apart a grown list (the page arrived), a shrunk list
 * (it was reloaded) and a list scrolled near its end. Because loading starts true, the first
 * scroll that sees items only records their count. Subclasses fetch the page in onLoadMore.
 */
package cn.velvivik.velvivik.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Calls {@link #onLoadMore} once the list is scrolled to within {@link #visibleThreshold} rows of
 * its end, and not again until the adapter has grown. {@link #resetState} starts over after the
 * list is reloaded from its first page.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * These are the rows of slack before the end. The grid constructors multiply it by the span
     * count, so 5 with 3 spans becomes 15 items.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * This is true while a requested page has not yet shown up as a larger item count. It starts
     * true, so nothing is requested before the first page is there.
     */
    private boolean loading = true;
    private final int startingPageIndex = 0;

    private final RecyclerView.LayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    /**
     * Returns the largest of the per-span last visible positions; an empty array gives 0.
     */
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int position : lastVisibleItemPositions) {
            maxSize = Math.max(maxSize, position);
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition;
        int totalItemCount = layoutManager.getItemCount();

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the layout manager allocate the array, with one entry per span.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(positions);
        } else {
            // Every other manager is cast to LinearLayoutManager; GridLayoutManager is a subclass
            // of it, so the cast holds for it too.
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // The list shrank, so it was reloaded: start over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex;
            previousTotalItemCount = totalItemCount;
            // An emptied list sets loading to true, so no page is asked for until items come back.
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        // The list grew, so the page asked for has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example: with a threshold of 5 and 20 items, a last visible position of 16 gives 21 > 20
        // and requests page 1, while 15 gives 20 and does not. Setting loading then blocks more
        // calls until the count grows past 20.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    /**
     * Call this after clearing the adapter for a fresh first page. It sets the same state a new
     * listener has.
     */
    public void resetState() {
        currentPage = startingPageIndex;
        previousTotalItemCount = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

}
