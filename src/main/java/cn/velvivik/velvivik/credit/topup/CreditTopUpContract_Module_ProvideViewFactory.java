/*
 * Supplies the top-up screen's View by delegating each get call to the module's provideView, and
 * rejects a null result.
 */
package cn.velvivik.velvivik.credit.topup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditTopUpContract_Module_ProvideViewFactory
    implements Factory<CreditTopUpContract.View> {
  private final CreditTopUpContract.Module module;

  public CreditTopUpContract_Module_ProvideViewFactory(CreditTopUpContract.Module module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<CreditTopUpContract.View> create(CreditTopUpContract.Module module) {
    return new CreditTopUpContract_Module_ProvideViewFactory(module);
  }

  /**
   * The module is called anew on every get, and checkNotNull throws if it returns null.
   */
  @Override
  public CreditTopUpContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
