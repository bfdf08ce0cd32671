/*
 * Feeds a list of Hashtag items into a RecyclerView. Each row inflates
 * search_hashtag_result_item_view and passes its hashtag and the search view to the row view's
 * bind, which handles both display and clicks.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Hashtag;

class SearchHashtagResultAdapter extends BaseRecyclerViewAdapter<Hashtag, SearchHashtagResultAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final SearchByCriteriaContract.View searchByCriteriaView;

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    SearchHashtagResultAdapter(Context context, SearchByCriteriaContract.View searchByCriteriaView) {
        this.inflater = LayoutInflater.from(context);
        this.searchByCriteriaView = searchByCriteriaView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params resolve against the list
        // while leaving attachment to RecyclerView.
        View itemView = inflater.inflate(R.layout.search_hashtag_result_item_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // items is the list held by BaseRecyclerViewAdapter. The cast below needs the layout's
        // root view to be a SearchHashtagResultItemView; any other root fails with a
        // ClassCastException when a row is bound.
        final Hashtag hashtag = this.items.get(position);
        ((SearchHashtagResultItemView)holder.itemView).bind(hashtag, searchByCriteriaView);
    }
}
