/*
 * Dagger factory for the chat Presenter. Each get pulls a OneToOneChatPresenter from its provider
 * and passes it to the module's providePresenter. It returns the result typed as the Presenter
 * contract, and a null result throws NullPointerException.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OneToOneChatContract_Module_ProvidePresenterFactory implements Factory<OneToOneChatContract.Presenter> {

    private final OneToOneChatContract.Module module;

    private final Provider<OneToOneChatPresenter> presenterProvider;

    public OneToOneChatContract_Module_ProvidePresenterFactory(
            OneToOneChatContract.Module module,
            Provider<OneToOneChatPresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null argument fails later, inside
        // get.
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public OneToOneChatContract.Presenter get() {
        // The concrete presenter is fetched first, and the module decides which object is exposed
        // under the contract type.
        return Preconditions.checkNotNull(
                module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OneToOneChatContract.Presenter> create(
            OneToOneChatContract.Module module,
            Provider<OneToOneChatPresenter> presenterProvider) {
        return new OneToOneChatContract_Module_ProvidePresenterFactory(module, presenterProvider);
    }
}
