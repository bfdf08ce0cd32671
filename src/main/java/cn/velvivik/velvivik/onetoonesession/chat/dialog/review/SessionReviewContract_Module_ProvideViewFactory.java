/*
 * Supplies the review screen's View by calling the module's provideView on every get, and rejects
 * a null result with a NullPointerException. The static create method builds the same factory as
 * the constructor.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionReviewContract_Module_ProvideViewFactory implements Factory<SessionReviewContract.View> {
  private final SessionReviewContract.Module module;

  public SessionReviewContract_Module_ProvideViewFactory(SessionReviewContract.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionReviewContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionReviewContract.View> create(SessionReviewContract.Module module) {  
    return new SessionReviewContract_Module_ProvideViewFactory(module);
  }
}
