/*
 * Runs follow and unfollow requests through their use cases and reports success back to the view,
 * which then switches its button. Each request keeps its subscriber so that unsubscribe can cancel
 * it. The presenter also decides whether the apply button shows, and apply opens an email chooser
 * with a prepared subject and body.
 */
package cn.velvivik.velvivik.following;

import android.content.Intent;
import android.support.annotation.VisibleForTesting;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;

import rx.Subscriber;

public class FollowingFollowCtaPresenter implements FollowingFollowCtaContract.Presenter {

  private final Unfollow unfollow;
  private final Follow follow;
  private final FollowingFollowCtaContract.View view;

  /**
   * Only the latest request of each kind is kept; a newer request replaces the reference without
   * cancelling the older one.
   */
  private Subscriber<Unfollow.ResponseValues> unfollowSub;
  private Subscriber<Follow.ResponseValues> followSub;

  FollowingFollowCtaPresenter(Unfollow unfollow, Follow follow,
                              FollowingFollowCtaContract.View view){
    this.unfollow = unfollow;
    this.follow = follow;
    this.view = view;
  }

  @Override
  public void subscribe() {

  }

  @Override
  public void unsubscribe() {
    if(unfollowSub != null){
      unfollowSub.unsubscribe();
    }

    if(followSub != null){
      followSub.unsubscribe();
    }
  }

  @Override
  public void setState(boolean isFollowed) {
    if(isFollowed){
      view.setUnfollowState();
    } else {
      view.setFollowState();
    }
  }

  @Override
  public void follow(String followerId, String userId) {
    Follow.RequestValues values = new Follow.RequestValues(followerId, userId);

    followSub = new SubscriberContextAware<Follow.ResponseValues>(view) {
      @Override
      public void onSuccess(Follow.ResponseValues responseValues) {
        handleFollowResponse(responseValues);
      }
    };

    follow.execute(values, followSub);
  }

  @VisibleForTesting
  void handleFollowResponse(Follow.ResponseValues responseValues) {
    // A response with errors leaves the view unchanged, and no error is shown here.
    if(responseValues.errors == null){
      view.followed();
    }
  }

  @VisibleForTesting
  void handleUnfollowResponse(Unfollow.ResponseValues responseValues) {
    if(responseValues.getErrors() == null){
      view.unfollowed();
    }
  }

  @Override
  public void unfollow(String followerId, String userId) {
    Unfollow.RequestValues values = new Unfollow.RequestValues(followerId, userId);

    unfollowSub = new SubscriberContextAware<Unfollow.ResponseValues>(view) {
      @Override
      public void onSuccess(Unfollow.ResponseValues responseValues) {
        handleUnfollowResponse(responseValues);
      }
    };

    unfollow.execute(values, unfollowSub);
  }

  @Override
  public void showApplyStatusButton(String applyStatus) {
    // The apply button shows only when applyStatus equals the no-status string resource; any other
    // value hides all three buttons.
    if(view.getContext().getString(R.string.model_non_status).equals(applyStatus)){
      view.showApplyStatusButton();
    } else {
      view.hideApplyStatusButton();
    }
  }

  @Override
  public void apply() {
    Intent intent = new Intent(Intent.ACTION_SEND);

    intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@app.example"});

    intent.putExtra(Intent.EXTRA_SUBJECT, view.getContext().getString(R.string.apply_user_status_title));

    intent.putExtra(Intent.EXTRA_TEXT, view.getContext().getString(R.string.apply_user_status_content));

    // This MIME type limits the chooser to email apps.
    intent.setType("message/rfc822");

    // The chooser lets the user pick the email client, and it is started from the view's context.
    view.getContext().startActivity(Intent.createChooser(intent, "Choose an Email client :"));
  }
}
