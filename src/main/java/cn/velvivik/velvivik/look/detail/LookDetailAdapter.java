/*
 * Adapts a look's detail screen to a RecyclerView. Position 0 is the author header, position 1 is
 * the look itself, and each later position is one advice from the inherited items list. While the
 * loading flag is set, a loading footer row is added at the end. Advice rows are created with the
 * parent presenter and view attached, and they are rebound to a new Advice on each bind.
 */
package cn.velvivik.velvivik.look.detail;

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
import cn.velvivik.velvivik.widget.UserInfoHeaderView;

class LookDetailAdapter extends BaseRecyclerViewAdapter<Advice, LookDetailAdapter.ViewHolder> {

  /**
   * getItemViewType returns positions 0 and 1 unchanged, so these two header constants must equal
   * their positions.
   */
  private static final int USER_HEADER = 0;
  private static final int LOOK_DETAIL_HEADER = 1;
  private static final int ITEM = 3;
  private static final int LOADER_FOOTER = 2;
  /**
   * This evaluates to 2, the number of header rows: the advice at adapter position p is items[p -
   * 2].
   */
  static final int EXTRA_ITEM_COUNT = new int[]{USER_HEADER, LOOK_DETAIL_HEADER}.length;
  private CredentialRepository credentialRepository;
  private final LayoutInflater layoutInflater;
  private final LookDetailContract.Presenter parentPresenter;
  private final LookDetailContract.View parentView;
  private Look look;
  private User user;
  private boolean loading;

  LookDetailAdapter(CredentialRepository credentialRepository,
      LookDetailContract.Presenter parentPresenter, LookDetailContract.View parentView, Look look,
      User user) {
    this.credentialRepository = credentialRepository;
    layoutInflater = LayoutInflater.from(parentView.getContext());
    this.parentPresenter = parentPresenter;
    this.parentView = parentView;
    this.look = look;
    this.user = user;
  }

  private boolean isLastPosition(int position) {
    return position == getItemCount() - 1;
  }

  /**
   * For example, 5 advices while loading gives 5 + 2 + 1 = 8 rows, with the footer at position 7.
   */
  @Override
  public int getItemCount() {
    return super.getItemCount() + EXTRA_ITEM_COUNT + (loading ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    if (position > 1) {
      // The footer type applies only to the last row, and only while loading.
      if (loading && isLastPosition(position)) {
        return LOADER_FOOTER;
      }
      return ITEM;
    }
    return position;
  }

  /**
   * Returns the index into items, not the adapter position; a caller scrolling to it must add
   * EXTRA_ITEM_COUNT. It returns -1 when the id is absent or items is null.
   */
  public int getMentionAdvicePosition(String adviceId) {
    if (items != null) {
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).getAdviceId().equals(adviceId)) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * No notify is sent here, so the footer row goes away only at the next change notification.
   */
  void loaded() {
    loading = false;
  }

  public void loading() {
    loading = true;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(LookDetailAdapter.ViewHolder holder, int position) {
    if (position == USER_HEADER) {
      ((UserInfoHeaderView) holder.itemView).bindView(user, parentView);
    } else if (position == LOOK_DETAIL_HEADER) {
      ((LookDetailView) holder.itemView).bindView(credentialRepository.getUserId(), parentView,
          look);
    } else if (!loading || !isLastPosition(position)) {
      Advice advice = items.get(position - EXTRA_ITEM_COUNT);
      ((AdviceItemView) holder.itemView).bindView(credentialRepository, advice);
    }
  }

  @Override
  public LookDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LookDetailAdapter.ViewHolder holder = null;
    if (viewType == USER_HEADER) {
      holder = new LookDetailAdapter.ViewHolder(
          layoutInflater.inflate(R.layout.user_info_header_new, parent, false));
    } else if (viewType == LOOK_DETAIL_HEADER) {
      holder = new LookDetailAdapter.ViewHolder(
          layoutInflater.inflate(R.layout.view_look_detail, parent, false));
    } else if (viewType == LOADER_FOOTER) {
      holder = new LookDetailAdapter.ViewHolder(
          layoutInflater.inflate(R.layout.view_loading_footer, parent, false));
    } else if (viewType == ITEM) {
      // The parent presenter and view are set once, at creation, and stay with the view as it is
      // recycled across advices.
      AdviceItemView view = (AdviceItemView) layoutInflater.inflate(R.layout.advice_item, parent,
          false);
      view.setParentPresenter(parentPresenter);
      view.setParentView(parentView);
      holder = new LookDetailAdapter.ViewHolder(view);
    }
    return holder;
  }

  /**
   * Both setters refresh the whole list, because the headers depend on the look and the user.
   */
  public void setLook(Look look) {
    this.look = look;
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
