/*
 * RecyclerView adapter listing users, each shown in a FollowingItemView with follow and unfollow
 * actions, plus a trailing footer row. Items come from BaseRecyclerViewAdapter. addMoreItems
 * appends pages and addPageInfo records whether another page exists, which decides whether the
 * footer row is counted. Positions below items.size() are users; the one after them is the footer.
 */
package cn.velvivik.velvivik.following;

import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.home.TimelineFooterView;

import java.util.List;

class FollowingAdapter extends BaseRecyclerViewAdapter<User, FollowingAdapter.ViewHolder> {

  static final int VIEW_TYPE_ITEM = 1;

  static final int VIEW_TYPE_FOOTER = 2;

  private final String source;

  private final LayoutInflater layoutInflater;

  private final Unfollow unfollow;

  private final Follow follow;

  private final String myId;

  private final FollowingContract.View view;

  private PageInfo pageInfo;

  FollowingAdapter(String source, LayoutInflater layoutInflater, Unfollow unfollow, Follow follow,
                   String myId, FollowingContract.View view) {
    this.source = source;
    this.layoutInflater = layoutInflater;
    this.unfollow = unfollow;
    this.follow = follow;
    this.myId = myId;
    this.view = view;
  }

  @Override
  public int getItemCount() {
    // A footer row is counted while paging is unknown or more pages remain. With 20 users and
    // hasNextPage true the count is 21, and position 20 is the footer.
    if (pageInfo == null || pageInfo.hasNextPage()) {
      return items.size() + 1;
    }
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Any position at or past the user count is treated as the footer.
    return position < items.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_FOOTER;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    if (holder.getItemViewType() == VIEW_TYPE_ITEM) {
      ((FollowingItemView) holder.itemView).bindView(source, unfollow, follow, items.get(position),
              myId, view);
    } else if (holder.getItemViewType() == VIEW_TYPE_FOOTER) {
      // The footer receives its own position.
      bindFooterView(holder, position);
    }
  }

  private void bindFooterView(ViewHolder holder, int position) {
    ((TimelineFooterView) holder.getView()).bindView(position);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    ViewHolder viewHolder;

    if (viewType == VIEW_TYPE_FOOTER) {
      View view = layoutInflater.inflate(R.layout.timeline_footer,
              parent, false);

      viewHolder = new ViewHolder(view);
    } else {
      FollowingItemView followingItemView = (FollowingItemView) layoutInflater
              .inflate(R.layout.following_item_view, parent, false);

      viewHolder = new ViewHolder(followingItemView);
    }

    return viewHolder;
  }

  /**
   * Null or empty pages are skipped without a refresh; otherwise the whole list is redrawn.
   */
  public void addMoreItems(List<User> users) {
    if (users != null && !users.isEmpty()) {
      items.addAll(users);
      notifyDataSetChanged();
    }
  }

  public void addPageInfo(PageInfo pageInfo) {
    // Does not notify; the new page state takes effect at the next refresh, such as the one
    // addMoreItems triggers.
    this.pageInfo = pageInfo;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    ViewHolder(
            View itemView) {
      super(itemView);
    }

    @VisibleForTesting
    View getView() {
      return itemView;
    }
  }
}
