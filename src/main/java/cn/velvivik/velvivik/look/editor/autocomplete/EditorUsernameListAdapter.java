/*
 * Feeds username suggestions from the items list inherited from BaseRecyclerViewAdapter into a
 * RecyclerView. Each row is inflated as an EditorUserItemView and receives the parent editor view,
 * so a click on a row can update the editor directly. Suggestions are added with addUsers and
 * removed with clear, and each change triggers a full refresh.
 */
package cn.velvivik.velvivik.look.editor.autocomplete;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.look.editor.LookEditorContract;

import java.util.List;

public class EditorUsernameListAdapter
    extends BaseRecyclerViewAdapter<User, EditorUsernameListAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private final LookEditorContract.View parentView;

    public EditorUsernameListAdapter(Context context, LookEditorContract.View parentView) {
        layoutInflater = LayoutInflater.from(context);
        this.parentView = parentView;
    }

    /**
     * Appends to the existing items rather than replacing them, so callers must call clear first
     * to show a fresh set; for example, adding 3 users to 2 existing ones shows 5.
     */
    public void addUsers(List<User> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 both when the inherited list is null and when it is empty.
        if(items == null || items.isEmpty()) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final User user = items.get(position);
        // The cast works because onCreateViewHolder always inflates a layout whose root is an
        // EditorUserItemView.
        EditorUserItemView userItemView = (EditorUserItemView) holder.itemView;
        userItemView.bindView(user, parentView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // the layout parameters.
        EditorUserItemView view = (EditorUserItemView) layoutInflater.inflate(
                R.layout.editor_search_user_item_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches no child views, because each EditorUserItemView binds its own children.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
