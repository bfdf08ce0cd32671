/*
 * Feeds a vertical list whose row 0 is always a header showing trending looks. The rows after it
 * are recommended looks from the base adapter's items, and an optional loading footer comes last.
 * Row positions are one ahead of the item list to leave room for the header. getItemCount,
 * getItemViewType and onBindViewHolder all read the loading flag and the trending list, so they
 * must agree on the same row layout.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.home.TabContract;

import java.util.ArrayList;
import java.util.List;

class RecommendedLooksAdapter extends BaseRecyclerViewAdapter<Look, RecommendedLooksAdapter.ViewHolder> {
    final static int HEADER = 0, LOADER_FOOTER = 2;
    private final static int ITEM = 1;
    /**
     * When true, getItemCount reserves one extra row at the end for the loading footer.
     */
    private boolean loading;

    private final LayoutInflater layoutInflater;
    private final TabContract.View tabContract;
    private List<Look> trendingLooks = new ArrayList<>();

    RecommendedLooksAdapter(Context context, TabContract.View tabContract) {
        this.tabContract = tabContract;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the header. With a base count of 3 and loading on, the result
        // is 5: header at 0, looks at 1 to 3 and footer at 4.
        int itemCount = super.getItemCount() + 1;
        if (loading) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER;
        }

        if (loading && position == getItemCount() - 1) {
            return LOADER_FOOTER;
        }

        return ITEM;
    }

    public boolean isEmpty() {
        // True when the count is at most 1, meaning only the header row exists; with loading on
        // and no looks the count is 2, so this is false.
        return (getItemCount() <= 1);
    }

    public void loaded() {
        // This only clears the flag; the footer row leaves the list once a later notify call
        // refreshes it.
        this.loading = false;
    }

    public void loading() {
        this.loading = true;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == HEADER) {
            TrendingView trendingView = (TrendingView) holder.itemView;
            trendingView.bindView(tabContract, trendingLooks);
        } else if (viewType == LOADER_FOOTER && position == getItemCount() - 1) {
            //Don't bind view if the item is just a loader
        } else {
            // One is subtracted because the header occupies position 0, so position 1 maps to the
            // first look.
            Look look = items.get(position - 1);
            RecommendedItemView recommendedItemView = (RecommendedItemView) holder.itemView;
            recommendedItemView.bindView(tabContract, look);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new ViewHolder(
                    layoutInflater.inflate(R.layout.view_trending, parent, false)
            );
        } else if (viewType == LOADER_FOOTER) {
            return new ViewHolder(
                    layoutInflater.inflate(R.layout.view_loading_footer, parent, false)
            );
        } else {
            return new ViewHolder(
                    layoutInflater.inflate(R.layout.recommended_item, parent, false)
            );
        }
    }

    void removeDeletedLook(Look look) {
        if (this.trendingLooks != null) {
            // remove relies on Look equality, and the list is refreshed only when an entry was
            // actually removed.
            boolean removed = this.trendingLooks.remove(look);

            if (removed) {
                notifyDataSetChanged();
            }
        }
    }

    void setTrendingLooks(List<Look> looks) {
        // A null list is ignored and the previous trending looks stay; a non-null list is kept by
        // reference, not copied.
        if (looks != null) {
            this.trendingLooks = looks;
            notifyDataSetChanged();
        }
    }

    boolean trendingIsEmpty() {
        return trendingLooks.isEmpty();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
