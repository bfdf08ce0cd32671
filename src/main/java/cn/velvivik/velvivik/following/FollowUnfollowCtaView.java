/*
 * A compound button that shows a follow button, a following (unfollow) button or an apply button
 * for one user, and hands taps to a FollowingFollowCtaPresenter that bindView creates.
 * Construction injects the tracker, reads the layout attribute and inflates one of two layouts.
 * onFinishInflate then binds the three buttons, so bindView has to come after inflation. Taps call
 * the presenter's follow or unfollow. On success the presenter calls followed or unfollowed, which
 * log the event, swap the visible button, update the shared User and notify the optional listener.
 */
package cn.velvivik.velvivik.following;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;

import javax.inject.Inject;

public class FollowUnfollowCtaView extends FrameLayout
                                   implements FollowingFollowCtaContract.View {

  /**
   * Styleable value that picks the profile layout; any other value picks the list layout.
   */
  private static final int LOCATION_PROFILE = 0;

  @BindView(R.id.btn_follow) AppCompatButton followCta;

  @BindView(R.id.btn_unfollow) AppCompatButton followingCta;

  @BindView(R.id.btn_apply) AppCompatButton btnApply;

  FollowingFollowCtaContract.Presenter presenter;

  @Inject Tracker tracker;

  /**
   * Id of the acting user, sent with every follow and unfollow request and tracker event.
   */
  private String followerId;

  /**
   * The followed flag is changed in place after each confirmed follow or unfollow, so every holder
   * of this same object sees the new value.
   */
  private User user;

  private String source;

  /**
   * Optional; every callback to it is null-checked first.
   */
  FollowUnfollowListener followUnfollowListener;

  public FollowUnfollowCtaView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public FollowUnfollowCtaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Fills tracker from the application component, which followed and unfollowed need for
    // logging.
    VelviVikApp.get(getContext())
            .component()
            .inject(this);

    // The first styleable attribute selects the layout; the profile layout is the default
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FollowUnfollowCtaView);
    int location = a.getInteger(0, LOCATION_PROFILE);
    a.recycle();

    if (location == LOCATION_PROFILE) {
      inflate(getContext(), R.layout.btn_follow_unfollow_profile, this);
    } else {
      inflate(getContext(), R.layout.btn_follow_unfollow_list, this);
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The three button fields and their click handlers are bound here, once the children exist;
    // they are null before this.
    ButterKnife.bind(this);
  }

  @Override
  public boolean isFinishing() {
    // This view never reports itself as finishing.
    return false;
  }

  @Override
  public void setFollowUnfollowListener(FollowUnfollowListener followUnfollowListener) {
    this.followUnfollowListener = followUnfollowListener;
  }

  @Override
  public void setPresenter(FollowingFollowCtaContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void disconnect() {
    if (followUnfollowListener != null) {
      followUnfollowListener.disconnect();
    }
  }

  @OnClick(R.id.btn_follow)
  public void onFollowCtaClick() {
    // Needs bindView to have run first, since presenter and user are both null until then.
    presenter.follow(followerId, user.getUserId());
  }

  @Override
  public void followed() {
    // Reached only after the presenter gets a follow response without errors: it logs, shows the
    // following button, then marks the user followed.
    tracker.logFollow(followerId, user.getUserId(), source);
    setUnfollowState();
    user.setFollowed(true);

    if (followUnfollowListener != null) {
      followUnfollowListener.followed();
    }
  }

  @OnClick(R.id.btn_unfollow)
  public void onFollowingCtaClick() {
    presenter.unfollow(followerId, user.getUserId());
  }

  @Override
  public void unfollowed() {
    tracker.logUnfollow(followerId, user.getUserId(), source);
    setFollowState();
    user.setFollowed(false);

    if (followUnfollowListener != null) {
      followUnfollowListener.unfollowed();
    }
  }

  @Override
  public void setFollowState() {
    followingCta.setVisibility(GONE);
    followCta.setVisibility(VISIBLE);
    btnApply.setVisibility(INVISIBLE);
  }

  @Override
  public void setUnfollowState() {
    followCta.setVisibility(GONE);
    followingCta.setVisibility(VISIBLE);
    btnApply.setVisibility(INVISIBLE);
  }

  @Override
  public void showApplyStatusButton() {
    followCta.setVisibility(GONE);
    followingCta.setVisibility(GONE);
    btnApply.setVisibility(VISIBLE);
  }

  @Override
  public void hideApplyStatusButton() {
    followCta.setVisibility(GONE);
    followingCta.setVisibility(GONE);
    btnApply.setVisibility(INVISIBLE);
  }

  @OnClick(R.id.btn_apply)
  public void applyClicked() {
    presenter.apply();
  }

  @Override
  public void bindView(Unfollow unfollow, Follow follow, String followerId, User user, String source, String applyStatus) {
    this.followerId = followerId;
    this.user = user;
    this.source = source;
    presenter = new FollowingFollowCtaPresenter(unfollow, follow, this);
    if( TextUtils.isEmpty(applyStatus)){
      presenter.setState(user.isFollowed());
    } else {
      presenter.showApplyStatusButton(applyStatus);
    }
  }

  @Override
  public void bindView(Unfollow unfollow, Follow follow, String followerId, User user, String source, String applyStatus, String buttonText) {
    this.followerId = followerId;
    this.user = user;
    this.source = source;
    presenter = new FollowingFollowCtaPresenter(unfollow, follow, this);
    if( TextUtils.isEmpty(applyStatus)){
      presenter.setState(user.isFollowed());
    } else {
      presenter.showApplyStatusButton(applyStatus);
    }
    // Relabels only the following button, and only after the state has been set.
    followingCta.setText(buttonText);
  }

  /**
   * Host callbacks after a confirmed follow or unfollow, and on disconnect.
   */
  public interface FollowUnfollowListener {

    void followed();

    void disconnect();

    void unfollowed();
  }
}
