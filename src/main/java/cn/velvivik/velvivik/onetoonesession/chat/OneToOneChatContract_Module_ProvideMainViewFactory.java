/*
 * Dagger factory that hands out the chat View from OneToOneChatContract.Module. Each get calls
 * provideMainView again, and a null result throws NullPointerException with the given message.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneToOneChatContract_Module_ProvideMainViewFactory implements Factory<OneToOneChatContract.View> {
    private final OneToOneChatContract.Module module;

    public OneToOneChatContract_Module_ProvideMainViewFactory(OneToOneChatContract.Module module) {
        // Checked only when assertions are enabled; otherwise a null module fails later, at the
        // first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public OneToOneChatContract.View get() {
        return Preconditions.checkNotNull(
                module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OneToOneChatContract.View> create(OneToOneChatContract.Module module) {
        return new OneToOneChatContract_Module_ProvideMainViewFactory(module);
    }
}
