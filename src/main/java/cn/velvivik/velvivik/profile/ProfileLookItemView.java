/*
 * Shows one look as a square thumbnail in a grid and forwards taps to the profile view. After
 * inflation it binds its image view and sizes it to a third of the screen width. bindView stores
 * the parent view and loads the look's first media URL with Glide, or a placeholder when the look
 * has no media. onItemClick depends on bindView having run first, since parentView and look start
 * out null.
 */
package cn.velvivik.velvivik.profile;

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
import cn.velvivik.velvivik.util.DeviceManager;

import com.bumptech.glide.Glide;

import java.util.List;

public class ProfileLookItemView extends FrameLayout {

  @BindView(R.id.profile_look_thumbnail)
  AppCompatImageView profileLookThumbnail;

  private int imageSize;
  private Look look;
  private ProfileContract.View parentView;

  public ProfileLookItemView(Context context) {
    super(context);
  }

  public ProfileLookItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ProfileLookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void bindView(ProfileContract.View parentView, Look look) {
    this.parentView = parentView;
    
    // Binding an equal look again skips the image reload, which saves work when a recycled row
    // gets the same item. The first bind always loads because this.look starts null.
    if (!look.equals(this.look)) {
      this.look = look;
      List<LookMedia> lookMedias = look.getLookMedias();
      // A look with no media shows the placeholder.
      if (!lookMedias.isEmpty()) {
        String thumbnailUrl = lookMedias.get(0).getUrl();
        Glide.with(getContext())
            .load(thumbnailUrl)
            .centerCrop()
            .thumbnail(Constant.THUMBNAIL_RATIO)
            .placeholder(R.drawable.ic_placeholder)
            .into(profileLookThumbnail);
      } else {
        // Clearing first cancels any pending Glide load for this view, so an earlier look's image
        // cannot arrive later and replace the placeholder.
        Glide.clear(profileLookThumbnail);
        profileLookThumbnail.setImageResource(R.drawable.ic_placeholder);
      }
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);

    int screenWidth = DeviceManager.getScreenWidth(getContext());
    // Integer division: a 1080-pixel-wide screen gives 360-pixel squares, and any remainder pixels
    // are dropped.
    imageSize = screenWidth / 3;
    profileLookThumbnail.getLayoutParams().width = imageSize;
    profileLookThumbnail.getLayoutParams().height = imageSize;
  }

  @OnClick(R.id.profile_look_thumbnail)
  public void onItemClick() {
    parentView.displayLookDetailScreen(look);
  }
}
