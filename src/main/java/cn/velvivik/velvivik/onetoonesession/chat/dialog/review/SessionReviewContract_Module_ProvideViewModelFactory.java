/*
 * Supplies a ViewModel by calling the module's provideViewModel on each get; a null return raises
 * a NullPointerException instead of reaching the caller. The static create method wraps the
 * constructor.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionReviewContract_Module_ProvideViewModelFactory implements Factory<ViewModel> {
  private final SessionReviewContract.Module module;

  public SessionReviewContract_Module_ProvideViewModelFactory(SessionReviewContract.Module module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewModel get() {  
    return Preconditions.checkNotNull(
        module.provideViewModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewModel> create(SessionReviewContract.Module module) {  
    return new SessionReviewContract_Module_ProvideViewModelFactory(module);
  }
}
