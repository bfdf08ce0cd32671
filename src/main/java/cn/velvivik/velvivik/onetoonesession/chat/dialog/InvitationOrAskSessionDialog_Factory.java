/*
 * Builds InvitationOrAskSessionDialog instances for injection. Each get call creates a new dialog
 * with its no-argument constructor and runs the members injector on it, which sets the presenter
 * field before the dialog is returned. create is a static way to call the constructor.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvitationOrAskSessionDialog_Factory
    implements Factory<InvitationOrAskSessionDialog> {
  private final MembersInjector<InvitationOrAskSessionDialog>
      invitationOrAskSessionDialogMembersInjector;

  public InvitationOrAskSessionDialog_Factory(
      MembersInjector<InvitationOrAskSessionDialog> invitationOrAskSessionDialogMembersInjector) {
    // This check only runs when Java assertions are enabled; otherwise a null injector fails
    // later, inside get.
    assert invitationOrAskSessionDialogMembersInjector != null;
    this.invitationOrAskSessionDialogMembersInjector =
        invitationOrAskSessionDialogMembersInjector;
  }

  @Override
  public InvitationOrAskSessionDialog get() {
    return MembersInjectors.injectMembers(
        invitationOrAskSessionDialogMembersInjector, new InvitationOrAskSessionDialog());
  }

  public static Factory<InvitationOrAskSessionDialog> create(
      MembersInjector<InvitationOrAskSessionDialog> invitationOrAskSessionDialogMembersInjector) {
    return new InvitationOrAskSessionDialog_Factory(invitationOrAskSessionDialogMembersInjector);
  }
}
