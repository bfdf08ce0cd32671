/*
 * Builds a GiveOrRequestSessionDialog with its no-argument constructor and then runs the members
 * injector on it, so each get returns a new dialog whose presenter is already set. The static
 * create method wraps a members injector in a new factory.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GiveOrRequestSessionDialog_Factory implements Factory<GiveOrRequestSessionDialog> {
  private final MembersInjector<GiveOrRequestSessionDialog> giveOrRequestSessionDialogMembersInjector;

  public GiveOrRequestSessionDialog_Factory(MembersInjector<GiveOrRequestSessionDialog> giveOrRequestSessionDialogMembersInjector) {
    // Checked only when Java assertions are enabled.
    assert giveOrRequestSessionDialogMembersInjector != null;
    this.giveOrRequestSessionDialogMembersInjector = giveOrRequestSessionDialogMembersInjector;
  }

  @Override
  public GiveOrRequestSessionDialog get() {
    // Injection runs after construction, so the constructor itself cannot use the presenter.
    return MembersInjectors.injectMembers(
        giveOrRequestSessionDialogMembersInjector, new GiveOrRequestSessionDialog());
  }

  public static Factory<GiveOrRequestSessionDialog> create(MembersInjector<GiveOrRequestSessionDialog> giveOrRequestSessionDialogMembersInjector) {
    return new GiveOrRequestSessionDialog_Factory(giveOrRequestSessionDialogMembersInjector);
  }
}
