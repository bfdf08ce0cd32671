/*
 * Feeds the home timeline RecyclerView from two lists, pending look uploads first and then
 * timeline items, with one footer row always last. getItemViewType and onBindViewHolder share the
 * same offset rule: positions below the pending count are pending rows, and the rest are shifted
 * by that count to index items. The parent presenter and view are handed to each inflated item
 * row, while the current user id and tracker are passed at bind time.
 */
package cn.velvivik.velvivik.home;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.look.creation.LookCreationPendingView;
import cn.velvivik.velvivik.look.creation.PendingLook;

import java.util.ArrayList;
import java.util.List;

class TimelineAdapter
        extends
        BaseRecyclerViewAdapter<TimelineItem, TimelineAdapter.ViewHolder> {

    static final int VIEW_TYPE_LOOK_PENDING = 0;
    static final int VIEW_TYPE_ITEM = 1;
    static final int VIEW_TYPE_FOOTER = 2;

    private final LayoutInflater layoutInflater;
    private final HomeContract.Presenter parentPresenter;
    private final HomeContract.View parentView;
    /**
     * Shown above all timeline items; its size is the offset every item position is shifted by.
     */
    private final List<PendingLook> lookCreationPending = new ArrayList<>();
    private final String meId;
    private final Tracker tracker;

    TimelineAdapter(Context context, HomeContract.Presenter presenter,
                    HomeContract.View view, String meId,
                    Tracker tracker) {

        super();

        layoutInflater = LayoutInflater.from(context);
        parentPresenter = presenter;
        parentView = view;
        this.meId = meId;
        this.tracker = tracker;
    }

    private void bindFooterView(ViewHolder holder, int position) {
        TimelineFooterView footerView = (TimelineFooterView) holder.getView();
        footerView.bindView(position);
    }

    private void bindLookCreationPendingView(ViewHolder holder, int position) {
        LookCreationPendingView lookCreationPendingView = (LookCreationPendingView) holder.getView();
        lookCreationPendingView.bindView(lookCreationPending.get(position), parentView);
    }

    private void bindTimelineItemView(ViewHolder holder, int position) {
        TimelineItem item = items.get(position);
        TimelineItemView timelineItemView = (TimelineItemView) holder
                .getView();

        timelineItemView.bindView(meId, item, tracker);
    }

    /**
     * Adds items to the start of the underlying list backed in the adapter.
     */
    void addItems(List<TimelineItem> items) {
        // Inserting at index 0 puts the new batch before existing items in its own order; no
        // change notification is issued here, unlike the pending-look methods.
        this.items.addAll(0, items);
    }

    /**
     * Adds pending items to the underlying list backed in the adapter.
     */
    void addPendingLooks(List<PendingLook> pendingLooks) {
        // Replaces rather than appends, so passing the full pending list again does not create
        // duplicate rows.
        lookCreationPending.clear();
        lookCreationPending.addAll(pendingLooks);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so the count is never zero. Example: 2 pending and 3 items
        // give 7... no, 2 + 3 + 1 = 6 rows.
        return items.size() + 1 + lookCreationPending.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        if (position < lookCreationPending.size()) {
            viewType = VIEW_TYPE_LOOK_PENDING;
        } else {
            // Example with 2 pending and 3 items: positions 0–1 are pending, positions 2–4 become
            // item indexes 0–2, and position 5 is the footer.
            int positionInternal = position - lookCreationPending.size();

            if (positionInternal >= items.size()) {
                viewType = VIEW_TYPE_FOOTER;
            } else {
                viewType = VIEW_TYPE_ITEM;
            }
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_ITEM) {
            // Removes the pending offset so the position indexes items; position 3 with 2 pending
            // binds items.get(1).
            position -= lookCreationPending.size();
            bindTimelineItemView(holder, position);
        } else if (holder.getItemViewType() == VIEW_TYPE_FOOTER) {
            // The footer receives its raw adapter position, which is 0 only when both lists are
            // empty, so the spinner hides only then.
            bindFooterView(holder, position);
        } else if (holder.getItemViewType() == VIEW_TYPE_LOOK_PENDING) {
            // Pending rows come first, so their adapter position is already a valid index into the
            // pending list.
            bindLookCreationPendingView(holder, position);
        }
    }

    @Override
    public TimelineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TimelineAdapter.ViewHolder viewHolder;
        View layoutView;

        if (viewType == VIEW_TYPE_FOOTER) {
            layoutView = layoutInflater.inflate(R.layout.timeline_footer, parent, false);
            viewHolder = new ViewHolder(layoutView);
        } else if (viewType == VIEW_TYPE_LOOK_PENDING) {
            layoutView = layoutInflater.inflate(R.layout.view_look_pending, parent, false);
            viewHolder = new ViewHolder(layoutView);
        } else {
            // Any view type other than footer or pending falls through to a timeline item row,
            // which gets the parent view and presenter once at creation rather than on every bind.
            TimelineItemView timelineItemView = (TimelineItemView) layoutInflater
                    .inflate(R.layout.timeline_item, parent, false);
            timelineItemView.setParentView(parentView);
            timelineItemView.setParentPresenter(parentPresenter);
            viewHolder = new ViewHolder(timelineItemView);
        }

        return viewHolder;
    }

    /**
     * Removes pending look from the underlying list backed in the adapter.
     */
    void removePendingLook(PendingLook pendingLook) {
        // Removes the first entry equal to the argument; if none matches the list is unchanged but
        // the adapter is still refreshed.
        lookCreationPending.remove(pendingLook);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);
        }

        @VisibleForTesting
        View getView() {
            return itemView;
        }
    }


}
