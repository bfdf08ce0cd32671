/*
 * Shows a list of Hashtag items in a RecyclerView, one inflated hashtag row per item. When a row
 * is bound, it receives its item and the editor view, so the row's own click handler can report
 * the tag back to the editor.
 */
package cn.velvivik.velvivik.look.editor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Hashtag;

class HashtagAdapter extends BaseRecyclerViewAdapter<Hashtag, HashtagAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final LookEditorContract.View lookEditorContract;

    HashtagAdapter(LayoutInflater inflater, LookEditorContract.View lookEditorContract) {
        this.inflater = inflater;
        this.lookEditorContract = lookEditorContract;
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds only while the row layout's root element is a HashtagItemView; any other
        // root throws ClassCastException here.
        HashtagItemView itemView = (HashtagItemView) holder.itemView;
        itemView.bind(items.get(position), lookEditorContract);
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the view unattached, because RecyclerView adds it itself; the parent
        // still supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.look_editor_hashtag_item_view, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
