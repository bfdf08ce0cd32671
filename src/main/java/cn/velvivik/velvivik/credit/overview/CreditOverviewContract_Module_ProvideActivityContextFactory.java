/*
 * Supplies the BaseActivity<?> for the credit overview screen by asking the contract's module for
 * it on every get() call. It is the type the overview navigator's members injector reads into
 * mContext.
 */
package cn.velvivik.velvivik.credit.overview;

import cn.velvivik.velvivik.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditOverviewContract_Module_ProvideActivityContextFactory implements Factory<BaseActivity<?>> {
  private final CreditOverviewContract.Module module;

  public CreditOverviewContract_Module_ProvideActivityContextFactory(CreditOverviewContract.Module module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<BaseActivity<?>> create(CreditOverviewContract.Module module) {
    return new CreditOverviewContract_Module_ProvideActivityContextFactory(module);
  }

  @Override
  public BaseActivity<?> get() {
    // A null from the module becomes a NullPointerException here rather than a null handed to a
    // caller.
    return Preconditions.checkNotNull(
        module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
