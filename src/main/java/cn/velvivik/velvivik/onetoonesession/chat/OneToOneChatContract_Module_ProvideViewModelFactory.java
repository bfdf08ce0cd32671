/*
 * Dagger factory that supplies the ChatViewModel from OneToOneChatContract.Module. Each get calls
 * provideViewModel, and a null result throws NullPointerException.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneToOneChatContract_Module_ProvideViewModelFactory implements Factory<ChatViewModel> {
    private final OneToOneChatContract.Module module;

    public OneToOneChatContract_Module_ProvideViewModelFactory(OneToOneChatContract.Module module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChatViewModel get() {
        // Whether repeated get calls share one view model depends on what provideViewModel
        // returns.
        return Preconditions.checkNotNull(
                module.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChatViewModel> create(OneToOneChatContract.Module module) {
        return new OneToOneChatContract_Module_ProvideViewModelFactory(module);
    }
}
