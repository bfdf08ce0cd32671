/*
 * Adapts a list of advice to rows in a recycler view, using one row type. While loading, the count
 * includes one extra trailing position beyond the items, and onBindViewHolder leaves that position
 * unbound. Each row gets the parent presenter and view when it is created, and the advice and
 * credential repository when it is bound.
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
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.User;

class ImmediateAdviceRequestAdapter extends BaseRecyclerViewAdapter<Advice, ImmediateAdviceRequestAdapter.ViewHolder> {
  /**
   * The only view type this adapter reports; onCreateViewHolder returns null for any other type.
   */
  private static final int ITEM = 3;

  private final LayoutInflater layoutInflater;
  private final CredentialRepository credentialRepository;
  private final AdviceRequestContract.Presenter parentPresenter;
  private final AdviceRequestContract.View parentView;

  private Look look;
  private User user;
  private boolean loading;

  ImmediateAdviceRequestAdapter(CredentialRepository credentialRepository,
      AdviceRequestContract.Presenter parentPresenter,
      AdviceRequestContract.View parentView,
      Look look,
      User user) {
    this.credentialRepository = credentialRepository;
    this.layoutInflater = LayoutInflater.from(parentView.getContext());
    this.parentPresenter = parentPresenter;
    this.parentView = parentView;
    this.look = look;
    this.user = user;
  }


  private boolean isLastPosition(int position) {
    return position == getItemCount() - 1;
  }

  @Override public int getItemCount() {
    int size = super.getItemCount();
    // With 5 items and loading set, 6 positions are reported; the last one, index 5, has no item.
    return loading ? size + 1 : size;
  }

  @Override public int getItemViewType(int position) {
    return ITEM;
  }

  void loaded() {
    // Does not notify, so the extra position disappears only at the next change notification.
    loading = false;
  }

  public void loading() {
    loading = true;
    notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    // Skips the extra loading position, where items.get would read past the end of the list.
    if (!loading || !isLastPosition(position)) {
      Advice advice = items.get(position);
      ((ImmediateAdviceItemView) holder.itemView).bindView(credentialRepository, advice);
    }
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewHolder viewHolder = null;
    if (viewType == ITEM) {
      ImmediateAdviceItemView view = (ImmediateAdviceItemView) layoutInflater.inflate(
          R.layout.immediate_advice_item, parent, false);
      view.setParentPresenter(parentPresenter);
      view.setParentView(parentView);
      viewHolder = new ViewHolder(view);
    }
    return viewHolder;
  }

  public void setLook(Look look) {
    this.look = look;
    // Binding never reads look or user, so setting them only triggers a full redraw.
    notifyDataSetChanged();
  }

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
