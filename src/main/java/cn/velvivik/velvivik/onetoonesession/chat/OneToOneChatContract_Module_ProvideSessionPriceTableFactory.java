/*
 * Dagger factory that supplies the session PriceTable from OneToOneChatContract.Module, calling
 * provideSessionPriceTable on each get. A null table throws NullPointerException instead of being
 * returned.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import cn.velvivik.velvivik.data.model.PriceTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneToOneChatContract_Module_ProvideSessionPriceTableFactory
        implements Factory<PriceTable> {
    private final OneToOneChatContract.Module module;

    public OneToOneChatContract_Module_ProvideSessionPriceTableFactory(
            OneToOneChatContract.Module module) {
        // Checked only when assertions are enabled; otherwise a null module fails at the first
        // get.
        assert module != null;
        this.module = module;
    }

    @Override
    public PriceTable get() {
        return Preconditions.checkNotNull(
                module.provideSessionPriceTable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PriceTable> create(OneToOneChatContract.Module module) {
        return new OneToOneChatContract_Module_ProvideSessionPriceTableFactory(module);
    }
}
