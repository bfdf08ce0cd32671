/*
 * Dialog base whose show adds the fragment through its own transaction committed with
 * commitAllowingStateLoss, so showing it after the host has saved its state does not throw
 * IllegalStateException. It also defines the ActionType values that OnDialogButtonClickedListener
 * receives together with an Object parameter.
 */
package cn.velvivik.velvivik;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class BaseDialog extends DialogFragment {

    @Override
    public void show(final FragmentManager manager, final String tag) {
        final FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public enum ActionType {
        CANCEL,
        RESEND,
        ACCEPT,
        ASK_FOR_ANOTHER_DURATION,
        GIVE_1_TO_1_SESSION,
        REQUEST_1_TO_1_SESSION,
        FREE_CHAT,
        SEND,
        DECLINE,
        SUBMIT,
        INVITATION,
        LIKE,
        DISLIKE,
        REMOVE_ME, CANCEL_DIALOG
    }

    public interface OnDialogButtonClickedListener {
        void onSelectedOption(ActionType actionType, Object param);

        void onCancel();
    }

}
