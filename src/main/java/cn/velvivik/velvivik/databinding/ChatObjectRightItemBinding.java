/*
 * Binds one chat message row to a UserMessageItemViewModel: it holds the row's views, observes
 * three fields of the view model, and copies text, visibility, text colour, an image URL and image
 * size into those views. A new view model, a change in one of the three observed fields, or a full
 * invalidation each ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and refreshes only the views whose bit group is set. Two click callbacks
 * send taps on the failure icon and on the chat image to the view model's presenter, reading the
 * view model at the moment of the tap. Instances come from the static inflate and bind methods,
 * which require the layout's root tag.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.BR;
import cn.velvivik.velvivik.R;

public class ChatObjectRightItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so this stays null and is passed that way to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no binding expression; only the
     * message container is listed, in slot 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_message_content, 5);
    }

    // views
    @NonNull
    public final cn.velvivik.velvivik.widget.ProfilePhotoImageView imgChatImage;
    /**
     * Failure icon: its visibility follows isSendingFailed, and a tap on it runs callback 1.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imgMessageFail;
    /**
     * Reached by id through slot 5 only; no binding expression updates it.
     */
    @NonNull
    public final android.widget.LinearLayout layMessageContent;
    /**
     * Root ConstraintLayout, binding slot 0.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Gets the message text, its visibility and the text colour.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMessageContent;
    /**
     * Gets the timestamp text and its visibility.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMessageTime;
    // variables
    @Nullable
    private cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel mViewModel;
    // listeners
    private android.databinding.generated.callback.OnClickListener mCallback2;
    /**
     * Both callbacks report back to _internalCallbackOnClick with their source id: 2 for the chat
     * image and 1 for the failure icon.
     */
    private android.databinding.generated.callback.OnClickListener mCallback1;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * The 3 passed to super is the number of observable field slots (0 to 2) shared by
     * onFieldChange and updateRegistration; the 6 passed to mapBindings is the number of binding
     * slots, with slot 0 the root.
     */
    public ChatObjectRightItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgChatImage = (cn.velvivik.velvivik.widget.ProfilePhotoImageView) bindings[3];
        // Views mapped through binding tags have that tag cleared once mapped; layMessageContent,
        // found by id, keeps its tag.
        this.imgChatImage.setTag(null);
        this.imgMessageFail = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.imgMessageFail.setTag(null);
        this.layMessageContent = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessageContent = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.tvMessageContent.setTag(null);
        this.tvMessageTime = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.tvMessageTime.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit so that the first executeBindings fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every group mask that executeBindings
                // tests (0x19, 0x18, 0x1a, 0x1c), so this one bit refreshes all views and also
                // re-attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 8 is the variable id this binding answers to, the same id it passes to
            // notifyPropertyChanged; any other id returns false and changes nothing, and an object
            // of another type for id 8 fails the cast.
            case 8 :
                setViewModel((cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Accepts null; the next pass then treats every field as absent and registers null for all
     * three observed slots.
     */
    public void setViewModel(@Nullable cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 marks the view model itself as replaced; it sits in every group mask, so every
            // view refreshes on the next pass.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that variable 8 changed, then schedules the rebind
        // rather than running it at once.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0
        // isSendingFailed, 1 textColor, 2 orientation; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSendingFailed((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTextColor((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelOrientation((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSendingFailed(android.databinding.ObservableBoolean ViewModelIsSendingFailed, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all), which ObservableBoolean.set raises, sets bit
            // 0x1; returning true makes the base class schedule a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(android.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 feeds only the text colour group, mask 0x1a.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrientation(android.databinding.ObservableBoolean ViewModelOrientation, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 feeds only the image size group, mask 0x1c.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits: 0x1 isSendingFailed, 0x2 textColor, 0x4 orientation, 0x8 view model, 0x10 full
     * invalidation. Each block reads only what its mask needs; for example a textColor change sets
     * just 0x2, so only the 0x1a block reads the colour and only bindTextColor runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelIsSendingFailedGet = false;
        cn.velvivik.velvivik.util.binding.ObservableString ViewModelTimestamp = null;
        android.databinding.ObservableInt ViewModelTextColor = null;
        android.databinding.ObservableBoolean ViewModelOrientation = null;
        float androidxDimenIdMidGet = 0;
        float androidxDimenIdMidGet1 = 0;
        int viewModelTextColorGet = 0;
        cn.velvivik.velvivik.util.binding.ObservableString viewModelMessage = null;
        cn.velvivik.velvivik.util.binding.ObservableString viewModelImageUrl = null;
        boolean viewModelOrientationGet = false;
        boolean ViewModelTimestampIsEmpty = false;
        boolean ViewModelTimestampIsEmpty1 = false;
        android.databinding.ObservableBoolean ViewModelIsSendingFailed = null;
        boolean ViewModelMessageIsEmpty = false;
        boolean ViewModelMessageIsEmpty1 = false;
        boolean ViewModelImageUrlIsEmpty = false;
        boolean ViewModelImageUrlIsEmpty1 = false;
        // Read once into a local, so every block in this pass works from the same view model even
        // if setViewModel runs meanwhile.
        cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel viewModel = mViewModel;

        // 0x1f covers all five bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x19L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isSendingFailed
                        ViewModelIsSendingFailed = viewModel.isSendingFailed();
                    }
                    // Runs even when the field is null, so the slot-0 observer moves from the old
                    // view model's field to the new one, or is dropped.
                    updateRegistration(0, ViewModelIsSendingFailed);


                    if (ViewModelIsSendingFailed != null) {
                        // read viewModel.isSendingFailed.get()
                        ViewModelIsSendingFailedGet = ViewModelIsSendingFailed.get();
                    }
            }
            // The three string fields are not registered as observed, so they refresh only when
            // the view model is replaced or everything is invalidated.
            if (((dirtyFlags & 0x18L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.timestamp
                        ViewModelTimestamp = viewModel.getTimestamp();
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }


                    // A null string counts as non-empty, so its view is passed true below, the
                    // same as a string with text.
                    ViewModelTimestampIsEmpty = false;
                    // read ViewModel.timestamp.isEmpty()
                    if (ViewModelTimestamp != null) {
                        ViewModelTimestampIsEmpty = ViewModelTimestamp.isEmpty();
                    }


                    ViewModelMessageIsEmpty = false;
                    // read ViewModel.message.isEmpty()
                    if (viewModelMessage != null) {
                        ViewModelMessageIsEmpty = viewModelMessage.isEmpty();
                    }


                    ViewModelImageUrlIsEmpty = false;
                    // read ViewModel.imageUrl.isEmpty()
                    if (viewModelImageUrl != null) {
                        ViewModelImageUrlIsEmpty = viewModelImageUrl.isEmpty();
                    }


                    // read (ViewModel.timestamp.isEmpty()) ? View.GONE : View.VISIBLE
                    ViewModelTimestampIsEmpty1 = ViewModelTimestampIsEmpty ? false : true;
                    // read (ViewModel.message.isEmpty()) ? View.GONE : View.VISIBLE
                    ViewModelMessageIsEmpty1 = ViewModelMessageIsEmpty ? false : true;
                    // read (ViewModel.imageUrl.isEmpty()) ? View.GONE : View.VISIBLE
                    ViewModelImageUrlIsEmpty1 = ViewModelImageUrlIsEmpty ? false : true;
            }
            if (((dirtyFlags & 0x1aL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        ViewModelTextColor = viewModel.getTextColor();
                    }
                    // With no view model or no textColor field, the colour stays 0.
                    updateRegistration(1, ViewModelTextColor);


                    if (ViewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = ViewModelTextColor.get();
                    }
            }
            // Orientation decides which of two dimensions goes to width and which to height: true
            // gives width chat_image_shoter and height chat_image_longer, false gives the reverse,
            // and a missing orientation field counts as false.
            if (((dirtyFlags & 0x1cL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.orientation
                        ViewModelOrientation = viewModel.getOrientation();
                    }
                    updateRegistration(2, ViewModelOrientation);


                    if (ViewModelOrientation != null) {
                        // read viewModel.orientation.get()
                        viewModelOrientationGet = ViewModelOrientation.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelOrientationGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModelOrientationGet ? @dimen/chat_image_longer : @dimen/chat_image_shoter
                    androidxDimenIdMidGet = ((viewModelOrientationGet) ? (imgChatImage.getResources().getDimension(R.dimen.chat_image_longer)) : (imgChatImage.getResources().getDimension(R.dimen.chat_image_shoter)));
                    // read viewModelOrientationGet ? @dimen/chat_image_shoter : @dimen/chat_image_longer
                    androidxDimenIdMidGet1 = ((viewModelOrientationGet) ? (imgChatImage.getResources().getDimension(R.dimen.chat_image_shoter)) : (imgChatImage.getResources().getDimension(R.dimen.chat_image_longer)));
            }
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgChatImage.setOnClickListener(mCallback2);
            this.imgMessageFail.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // androidxDimenIdMidGet1 holds the width and androidxDimenIdMidGet the height, both
            // chosen in the 0x1c block above.
            cn.velvivik.velvivik.widget.ProfilePhotoImageView.setLayoutWidth(this.imgChatImage, androidxDimenIdMidGet1);
            cn.velvivik.velvivik.widget.ProfilePhotoImageView.setLayoutHeight(this.imgChatImage, androidxDimenIdMidGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Each view gets the inverted isEmpty flag, so its visibility follows whether its
            // string has content; bindImageUrl receives the observable itself, not its value.
            this.imgChatImage.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(ViewModelImageUrlIsEmpty1));
            cn.velvivik.velvivik.widget.ProfilePhotoImageView.bindImageUrl(this.imgChatImage, viewModelImageUrl);
            cn.velvivik.velvivik.util.binding.DataBindingUtilKt.bindEditText(this.tvMessageContent, viewModelMessage);
            this.tvMessageContent.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(ViewModelMessageIsEmpty1));
            cn.velvivik.velvivik.util.binding.DataBindingUtilKt.bindEditText(this.tvMessageTime, ViewModelTimestamp);
            this.tvMessageTime.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(ViewModelTimestampIsEmpty1));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Refreshed on a failure-flag change (0x1), a new view model or a full invalidation.
            this.imgMessageFail.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(ViewModelIsSendingFailedGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A missing textColor field passes 0 here.
            cn.velvivik.velvivik.util.binding.DataBindingUtilKt.bindTextColor(this.tvMessageContent, viewModelTextColorGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback was built with: 1 for the failure icon, 2 for the
        // chat image.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // ViewModel.presenter != null
                boolean ViewModelPresenterJavaLangObjectNull = false;
                // viewModel.presenter
                cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract.Presenter viewModelPresenter = null;



                // The view model is read at tap time; if it or its presenter is null, the tap does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelJavaLangObjectNull1 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull1) {


                        viewModelPresenter = viewModel.getPresenter();

                        ViewModelPresenterJavaLangObjectNull = (viewModelPresenter) != (null);
                        if (ViewModelPresenterJavaLangObjectNull) {


                            // The presenter receives the tapped view and the whole message view
                            // model.
                            viewModelPresenter.showMessageFailDialog(callbackArg_0, viewModel);
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.velvivik.velvivik.onetoonesession.chat.model.UserMessageItemViewModel viewModel = mViewModel;
                // viewModel.imageUrl != null
                boolean viewModelImageUrlJavaLangObjectNull = false;
                // viewModel.imageUrl
                cn.velvivik.velvivik.util.binding.ObservableString viewModelImageUrl = null;
                // ViewModel.presenter != null
                boolean ViewModelPresenterJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel.presenter
                cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract.Presenter viewModelPresenter = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelJavaLangObjectNull1 = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull1) {


                        viewModelPresenter = viewModel.getPresenter();

                        ViewModelPresenterJavaLangObjectNull = (viewModelPresenter) != (null);
                        if (ViewModelPresenterJavaLangObjectNull) {

                            // Also needs a non-null imageUrl field; the presenter gets the field's
                            // current value, not the observable.
                            viewModelImageUrl = viewModel.getImageUrl();

                            viewModelImageUrlJavaLangObjectNull = (viewModelImageUrl) != (null);
                            if (viewModelImageUrlJavaLangObjectNull) {


                                viewModelPresenter.chatImageClicked(callbackArg_0, viewModelImageUrl.get());
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @NonNull
    public static ChatObjectRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, as do the other overloads that take none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatObjectRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the layout can be attached to root; the cast assumes
        // this layout maps to this binding class.
        return (ChatObjectRightItemBinding) DataBindingUtil.inflate(inflater, R.layout.chat_object_right_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatObjectRightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatObjectRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied,
        // then binds the result.
        return bind(inflater.inflate(R.layout.chat_object_right_item, null, false), bindingComponent);
    }
    @NonNull
    public static ChatObjectRightItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatObjectRightItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, or none, throws instead of
        // binding.
        if (!"layout/chat_object_right_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatObjectRightItemBinding(bindingComponent, view);
    }
}
