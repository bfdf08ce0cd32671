/*
 * Supplies the top-up screen's activity as a BaseActivity<?> by calling the module's
 * provideActivityContext on every get. This is the type that CreditTopUpNavigator_MembersInjector
 * asks for to fill the navigator's mContext field.
 */
package cn.velvivik.velvivik.credit.topup;

import cn.velvivik.velvivik.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditTopUpContract_Module_ProvideActivityContextFactory
    implements Factory<BaseActivity<?>> {
  private final CreditTopUpContract.Module module;

  public CreditTopUpContract_Module_ProvideActivityContextFactory(
      CreditTopUpContract.Module module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<BaseActivity<?>> create(CreditTopUpContract.Module module) {
    return new CreditTopUpContract_Module_ProvideActivityContextFactory(module);
  }

  /**
   * A null activity from the module makes checkNotNull throw with the message shown, instead of
   * returning null.
   */
  @Override
  public BaseActivity<?> get() {
    return Preconditions.checkNotNull(
        module.provideActivityContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
