/*
 * Supplies the overview screen's View by returning whatever the module's provideView gives on each
 * get() call; the presenter's members injector puts this type into mView.
 */
package cn.velvivik.velvivik.credit.overview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditOverviewContract_Module_ProvideViewFactory implements Factory<CreditOverviewContract.View> {
  private final CreditOverviewContract.Module module;

  public CreditOverviewContract_Module_ProvideViewFactory(CreditOverviewContract.Module module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<CreditOverviewContract.View> create(CreditOverviewContract.Module module) {
    return new CreditOverviewContract_Module_ProvideViewFactory(module);
  }

  @Override
  public CreditOverviewContract.View get() {
    // Null is rejected with a NullPointerException because this provider is not declared nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
