/*
 * Sets the activity's schedulerProvider field from the provider it holds. The field has package
 * visibility, which lets this class, in the same package, assign it directly.
 */
package cn.velvivik.velvivik.login.phonenumber;

import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryPickerActivity_MembersInjector
    implements MembersInjector<CountryPickerActivity> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public CountryPickerActivity_MembersInjector(Provider<BaseSchedulerProvider> schedulerProvider) {
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<CountryPickerActivity> create(
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new CountryPickerActivity_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(CountryPickerActivity instance) {
    // A null target is refused up front with a NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.schedulerProvider = schedulerProvider.get();
  }

  /**
   * Static variant that injects just this one field. Unlike injectMembers, it does not check for a
   * null instance.
   */
  public static void injectSchedulerProvider(
      CountryPickerActivity instance, Provider<BaseSchedulerProvider> schedulerProvider) {
    instance.schedulerProvider = schedulerProvider.get();
  }
}
