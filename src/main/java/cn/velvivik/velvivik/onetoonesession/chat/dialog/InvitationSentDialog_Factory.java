/*
 * Supplies InvitationSentDialog instances. get creates a new dialog with its no-argument
 * constructor and runs the members injector on it, which sets the friend and presenter fields
 * before the instance is returned. create is a static way to call the constructor.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvitationSentDialog_Factory implements Factory<InvitationSentDialog> {
  private final MembersInjector<InvitationSentDialog> invitationSentDialogMembersInjector;

  public InvitationSentDialog_Factory(
      MembersInjector<InvitationSentDialog> invitationSentDialogMembersInjector) {
    // Only checked when Java assertions are enabled; otherwise a null injector surfaces inside
    // get.
    assert invitationSentDialogMembersInjector != null;
    this.invitationSentDialogMembersInjector = invitationSentDialogMembersInjector;
  }

  @Override
  public InvitationSentDialog get() {
    return MembersInjectors.injectMembers(
        invitationSentDialogMembersInjector, new InvitationSentDialog());
  }

  public static Factory<InvitationSentDialog> create(
      MembersInjector<InvitationSentDialog> invitationSentDialogMembersInjector) {
    return new InvitationSentDialog_Factory(invitationSentDialogMembersInjector);
  }
}
