/*
 * Feeds User items to a RecyclerView of suggestion rows. Each row is inflated as a UserItemView
 * and bound to its user and to the parent detail view, which the row calls when tapped. addUsers
 * appends results and clear empties the list, and each is followed by a full redraw.
 */
package cn.velvivik.velvivik.look.detail.autocomplete;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.look.detail.LookDetailContract;

import java.util.List;

public class UsernameListAdapter extends BaseRecyclerViewAdapter<User, UsernameListAdapter.ViewHolder> {
  private LayoutInflater layoutInflater;
  private final LookDetailContract.View parentView;

  UsernameListAdapter(Context context, LookDetailContract.View parentView) {
    layoutInflater = LayoutInflater.from(context);
    this.parentView = parentView;
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The layout's root must be a UserItemView or this cast throws; attachToRoot is false because
    // the RecyclerView adds the row itself.
    UserItemView view = (UserItemView)layoutInflater.inflate(R.layout.search_user_item_view, parent, false);

    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    User item = items.get(position);
    UserItemView view = (UserItemView)holder.itemView;
    view.bindView(item, parentView);
  }

  /**
   * Appends rather than replaces, so a caller that wants a fresh result set calls clear first.
   */
  public void addUsers(List<User> users) {
    items.addAll(users);
    notifyDataSetChanged();
  }

  public void clear() {
    items.clear();
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    // A null list and an empty list both report 0 rows.
    return items == null || items.isEmpty() ? 0 : items.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

}
