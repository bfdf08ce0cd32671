/*
 * Builds GetNotifications instances on demand for Dagger. Each get call pulls a DataProvider, a
 * scheduler provider and a credential repository from their providers and constructs a new use
 * case. It then runs the members injector over that object before returning it. The static create
 * method is how the four providers are wired in.
 */
package cn.velvivik.velvivik.notifications.domain.usecase;

import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetNotifications_Factory implements Factory<GetNotifications> {

    /**
     * Applied to each newly built instance inside get, after the constructor has run.
     */
    private final MembersInjector<GetNotifications> getNotificationsMembersInjector;

    private final Provider<DataProvider> providerProvider;

    private final Provider<BaseSchedulerProvider> schedulerProvider;

    private final Provider<CredentialRepository> credentialRepositoryProvider;

    public GetNotifications_Factory(
            MembersInjector<GetNotifications> getNotificationsMembersInjector,
            Provider<DataProvider> providerProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<CredentialRepository> credentialRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, inside get.
        assert getNotificationsMembersInjector != null;
        this.getNotificationsMembersInjector = getNotificationsMembersInjector;
        assert providerProvider != null;
        this.providerProvider = providerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert credentialRepositoryProvider != null;
        this.credentialRepositoryProvider = credentialRepositoryProvider;
    }

    @Override
    public GetNotifications get() {
        // Construction comes first and member injection second, so injected members land on a
        // finished object. Each call builds a new GetNotifications, while its dependencies are
        // whatever the providers return.
        return MembersInjectors.injectMembers(
                getNotificationsMembersInjector,
                new GetNotifications(
                        providerProvider.get(),
                        schedulerProvider.get(),
                        credentialRepositoryProvider.get()));
    }

    /**
     * Same as calling the constructor, but the result is typed as Factory<GetNotifications>.
     */
    public static Factory<GetNotifications> create(
            MembersInjector<GetNotifications> getNotificationsMembersInjector,
            Provider<DataProvider> providerProvider,
            Provider<BaseSchedulerProvider> schedulerProvider,
            Provider<CredentialRepository> credentialRepositoryProvider) {
        return new GetNotifications_Factory(
                getNotificationsMembersInjector,
                providerProvider,
                schedulerProvider,
                credentialRepositoryProvider);
    }
}
