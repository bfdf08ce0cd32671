/*
 * A RecyclerView adapter that lists notifications and, while loading, adds one extra row at the
 * end that shows a loading footer. The loading flag ties the methods together. getItemCount adds
 * one row for it, and getItemViewType marks the last position as the footer. onBindViewHolder
 * skips that position because it has no item. loading() sets the flag and refreshes the list,
 * while loaded() only clears it.
 */
package cn.velvivik.velvivik.notifications;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Notification;

class NotificationAdapter extends BaseRecyclerViewAdapter<Notification, NotificationAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder to pick the
     * layout.
     */
    private static final int LOADER_FOOTER = 0;
    private static final int ITEM = 1;

    private final LayoutInflater layoutInflater;
    private final NotificationItemView.NotificationItemListener notificationItemListener;
    private boolean loading;

    NotificationAdapter(Context context, NotificationItemView.NotificationItemListener
            notificationItemListener) {
        layoutInflater = LayoutInflater.from(context);
        this.notificationItemListener = notificationItemListener;
    }

    @Override
    public int getItemCount() {
        final int size = super.getItemCount();
        // With 10 items and loading set, this returns 11, and position 10 is the footer.
        return loading ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        return loading && position == getItemCount() - 1 ? LOADER_FOOTER : ITEM;
    }

    /**
     * Clears the flag without notifying, so the footer row stays on screen until the adapter is
     * next refreshed.
     */
    void loaded() {
        loading = false;
    }

    public void loading() {
        loading = true;
        // tell the adapter definitely that we want to display the extra item at the end
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.ViewHolder holder, int position) {
        // Every other position indexes straight into items; the footer position would be one past
        // the end of the list.
        if (!loading || position != getItemCount() - 1) {
            ((NotificationItemView) holder.itemView).bindView(items.get(position), notificationItemListener);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer gets the loading layout and every other view type gets a notification item
        // view, which onBindViewHolder casts to NotificationItemView.
        return viewType == LOADER_FOOTER ?
                new ViewHolder(layoutInflater.inflate(R.layout.view_loading_footer, parent, false)) :
                new ViewHolder(layoutInflater.inflate(R.layout.notification_item_view, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
