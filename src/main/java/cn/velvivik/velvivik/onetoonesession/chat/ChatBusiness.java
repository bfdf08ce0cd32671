/*
 * Turns chat events into calls on the chat view. An ask-for-another-duration message from the
 * friend opens a duration dialog, and the blocked call disables the chat view.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.onetoonesession.chat.dialog.InvitationOrAskSessionDialog;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatMessageModel;

public class ChatBusiness {
    private OneToOneChatContract.View view;

    public ChatBusiness(OneToOneChatContract.View view) {
        this.view = view;
    }

    public void processAskForAnother(Boolean isFromMe, User myFriend, ChatMessageModel chatMessageModel) {
        // Messages the current user sent are ignored. isFromMe is unboxed here, so a null value
        // throws NullPointerException.
        if (!isFromMe) {
            final String nameOfFriend = myFriend.getUsername();
            // The stored duration is an ordinal into DurationItem, matching how ChatUtils writes
            // it. A number outside the enum's range throws ArrayIndexOutOfBoundsException.
            InvitationOrAskSessionDialog.DurationItem durationItem = InvitationOrAskSessionDialog.DurationItem.values()[chatMessageModel.getDuration()];
            String reason = chatMessageModel.getReason();
            view.showAnotherDurationDialog(durationItem, nameOfFriend, reason);
        }
    }

    @Deprecated
    public void processBlockedSysCode() {
        view.disableChatView();
    }
}
