/*
 * Shows the trending section, a title above a horizontally scrolling row of look thumbnails. Every
 * constructor creates the adapter, so it exists before onFinishInflate binds the views, configures
 * the list and attaches it. After inflation, both the title and the list are hidden. bindView
 * reveals them once the adapter reports at least one item. A bind with no looks leaves them as
 * they were.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.widget.HorizontalSpacingItemDecoration;

import java.util.List;

/**
 *  Trending feed view in Discovery view.
 */
public class TrendingView extends LinearLayout {

  @BindView(R.id.trending_title) AppCompatTextView trendingTitle;
  @BindView(R.id.trending_list) RecyclerView trendingList;
  @BindDimen(R.dimen.recyclerview_item_spacing) int spacing;

  private TrendingLooksAdapter trendingLooksadapter;

  public TrendingView(Context context) {
    super(context);
    init();
  }

  public TrendingView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TrendingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Runs from each constructor because onFinishInflate calls setAdapter on this instance later.
   */
  private void init() {
    trendingLooksadapter = new TrendingLooksAdapter(getContext());
  }

  /**
   * Binds trending looks data to the view.
   *
   * @param looks Trending looks.
   */
  public void bindView(TabContract.View tabContract, List<Look> looks) {
    trendingLooksadapter.setItems(tabContract, looks);
    // Counts after setItems, so the check reflects the new list; for example, zero looks keep the
    // section hidden.
    if (trendingLooksadapter.getItemCount() > 0) {
      trendingTitle.setVisibility(VISIBLE);
      trendingList.setVisibility(VISIBLE);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);

    LinearLayoutManager layoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    trendingList.setLayoutManager(layoutManager);

    // Lets the list skip resizing itself when its contents change.
    trendingList.setHasFixedSize(true);
    // spacing is filled by ButterKnife.bind above, so the decoration must be added after it.
    trendingList.addItemDecoration(new HorizontalSpacingItemDecoration(spacing));
    trendingList.setAdapter(trendingLooksadapter);
    // Stays hidden until bindView receives a non-empty list.
    trendingTitle.setVisibility(GONE);
    trendingList.setVisibility(GONE);
  }
}
