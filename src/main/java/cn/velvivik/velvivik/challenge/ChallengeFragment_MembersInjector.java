/*
 * Injects ChallengeFragment's dependencies for Dagger. It holds a provider for the GetChallenge
 * use case, and injectMembers writes whatever that provider returns into the fragment's
 * package-visible getChallenge field.
 */
package cn.velvivik.velvivik.challenge;

import cn.velvivik.velvivik.challenge.domain.usecase.GetChallenge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeFragment_MembersInjector implements MembersInjector<ChallengeFragment> {
  private final Provider<GetChallenge> getChallengeProvider;

  public ChallengeFragment_MembersInjector(Provider<GetChallenge> getChallengeProvider) {
    // The assert is checked only when JVM assertions are enabled; otherwise a null provider fails
    // later, on the first call to get().
    assert getChallengeProvider != null;
    this.getChallengeProvider = getChallengeProvider;
  }

  public static MembersInjector<ChallengeFragment> create(
      Provider<GetChallenge> getChallengeProvider) {
    return new ChallengeFragment_MembersInjector(getChallengeProvider);
  }

  @Override
  public void injectMembers(ChallengeFragment instance) {
    // A null fragment is rejected with a descriptive message instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getChallenge = getChallengeProvider.get();
  }

  /**
   * A static form that sets this one field and skips the null check on the instance.
   */
  public static void injectGetChallenge(
      ChallengeFragment instance, Provider<GetChallenge> getChallengeProvider) {
    instance.getChallenge = getChallengeProvider.get();
  }
}
