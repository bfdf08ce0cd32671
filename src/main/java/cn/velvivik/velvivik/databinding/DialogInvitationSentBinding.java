/*
 * Fills the texts of the invitation sent dialog from two values: a user name and a flag saying
 * whether the invitation changes a duration. setUserName, setIsChangeDuration or setVariable store
 * a value, set its dirty bit and request a rebind. executeBindings then reads and clears the bits
 * and rebuilds only the affected strings from string resources. The user name ends up in the
 * HTML-styled message body, while the flag chooses between two titles and two cancel button
 * labels. The binding has no observable fields, so every update arrives through a setter.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.R;

public class DialogInvitationSentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.coco, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView btnBack;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView btnCancel;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView coco;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView messageContent;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView messageTitle;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView toolbarTitle;
    // variables
    @Nullable
    private java.lang.String mUserName;
    @Nullable
    private java.lang.Boolean mIsChangeDuration;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-refresh
     * bit 0x4.
     */
    private long mDirtyFlags = -1L;
    
    public DialogInvitationSentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Collects 8 views; only the ones found by lookup tag (slots 0 to 3) have their tag
        // cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnBack = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.btnCancel = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.btnCancel.setTag(null);
        this.coco = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageContent = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.messageContent.setTag(null);
        this.messageTitle = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.messageTitle.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.toolbarTitle = (android.support.v7.widget.AppCompatTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogInvitationSentBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInvitationSentBinding bind(@android.support.annotation.NonNull View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout is rejected before any binding is built.
        if (!"layout/dialog_invitation_sent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogInvitationSentBinding(bindingComponent, view);
    }

    public static DialogInvitationSentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInvitationSentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root has no container layout params until the caller
        // attaches it.
        return bind(inflater.inflate(R.layout.dialog_invitation_sent, null, false), bindingComponent);
    }

    public static DialogInvitationSentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInvitationSentBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogInvitationSentBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_invitation_sent, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is part of both masks used in executeBindings (0x5 and 0x6), so
                // every text is rebuilt.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 7 routes to setUserName and id 3 to setIsChangeDuration; unknown ids return false. A
     * value that is not a String or Boolean respectively throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 7 :
                setUserName((java.lang.String) variable);
                break;
            case 3 :
                setIsChangeDuration((java.lang.Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUserName(@Nullable java.lang.String UserName) {
        // Bit 0 (0x1) marks only the message body for rebuilding; the title and button keep their
        // text.
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getUserName() {
        return mUserName;
    }
    public void setIsChangeDuration(@Nullable java.lang.Boolean IsChangeDuration) {
        // Bit 1 (0x2) marks the title and cancel button; a null value is accepted and read as
        // false when binding.
        this.mIsChangeDuration = IsChangeDuration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsChangeDuration() {
        return mIsChangeDuration;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so values set while binding raise new bits and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals first, so the whole pass works from one consistent pair of
        // values.
        java.lang.String userName = mUserName;
        boolean isChangeDuration = false;
        java.lang.Boolean isChangeDuration1 = mIsChangeDuration;

        java.lang.String btnCancelAndroidStringCancelInvitationBtnCancelAndroidStringCancelOneToOne = null;
        java.lang.CharSequence messageContentAndroidStringChat1to1SentMessageMessageContentAndroidStringChat1to1SentMessageUserName = null;
        java.lang.String messageTitleAndroidStringChat1to1ChangeDurationSentMessageTitleAndroidStringChat1to1SentSender = null;

        // Mask 0x5 is user name bit 0 plus full-refresh bit 2. The name is a format argument of
        // chat_1to1Sent_message, and Html.fromHtml turns the formatted result into styled text, so
        // markup in the resource is rendered rather than shown.
        if ((dirtyFlags & 0x5L) != 0) {
            // read messageContent.getResources().getString(R.string.chat_1to1Sent_message, userName)
            messageContentAndroidStringChat1to1SentMessageMessageContentAndroidStringChat1to1SentMessageUserName = messageContent.getResources().getString(R.string.chat_1to1Sent_message, userName);
            // read Html.fromHtml(messageContent.getResources().getString(R.string.chat_1to1Sent_message, userName))
            messageContentAndroidStringChat1to1SentMessageMessageContentAndroidStringChat1to1SentMessageUserName = android.text.Html.fromHtml((java.lang.String) messageContentAndroidStringChat1to1SentMessageMessageContentAndroidStringChat1to1SentMessageUserName);
        }
        // Mask 0x6 is flag bit 1 plus full-refresh bit 2, so setting only the user name (flags
        // 0x1) skips this block. safeUnbox turns a null flag into false before the choice below.
        if ((dirtyFlags & 0x6L) != 0) {
                // read DynamicUtil.safeUnbox(isChangeDuration)
                isChangeDuration = android.databinding.DynamicUtil.safeUnbox(isChangeDuration1);
            if((dirtyFlags & 0x6L) != 0) {
                if(isChangeDuration) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read (DynamicUtil.safeUnbox(isChangeDuration)) ? (btnCancel.getResources().getString(R.string.cancel_one_to_one)) : (btnCancel.getResources().getString(R.string.cancel_invitation))
                btnCancelAndroidStringCancelInvitationBtnCancelAndroidStringCancelOneToOne = ((isChangeDuration) ? 
                    (btnCancel.getResources().getString(R.string.cancel_one_to_one)) : 
                    (btnCancel.getResources().getString(R.string.cancel_invitation)));
                // read (DynamicUtil.safeUnbox(isChangeDuration)) ? (messageTitle.getResources().getString(R.string.chat_1to1ChangeDurationSent)) : (messageTitle.getResources().getString(R.string.chat_1to1Sent_sender))
                messageTitleAndroidStringChat1to1ChangeDurationSentMessageTitleAndroidStringChat1to1SentSender = ((isChangeDuration) ? 
                    (messageTitle.getResources().getString(R.string.chat_1to1ChangeDurationSent)) : 
                    (messageTitle.getResources().getString(R.string.chat_1to1Sent_sender)));
        }
        // Example: setIsChangeDuration(true) gives flags 0x2, so the button shows
        // cancel_one_to_one and the title chat_1to1ChangeDurationSent while the body keeps its
        // last text; false or null picks cancel_invitation and chat_1to1Sent_sender.
        if ((dirtyFlags & 0x6L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, btnCancelAndroidStringCancelInvitationBtnCancelAndroidStringCancelOneToOne);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitle, messageTitleAndroidStringChat1to1ChangeDurationSentMessageTitleAndroidStringChat1to1SentSender);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The body is passed as a CharSequence so the styling produced by Html.fromHtml is
                // kept.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.messageContent, messageContentAndroidStringChat1to1SentMessageMessageContentAndroidStringChat1to1SentMessageUserName);
        }
    }
    // Dirty flags:
    /* flag bit 0 for UserName */
    /* flag bit 1 for IsChangeDuration */
}
