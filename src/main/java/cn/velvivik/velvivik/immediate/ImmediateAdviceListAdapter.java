/*
 * Adapts a list of Advice items into ImmediateAdviceListItemView rows. Each row is wired to the
 * list's presenter and view and bound with the credential repository. While loading, the count
 * includes one extra trailing position that has no advice behind it, and binding that position is
 * skipped. clean, loading and setUser refresh the whole list, while loaded only clears the flag.
 */
package cn.velvivik.velvivik.immediate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.User;

/**
 * Adapter for immediate advice list.
 */

class ImmediateAdviceListAdapter
    extends BaseRecyclerViewAdapter<Advice, ImmediateAdviceListAdapter.ViewHolder> {

    /**
     * While true, the adapter reports one extra position past the last advice.
     */
    private boolean loading;

    private final CredentialRepository credentialRepository;
    private final LayoutInflater layoutInflater;
    private final ImmediateAdviceListContract.Presenter parentPresenter;
    private final ImmediateAdviceListContract.View parentView;
    private User user;

    /**
     * The only view type this adapter creates.
     */
    private static final int ITEM = 3;

    ImmediateAdviceListAdapter(CredentialRepository credentialRepository,
                               ImmediateAdviceListContract.Presenter parentPresenter,
                               ImmediateAdviceListContract.View parentView,
                               User user) {

        this.credentialRepository = credentialRepository;
        this.layoutInflater = LayoutInflater.from(parentView.getContext());
        this.parentPresenter = parentPresenter;
        this.parentView = parentView;
        this.user = user;
    }

    /**
     * For example, with 5 advices while loading the count is 6, so position 5 is the last one.
     */
    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Clears all the advices in the list.
     */
    public void clean() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds the trailing loading position to the base count.
        return loading ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position, including the loading slot, uses the same row type, so the loading slot
        // gets an ordinary row that is left unbound.
        return ITEM;
    }

    /**
     * Sets this adapter as loaded.
     */
    void loaded() {
        // No notify here, so the extra slot disappears only at the next data change notification.
        loading = false;
    }

    /**
     * Sets this adapter as loading.
     */
    public void loading() {
        loading = true;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // the extra position while loading has no advice to bind
        if (!loading || !isLastPosition(position)) {

            // Safe to index here because the loading slot, the only position beyond items, was
            // excluded above.
            Advice advice = items.get(position);

            ImmediateAdviceListItemView itemView = (ImmediateAdviceListItemView) holder.itemView;
            itemView.bindView(credentialRepository, advice);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;

        // Any other view type leaves the holder null.
        if (viewType == ITEM) {
            ImmediateAdviceListItemView itemView
                = (ImmediateAdviceListItemView) layoutInflater.inflate(
                    R.layout.immediate_advice_list_item, parent, false);

            // Each row gets the list's presenter and view when it is created, not each time it is
            // bound.
            itemView.setParentPresenter(parentPresenter);
            itemView.setParentView(parentView);

            viewHolder = new ViewHolder(itemView);
        }

        return viewHolder;
    }

    /**
     * Sets the user.
     *
     * @param user The user.
     */
    public void setUser(User user) {
        this.user = user;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
