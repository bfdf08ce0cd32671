/*
 * Dagger member injector for LookEditorFragment: it holds one Provider per dependency and, in
 * injectMembers, gets a value from each and writes it straight into the fragment's package-visible
 * fields. Both DataStoreRepository fields are filled from a single provider by two separate get
 * calls, so whether they hold the same object depends on how that provider is scoped. The static
 * inject methods set one field each from a given provider and can be called on their own.
 */
package cn.velvivik.velvivik.look.editor;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataStoreRepository;
import cn.velvivik.velvivik.look.domain.usecase.CompressImage;
import cn.velvivik.velvivik.look.domain.usecase.GetFollowingsByStartingCharacters;
import cn.velvivik.velvivik.look.domain.usecase.GetHashtags;
import cn.velvivik.velvivik.look.domain.usecase.SavePicToStorage;
import cn.velvivik.velvivik.look.guidelines.ContentGuidelinesSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookEditorFragment_MembersInjector
    implements MembersInjector<LookEditorFragment> {
  /**
   * Providers are stored rather than values, so each injection asks for values at that time.
   */
  private final Provider<CompressImage> compressImageProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;
  /**
   * One provider serves both the storeRepository and dataStoreRepository fields.
   */
  private final Provider<DataStoreRepository> dataStoreRepositoryAndStoreRepositoryProvider;
  private final Provider<SavePicToStorage> savePicToStorageProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<GetHashtags> getHashtagsProvider;
  private final Provider<GetFollowingsByStartingCharacters> getFollowingsByStartingCharactersProvider;
  private final Provider<ContentGuidelinesSettings> contentGuidelinesSettingsProvider;

  public LookEditorFragment_MembersInjector(Provider<CompressImage> compressImageProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryAndStoreRepositoryProvider,
      Provider<SavePicToStorage> savePicToStorageProvider,
      Provider<Tracker> trackerProvider,
      Provider<GetHashtags> getHashtagsProvider,
      Provider<GetFollowingsByStartingCharacters> getFollowingsByStartingCharactersProvider,
      Provider<ContentGuidelinesSettings> contentGuidelinesSettingsProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, when injectMembers calls get on it.
    assert compressImageProvider != null;
    this.compressImageProvider = compressImageProvider;
    assert credentialRepositoryProvider != null;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    assert dataStoreRepositoryAndStoreRepositoryProvider != null;
    this.dataStoreRepositoryAndStoreRepositoryProvider =
        dataStoreRepositoryAndStoreRepositoryProvider;
    assert savePicToStorageProvider != null;
    this.savePicToStorageProvider = savePicToStorageProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert getHashtagsProvider != null;
    this.getHashtagsProvider = getHashtagsProvider;
    assert getFollowingsByStartingCharactersProvider != null;
    this.getFollowingsByStartingCharactersProvider =
        getFollowingsByStartingCharactersProvider;
    assert contentGuidelinesSettingsProvider != null;
    this.contentGuidelinesSettingsProvider = contentGuidelinesSettingsProvider;
  }

  /**
   * Factory with the same parameter order as the constructor, which it calls directly.
   */
  public static MembersInjector<LookEditorFragment> create(
      Provider<CompressImage> compressImageProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<DataStoreRepository> dataStoreRepositoryAndStoreRepositoryProvider,
      Provider<SavePicToStorage> savePicToStorageProvider,
      Provider<Tracker> trackerProvider,
      Provider<GetHashtags> getHashtagsProvider,
      Provider<GetFollowingsByStartingCharacters> getFollowingsByStartingCharactersProvider,
      Provider<ContentGuidelinesSettings> contentGuidelinesSettingsProvider) {
    return new LookEditorFragment_MembersInjector(
        compressImageProvider,
        credentialRepositoryProvider,
        dataStoreRepositoryAndStoreRepositoryProvider,
        savePicToStorageProvider,
        trackerProvider,
        getHashtagsProvider,
        getFollowingsByStartingCharactersProvider,
        contentGuidelinesSettingsProvider);
  }

  /**
   * Fills the fields in declaration order; a null fragment is rejected with a NullPointerException
   * before any provider is called.
   */
  @Override
  public void injectMembers(LookEditorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.compressImage = compressImageProvider.get();
    instance.credentialRepository = credentialRepositoryProvider.get();
    // get is called here and again for dataStoreRepository below, one call per field.
    instance.storeRepository = dataStoreRepositoryAndStoreRepositoryProvider.get();
    instance.savePicToStorage = savePicToStorageProvider.get();
    instance.tracker = trackerProvider.get();
    instance.getHashtags = getHashtagsProvider.get();
    instance.dataStoreRepository = dataStoreRepositoryAndStoreRepositoryProvider.get();
    instance.getFollowingsByStartingCharacters = getFollowingsByStartingCharactersProvider.get();
    instance.contentGuidelinesSettings = contentGuidelinesSettingsProvider.get();
  }

  /**
   * Each static helper calls get once on the given provider and sets the single matching field.
   */
  public static void injectCompressImage(LookEditorFragment instance,
      Provider<CompressImage> compressImageProvider) {
    instance.compressImage = compressImageProvider.get();
  }

  public static void injectCredentialRepository(LookEditorFragment instance,
      Provider<CredentialRepository> credentialRepositoryProvider) {
    instance.credentialRepository = credentialRepositoryProvider.get();
  }

  /**
   * Fills storeRepository from the provider passed in, which need not be the one shared with
   * dataStoreRepository.
   */
  public static void injectStoreRepository(LookEditorFragment instance,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    instance.storeRepository = dataStoreRepositoryProvider.get();
  }

  public static void injectSavePicToStorage(LookEditorFragment instance,
      Provider<SavePicToStorage> savePicToStorageProvider) {
    instance.savePicToStorage = savePicToStorageProvider.get();
  }

  public static void injectTracker(LookEditorFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectGetHashtags(LookEditorFragment instance,
      Provider<GetHashtags> getHashtagsProvider) {
    instance.getHashtags = getHashtagsProvider.get();
  }

  public static void injectDataStoreRepository(LookEditorFragment instance,
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    instance.dataStoreRepository = dataStoreRepositoryProvider.get();
  }

  public static void injectGetFollowingsByStartingCharacters(LookEditorFragment instance,
      Provider<GetFollowingsByStartingCharacters> getFollowingsByStartingCharactersProvider) {
    instance.getFollowingsByStartingCharacters = getFollowingsByStartingCharactersProvider.get();
  }

  public static void injectContentGuidelinesSettings(LookEditorFragment instance,
      Provider<ContentGuidelinesSettings> contentGuidelinesSettingsProvider) {
    instance.contentGuidelinesSettings = contentGuidelinesSettingsProvider.get();
  }
}
