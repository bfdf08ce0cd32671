/*
 * Dagger factory for the current user, taken from the module's provideUserMe on each get. A null
 * result throws NullPointerException.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import cn.velvivik.velvivik.data.model.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneToOneChatContract_Module_ProvideUserMeFactory implements Factory<User> {
    private final OneToOneChatContract.Module module;

    public OneToOneChatContract_Module_ProvideUserMeFactory(OneToOneChatContract.Module module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public User get() {
        // Calls provideUserMe, not provideUserFriend, although both factories return the same User
        // type.
        return Preconditions.checkNotNull(
                module.provideUserMe(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<User> create(OneToOneChatContract.Module module) {
        return new OneToOneChatContract_Module_ProvideUserMeFactory(module);
    }
}
