/*
 * Supplies Moshi by calling DataModule.provideMoshi on every get(). No instance is kept here, and
 * a null result throws NullPointerException with the given message.
 */
package cn.velvivik.velvivik.core.dagger.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final DataModule module;

  public DataModule_ProvideMoshiFactory(DataModule module) {
    // This assert is checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Moshi get() {  
    return Preconditions.checkNotNull(
        module.provideMoshi(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Moshi> create(DataModule module) {  
    return new DataModule_ProvideMoshiFactory(module);
  }
}
