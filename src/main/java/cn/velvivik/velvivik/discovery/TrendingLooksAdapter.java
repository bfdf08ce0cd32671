/*
 * Feeds a list of looks into TrendingItemView rows. setItems records the tab host along with the
 * list, and onBindViewHolder passes both to each row. The host must therefore be set through this
 * overload before rows bind. Rows come from the trending_item layout, whose root must be a
 * TrendingItemView or the cast in onCreateViewHolder fails.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.home.TabContract;

import java.util.List;

class TrendingLooksAdapter extends BaseRecyclerViewAdapter<Look, TrendingLooksAdapter.ViewHolder> {

  private final LayoutInflater layoutInflater;
  private TabContract.View tabContract;

  TrendingLooksAdapter(Context context) {
    layoutInflater = LayoutInflater.from(context);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    // items is the list held by the base adapter.
    Look look = items.get(position);
    ((TrendingItemView) holder.itemView).bindView(tabContract, look);
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TrendingItemView itemView =
        (TrendingItemView) layoutInflater.inflate(R.layout.trending_item, parent, false);
    return new ViewHolder(itemView);
  }

  public void setItems(TabContract.View tabContract, List<Look> looks) {
    // The host is set before the base setItems so that any rebind it triggers already sees it.
    this.tabContract = tabContract;
    super.setItems(looks);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    ViewHolder(View itemView) {
      super(itemView);
    }
  }
}
