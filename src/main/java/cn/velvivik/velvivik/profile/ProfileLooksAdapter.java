/*
 * Feeds a list of looks to a RecyclerView, inflating one profile_look_item per row and giving each
 * row its Look and the parent view. addItems appends to the inherited items list and creates it on
 * first use. clear empties the list. Both refresh the whole list rather than single rows.
 */
package cn.velvivik.velvivik.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Look;

import java.util.ArrayList;
import java.util.List;

class ProfileLooksAdapter extends BaseRecyclerViewAdapter<Look, ProfileLooksAdapter.ViewHolder> {

  private final LayoutInflater layoutInflater;
  private ProfileContract.View parentView;

  static class ViewHolder extends RecyclerView.ViewHolder {

    ViewHolder(View itemView) {
      super(itemView);
    }
  }

  ProfileLooksAdapter(ProfileContract.View parentView, Context context) {
    this.parentView = parentView;
    layoutInflater = LayoutInflater.from(context);
  }

  public void addItems(List<Look> look) {
    // The list is created even when the input is null or empty, so items is non-null after any
    // addItems call.
    if (items == null) {
      items = new ArrayList<>();
    }

    if (look == null || look.isEmpty()) {
      return;
    }
    
    items.addAll(look);
    notifyDataSetChanged();
  }

  public void clear() {
    if (items != null) {
      items.clear();
      notifyDataSetChanged();
    }
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Look look = items.get(position);
    // The cast assumes the root of profile_look_item is a ProfileLookItemView; any other root
    // throws ClassCastException here.
    ProfileLookItemView profileLookItemView = (ProfileLookItemView) holder.itemView;
    profileLookItemView.bindView(parentView, look);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself. parent is still passed so
    // the root's layout params are resolved against it.
    View view = layoutInflater.inflate(R.layout.profile_look_item, parent, false);
    return new ViewHolder(view);
  }
}
