/*
 * Binds one chat row layout to a UserMessageItemViewModel. Setters and observable callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * recomputes only the groups they select: the view model's texts and visibilities, its text
 * colour, and its orientation, which picks the chat image size. Only the text colour and
 * orientation observables are watched, through slots 0 and 1. A click on the chat image reaches
 * _internalCallbackOnClick, which passes the view and the current image URL to the view model's
 * presenter.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel;
import cn.velvivik.velvivik.util.binding.DataBindingUtilKt;
import cn.velvivik.velvivik.util.binding.ObservableString;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

/**
 * Implements the generated click Listener so that the OnClickListener created with id 1 in the
 * constructor calls back into _internalCallbackOnClick.
 */
public class ChatObjectLeftItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null, because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a binding slot for views found by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 7 is the only view mapped by id, which is why layMessageContent alone gets no
        // setTag(null) in the constructor.
        sViewsWithIds.put(R.id.lay_message_content, 7);
    }
    // views
    @NonNull
    public final cn.velvivik.velvivik.widget.ProfilePhotoImageView imgChatImage;
    @NonNull
    public final cn.velvivik.velvivik.widget.ProfilePhotoImageView imgFriendAvatar;
    @NonNull
    public final android.widget.RelativeLayout layMessageContent;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMessageContent;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMessageTime;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvStylistLevel;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvStylistName;
    // variables
    @Nullable
    private UserMessageItemViewModel mViewModel;
    // OnClickListeners
    private final android.view.View.OnClickListener imageClickListener;
    @NonNull
    private final android.support.constraint.ConstraintLayout layRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ChatObjectLeftItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 reserves the two observable slots that executeBindings fills with
        // updateRegistration(0, ...) and updateRegistration(1, ...).
        super(bindingComponent, root, 2);
        // Eight slots, indices 0 to 7, matching the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imgChatImage = (cn.velvivik.velvivik.widget.ProfilePhotoImageView) bindings[5];
        // Clears the binding tag left on the view after lookup, as is done for each tagged view
        // below.
        this.imgChatImage.setTag(null);
        this.imgFriendAvatar = (cn.velvivik.velvivik.widget.ProfilePhotoImageView) bindings[1];
        this.imgFriendAvatar.setTag(null);
        this.layMessageContent = (android.widget.RelativeLayout) bindings[7];
        this.layRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layRoot.setTag(null);
        this.tvMessageContent = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.tvMessageContent.setTag(null);
        this.tvMessageTime = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.tvMessageTime.setTag(null);
        this.tvStylistLevel = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.tvStylistLevel.setTag(null);
        this.tvStylistName = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.tvStylistName.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        imageClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8, which falls inside the 0xc, 0xd and 0xe masks, so the first
        // executeBindings fills every view and attaches the click listener.
        invalidateAll();
    }

    @NonNull
    public static ChatObjectLeftItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatObjectLeftItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, so bind fails with a
        // RuntimeException on a view inflated from another layout.
        if (!"layout/chat_object_left_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatObjectLeftItemBinding(bindingComponent, view);
    }

    @NonNull
    public static ChatObjectLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatObjectLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.chat_object_left_item, null, false), bindingComponent);
    }

    @NonNull
    public static ChatObjectLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatObjectLeftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns a general ViewDataBinding, hence the cast.
        return (ChatObjectLeftItemBinding) DataBindingUtil.inflate(inflater, R.layout.chat_object_left_item, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every group in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some group still has to be rebound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 is the only variable this binding accepts, the same id setViewModel passes to
            // notifyPropertyChanged; any other id returns false.
            case 8 :
                // A value of another type fails here with a ClassCastException.
                setViewModel((UserMessageItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UserMessageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in the 0xc, 0xd and 0xe masks, so a new view model refreshes texts,
            // text colour and orientation, but not the click listener, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public UserMessageItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots in executeBindings: 0 is the text colour
        // and 1 is the orientation.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColor((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOrientation((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(android.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks a change. Bit 0x1 is inside 0xd but not 0xc or 0xe, so only
            // the text colour is reapplied.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrientation(android.databinding.ObservableBoolean ViewModelOrientation, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 is inside 0xe only, so an orientation change reapplies the image size alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes arriving during this pass set
            // fresh bits for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tvStylistLevelText = null;
        String viewModelSenderLevelGet = null;
        boolean viewModelMessageIsEmpty = false;
        boolean viewModelTimestampIsEmpty = false;
        boolean viewModelImageUrlIsEmpty = false;
        boolean viewModelSenderNameIsEmpty = false;
        boolean messageVisible = false;
        boolean timestampVisible = false;
        boolean imageVisible = false;
        boolean senderNameVisible = false;
        ObservableString viewModelImageUrl = null;
        ObservableString viewModelSenderName = null;
        ObservableString viewModelSenderLevel = null;
        ObservableString viewModelTimestamp = null;
        ObservableString viewModelMessage = null;
        ObservableString viewModelSenderProfileUrl = null;
        ObservableInt viewModelTextColor = null;
        int viewModelTextColorGet = 0;
        ObservableBoolean viewModelOrientation = null;
        boolean viewModelOrientationGet = false;
        float imgChatImageHeight = 0.0F;
        float imgChatImageWidth = 0.0F;
        UserMessageItemViewModel viewModel = mViewModel;

        // 0xf covers all four flags.
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for a new view model (0x4) or a full invalidate (0x8). The six ObservableString
            // fields are read but never registered, so a change inside one shows only after one of
            // these two flags is set.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        viewModelTimestamp = viewModel.getTimestamp();
                        viewModelSenderName = viewModel.getSenderName();
                        viewModelMessage = viewModel.getMessage();
                        viewModelImageUrl = viewModel.getImageUrl();
                        viewModelSenderProfileUrl = viewModel.getSenderProfileUrl();
                        viewModelSenderLevel = viewModel.getSenderLevel();
                    }

                    // A null observable leaves its IsEmpty flag false, so the matching view stays
                    // visible; for example, a null timestamp gives timestampVisible true.
                    if (viewModelTimestamp != null) {
                        viewModelTimestampIsEmpty = viewModelTimestamp.isEmpty();
                    }
                    if (viewModelSenderName != null) {
                        viewModelSenderNameIsEmpty = viewModelSenderName.isEmpty();
                    }
                    if (viewModelMessage != null) {
                        viewModelMessageIsEmpty = viewModelMessage.isEmpty();
                    }
                    if (viewModelImageUrl != null) {
                        viewModelImageUrlIsEmpty = viewModelImageUrl.isEmpty();
                    }
                    if (viewModelSenderLevel != null) {
                        viewModelSenderLevelGet = viewModelSenderLevel.get();
                    }

                    // a view is shown only when its text is not empty
                    timestampVisible = !viewModelTimestampIsEmpty;
                    senderNameVisible = !viewModelSenderNameIsEmpty;
                    messageVisible = !viewModelMessageIsEmpty;
                    imageVisible = !viewModelImageUrlIsEmpty;

                    // The sender level is passed as a format argument to the one-line style-level
                    // string and is null when the view model or its level is null.
                    tvStylistLevelText = tvStylistLevel.getResources().getString(R.string.timeline_user_style_level_one_line, viewModelSenderLevelGet);
            }

            // Runs for a text colour change (0x1), a new view model (0x4) or a full invalidate
            // (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            viewModelTextColor = viewModel.getTextColor();
                        }
                        // Points slot 0 at the current observable, so later colour changes reach
                        // onChangeViewModelTextColor; a null value leaves the slot empty.
                        updateRegistration(0, viewModelTextColor);

                        if (viewModelTextColor != null) {
                            // Stays 0 when no colour observable exists, and that 0 is what
                            // bindTextColor receives.
                            viewModelTextColorGet = viewModelTextColor.get();
                        }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            viewModelOrientation = viewModel.getOrientation();
                        }
                        // Same rewiring as slot 0, for the orientation observable.
                        updateRegistration(1, viewModelOrientation);

                        if (viewModelOrientation != null) {
                            viewModelOrientationGet = viewModelOrientation.get();
                        }

                        if ((dirtyFlags & 0xeL) != 0) {
                            if(viewModelOrientationGet) {
                                    dirtyFlags |= 0x20L | 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x10L | 0x40L;
                            }
                        }

                        // orientation swaps the longer and shorter side of the chat image
                        imgChatImageHeight = viewModelOrientationGet ? imgChatImage.getResources().getDimension(R.dimen.chat_image_longer) : imgChatImage.getResources().getDimension(R.dimen.chat_image_shoter);
                        imgChatImageWidth = viewModelOrientationGet ? imgChatImage.getResources().getDimension(R.dimen.chat_image_shoter) : imgChatImage.getResources().getDimension(R.dimen.chat_image_longer);
            }
        }
        // Sizes are written only when orientation, the view model or a full invalidate is flagged,
        // using the values computed above.
        if ((dirtyFlags & 0xeL) != 0) {
            ProfilePhotoImageView.setLayoutWidth(this.imgChatImage, imgChatImageWidth);
            ProfilePhotoImageView.setLayoutHeight(this.imgChatImage, imgChatImageHeight);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full invalidate, since the listener object never changes.
            this.imgChatImage.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.imgChatImage.setVisibility(DataBindingUtilKt.convertBooleanToVisibility(imageVisible));
            // The URLs passed here may be null when the view model is null.
            ProfilePhotoImageView.bindImageUrl(this.imgChatImage, viewModelImageUrl);
            ProfilePhotoImageView.bindImageUrlByAndroid(this.imgFriendAvatar, viewModelSenderProfileUrl);
            DataBindingUtilKt.bindEditText(this.tvMessageContent, viewModelMessage);
            this.tvMessageContent.setVisibility(DataBindingUtilKt.convertBooleanToVisibility(messageVisible));
            DataBindingUtilKt.bindEditText(this.tvMessageTime, viewModelTimestamp);
            this.tvMessageTime.setVisibility(DataBindingUtilKt.convertBooleanToVisibility(timestampVisible));
            TextViewBindingAdapter.setText(this.tvStylistLevel, tvStylistLevelText);
            DataBindingUtilKt.bindEditText(this.tvStylistName, viewModelSenderName);
            this.tvStylistName.setVisibility(DataBindingUtilKt.convertBooleanToVisibility(senderNameVisible));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Flag 0x1 alone lands here without touching the texts in the 0xc block.
            DataBindingUtilKt.bindTextColor(this.tvMessageContent, viewModelTextColorGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        UserMessageItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getPresenter()
        cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract.Presenter viewModelPresenter = null;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelPresenter = viewModel.getPresenter();

            if ((viewModelPresenter) != (null)) {
                ObservableString viewModelImageUrl = viewModel.getImageUrl();
                if (viewModelImageUrl != null) {
                    // Nothing is sent when the view model, its presenter or its image URL
                    // observable is null; otherwise the clicked view and the URL's current value
                    // go to the presenter.
                    viewModelPresenter.chatImageClicked(callbackArg_0, viewModelImageUrl.get());
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel.orientation
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
