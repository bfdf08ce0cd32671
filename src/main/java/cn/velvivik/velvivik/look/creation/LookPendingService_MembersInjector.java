/*
 * Fills LookPendingService's three injected fields from providers, either all at once through
 * injectMembers or one at a time through the static inject methods. Each injection makes a fresh
 * get() on every provider involved, so what a field receives depends on that provider's own
 * scoping. create is the factory form of the constructor.
 */
package cn.velvivik.velvivik.look.creation;

import cn.velvivik.velvivik.core.answers.Tracker;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.DataStoreRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LookPendingService_MembersInjector implements MembersInjector<LookPendingService> {
    private final Provider<DataStoreRepository> storeRepositoryProvider;
    private final Provider<DataProvider> dataProvider;
    private final Provider<Tracker> trackerProvider;

    public LookPendingService_MembersInjector(
            Provider<DataStoreRepository> storeRepositoryProvider,
            Provider<DataProvider> dataProvider,
            Provider<Tracker> trackerProvider) {
        // These asserts only check for null when the JVM runs with assertions enabled; otherwise a
        // null provider is stored and shows up as a NullPointerException when injectMembers calls
        // get().
        assert storeRepositoryProvider != null;
        this.storeRepositoryProvider = storeRepositoryProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(LookPendingService instance) {
        // An explicit check, so injecting into null fails with this message rather than on the
        // first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.storeRepository = storeRepositoryProvider.get();
        instance.dataProvider = dataProvider.get();
        instance.tracker = trackerProvider.get();
    }

    public static MembersInjector<LookPendingService> create(
            Provider<DataStoreRepository> storeRepositoryProvider,
            Provider<DataProvider> dataProvider,
            Provider<Tracker> trackerProvider) {
        return new LookPendingService_MembersInjector(storeRepositoryProvider, dataProvider, trackerProvider);
    }

    public static void injectStoreRepository(LookPendingService instance,
            Provider<DataStoreRepository> storeRepositoryProvider) {
        instance.storeRepository = storeRepositoryProvider.get();
    }

    public static void injectDataProvider(LookPendingService instance,
            Provider<DataProvider> dataProvider) {
        instance.dataProvider = dataProvider.get();
    }

    public static void injectTracker(LookPendingService instance,
            Provider<Tracker> trackerProvider) {
        instance.tracker = trackerProvider.get();
    }
}
