/*
 * Builds a new SessionReviewPresenter with its no-argument constructor on every get, then hands it
 * to the members injector so its injected fields are filled before it is returned. Nothing is
 * cached, so two get calls yield two distinct presenters, each injected separately.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog.review;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SessionReviewPresenter_Factory implements Factory<SessionReviewPresenter> {
  private final MembersInjector<SessionReviewPresenter> sessionReviewPresenterMembersInjector;

  public SessionReviewPresenter_Factory(MembersInjector<SessionReviewPresenter> sessionReviewPresenterMembersInjector) {  
    assert sessionReviewPresenterMembersInjector != null;
    this.sessionReviewPresenterMembersInjector = sessionReviewPresenterMembersInjector;
  }

  @Override
  public SessionReviewPresenter get() {  
    return MembersInjectors.injectMembers(sessionReviewPresenterMembersInjector, new SessionReviewPresenter());
  }

  public static Factory<SessionReviewPresenter> create(MembersInjector<SessionReviewPresenter> sessionReviewPresenterMembersInjector) {  
    return new SessionReviewPresenter_Factory(sessionReviewPresenterMembersInjector);
  }
}
