/*
 * Fills the Tracker field of FollowUnfollowCtaView from a provider, taking a new provider value on
 * each injection.
 */
package cn.velvivik.velvivik.following;

import cn.velvivik.velvivik.core.answers.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowUnfollowCtaView_MembersInjector
    implements MembersInjector<FollowUnfollowCtaView> {
  private final Provider<Tracker> trackerProvider;

  public FollowUnfollowCtaView_MembersInjector(Provider<Tracker> trackerProvider) {
    // This check runs only when assertions are enabled.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<FollowUnfollowCtaView> create(Provider<Tracker> trackerProvider) {
    return new FollowUnfollowCtaView_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(FollowUnfollowCtaView instance) {
    // A null target fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
  }

  /**
   * Static form of the same injection, without the null check.
   */
  public static void injectTracker(FollowUnfollowCtaView instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
