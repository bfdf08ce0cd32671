/*
 * Renders one trending look as a thumbnail tile and opens that look's detail screen when the tile
 * is tapped. An adapter calls bindView with the tab host and the look, and the view keeps both in
 * fields so the click handler can use them later. The image is loaded through Glide, and that load
 * is skipped when an equal look is bound again. ButterKnife fills the thumbnail field in
 * onFinishInflate, so bindView and clicks need the view to be inflated from a layout first.
 */
package cn.velvivik.velvivik.discovery;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.LookMedia;
import cn.velvivik.velvivik.home.TabContract;
import cn.velvivik.velvivik.look.detail.LookDetailFragment;

import com.bumptech.glide.Glide;

import java.util.List;

public class TrendingItemView extends FrameLayout {

  private TabContract.View tabContract;
  private Look look;

  @BindView(R.id.trending_look_thumbnail) AppCompatImageView trendingLookThumbnail;

  public TrendingItemView(Context context) {
    super(context);
  }

  public TrendingItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TrendingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void bindView(TabContract.View tabContract, Look look) {
    // The host is stored before the equality check, so the click handler uses the latest host even
    // when the image is not reloaded.
    this.tabContract = tabContract;
    // An equal look keeps the image already shown. The first bind always loads, because this.look
    // starts null and equals(null) is false under the equals contract.
    if (!look.equals(this.look)) {
      this.look = look;
      List<LookMedia> lookMedias = look.getLookMedias();
      // Only the first media item is shown. A look with no media starts no load and shows the
      // placeholder.
      if (!lookMedias.isEmpty()) {
        Glide.with(getContext())
            .load(lookMedias.get(0).getUrl())
            .centerCrop()
            .placeholder(R.drawable.ic_placeholder)
            .into(trendingLookThumbnail);
      } else {
        // Clearing first cancels any pending request from an earlier look, so a late result cannot
        // overwrite the placeholder.
        Glide.clear(trendingLookThumbnail);
        trendingLookThumbnail.setImageResource(R.drawable.ic_placeholder);
      }
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding waits until inflation has finished, because the child thumbnail exists only from
    // then on.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.trending_look_thumbnail)
  public void onThumbnailClick() {
    // Depends on bindView having run, since tabContract and look stay null until the first bind.
    tabContract.showFragmentWithBackStack(
        LookDetailFragment.newInstance(look.getUserId(), look, Constant.NO_MODE, "FROM_DISCOVER_TRENDING", null),
        LookDetailFragment.class.getName());
  }
}
