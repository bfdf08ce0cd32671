/*
 * Keeps the views of the chat review dialog layout in step with a review ViewModel and a
 * SessionReviewContract.Presenter. Callers get an instance from bind or inflate, then supply the
 * two variables through setPresenter, setViewModel or setVariable. Each setter stores its value,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those
 * bits and updates only the views whose inputs changed: the like and dislike buttons from the
 * presenter, the name, level text and photo from the view model, and the level badge from the view
 * model's observable badge. A later change to that badge comes back through onFieldChange, which
 * marks only the badge bit so the next pass redraws just the badge.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.R;

public class DialogChatReviewBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id rather than by lookup
        // tag; here slots 7 to 11 of the 12 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.userLevel, 11);
    }
    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView btnBack;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.AppCompatTextView userLevelLabel;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.AppCompatImageView dislikeButton;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.AppCompatImageView likeButton;
    @android.support.annotation.NonNull
    public final android.view.View separator;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView toolbarTitle;
    @android.support.annotation.NonNull
    public final cn.velvivik.velvivik.widget.ProfilePhotoImageView userImage;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout userLevel;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView userLevelBadge;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView username;
    // variables
    @Nullable
    private cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract.Presenter mPresenter;
    @Nullable
    private cn.velvivik.velvivik.onetoonesession.chat.dialog.review.ViewModel mViewModel;
    /**
     * Reused across rebinds, so the like button keeps one Runnable instance whose target presenter
     * is swapped by setValue.
     */
    private RunnableImpl1 mPresenterOnLikeClickedJavaLangRunnable;
    private RunnableImpl mPresenterOnDislikeClickedJavaLangRunnable;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;
    
    public DialogChatReviewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The last argument reserves one observable slot, which executeBindings fills through
        // updateRegistration(0, ...) with the badge.
        super(bindingComponent, root, 1);
        // Collects the 12 views of the layout into an array indexed by slot; each cast below
        // expects the view type declared for that slot and throws ClassCastException otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnBack = (android.support.v7.widget.AppCompatImageView) bindings[8];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Views found by lookup tag have the tag cleared once captured; views found by id, such as
        // btnBack and toolbar, are left as they are.
        this.rootLayout.setTag(null);
        this.userLevelLabel = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.userLevelLabel.setTag(null);
        this.dislikeButton = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.dislikeButton.setTag(null);
        this.likeButton = (android.support.v7.widget.AppCompatImageView) bindings[6];
        this.likeButton.setTag(null);
        this.separator = (android.view.View) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.toolbarTitle = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.userImage = (cn.velvivik.velvivik.widget.ProfilePhotoImageView) bindings[1];
        this.userImage.setTag(null);
        this.userLevel = (android.widget.LinearLayout) bindings[11];
        this.userLevelBadge = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.userLevelBadge.setTag(null);
        this.username = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.username.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view even if no variable has been
        // set yet.
        invalidateAll();
    }

    public static DialogChatReviewBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChatReviewBinding bind(@android.support.annotation.NonNull View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout is rejected, so a binding is never attached
        // to another layout's views.
        if (!"layout/dialog_chat_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChatReviewBinding(bindingComponent, view);
    }

    public static DialogChatReviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChatReviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no container layout params until the caller
        // attaches it.
        return bind(inflater.inflate(R.layout.dialog_chat_review, null, false), bindingComponent);
    }

    public static DialogChatReviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChatReviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The data binding library creates the binding and the result is cast; attachToRoot has
        // the usual LayoutInflater meaning.
        return (DialogChatReviewBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_chat_review, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is part of every mask tested in executeBindings (0xa, 0xd and 0xc),
                // so it forces all three groups of views to rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id: 4 goes to setPresenter and 8 to setViewModel; any other id
     * returns false and changes nothing. A value of the wrong type for a known id throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 4 :
                setPresenter((cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract.Presenter) variable);
                break;
            case 8 :
                setViewModel((cn.velvivik.velvivik.onetoonesession.chat.dialog.review.ViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract.Presenter Presenter) {
        // The field is written before the flag, so the pass that sees bit 1 (0x2) also sees the
        // new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the presenter property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract.Presenter getPresenter() {
        return mPresenter;
    }
    public void setViewModel(@Nullable cn.velvivik.velvivik.onetoonesession.chat.dialog.review.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) makes executeBindings reread every view model value, including
            // re-registering the badge observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public cn.velvivik.velvivik.onetoonesession.chat.dialog.review.ViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and holds the view model's userBadge ObservableInt.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserBadge((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserBadge(android.databinding.ObservableInt ViewModelUserBadge, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 (0x1) and returns true so the base class schedules a rebind;
            // any other field id returns false and nothing is redrawn.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Snapshot and clear happen under one lock, so a setter running during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract.Presenter presenter = mPresenter;
        java.lang.String viewModelUserLevelGet = null;
        android.databinding.ObservableInt viewModelUserBadge = null;
        int viewModelUserBadgeGet = 0;
        cn.velvivik.velvivik.util.binding.ObservableString viewModelUserLevel = null;
        cn.velvivik.velvivik.util.binding.ObservableString viewModelUserName = null;
        RunnableImpl PresenterOnDislikeClicked = null;
        java.lang.String viewModelUserLevelGetJavaLangString = null;
        java.lang.String viewModelUserNameGet = null;
        cn.velvivik.velvivik.util.binding.ObservableString viewModelUserImageUrl = null;
        RunnableImpl1 PresenterOnLikeClicked = null;
        cn.velvivik.velvivik.onetoonesession.chat.dialog.review.ViewModel viewModel = mViewModel;

        // Mask 0xa is presenter bit 1 plus full-refresh bit 3. For example, after only
        // setPresenter the flags are 0x2, so this block runs while the 0xd and 0xc blocks are
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null presenter both click runnables stay null, and null is what
                // bindOnClick receives below.
                if (presenter != null) {
                    // read presenter::onDislikeClicked()
                    if (mPresenterOnDislikeClickedJavaLangRunnable == null) {
                        mPresenterOnDislikeClickedJavaLangRunnable = new RunnableImpl();
                    }
                    // setValue hands back the cached runnable itself once it holds a non-null
                    // presenter.
                    PresenterOnDislikeClicked = mPresenterOnDislikeClickedJavaLangRunnable.setValue(presenter);

                    // read presenter::onLikeClicked()
                    if (mPresenterOnLikeClickedJavaLangRunnable == null) {
                        mPresenterOnLikeClickedJavaLangRunnable = new RunnableImpl1();
                    }
                    PresenterOnLikeClicked = mPresenterOnLikeClickedJavaLangRunnable.setValue(presenter);
                }
        }

        // Mask 0xd covers badge bit 0, view model bit 2 and full-refresh bit 3; a badge change
        // alone (0x1) reaches only this block and the badge image update below.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.userBadge
                    viewModelUserBadge = viewModel.getUserBadge();
                }
                // Moves the observer in slot 0 to the current badge, or releases it when the view
                // model or its badge is null, so a badge from an earlier view model stops
                // triggering rebinds.
                updateRegistration(0, viewModelUserBadge);

                // A missing badge leaves the value at 0, and 0 is what setImage receives.
                if (viewModelUserBadge != null) {
                    // read ViewModel.userBadge.get()
                    viewModelUserBadgeGet = viewModelUserBadge.get();
                }
        }
        // Mask 0xc is view model bit 2 plus bit 3; badge-only changes skip these reads because the
        // texts and photo do not depend on the badge.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.userLevel
                    viewModelUserLevel = viewModel.getUserLevel();
                    // read ViewModel.userName
                    viewModelUserName = viewModel.getUserName();
                    // read ViewModel.userImageUrl
                    viewModelUserImageUrl = viewModel.getUserImageUrl();
                }

                // Each ObservableString is null-checked on its own, so one missing value leaves
                // that text null while the others still update.
                if (viewModelUserLevel != null) {
                    // read ViewModel.userLevel.get()
                    viewModelUserLevelGetJavaLangString = viewModelUserLevel.get();
                }
                if (viewModelUserName != null) {
                    // read ViewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
                viewModelUserLevelGet = viewModelUserLevelGetJavaLangString;
        }
        // Views are written only after all reads, using the same masks as the read blocks, so a
        // view is touched only when its inputs were recomputed.
        if ((dirtyFlags & 0xaL) != 0) {
                cn.velvivik.velvivik.util.binding.DataBindingUtilKt.bindOnClick(this.dislikeButton, PresenterOnDislikeClicked);
                cn.velvivik.velvivik.util.binding.DataBindingUtilKt.bindOnClick(this.likeButton, PresenterOnLikeClicked);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.userLevelLabel, viewModelUserLevelGet);
                // The image URL observable itself, possibly null, is handed to the image view's
                // binding method rather than its current string.
                cn.velvivik.velvivik.widget.ProfilePhotoImageView.bindImageUrl(this.userImage, viewModelUserImageUrl);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.username, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Even with no view model the badge value is 0 and setImage is still called with
                // it.
                cn.velvivik.velvivik.util.binding.DataBindingUtilKt.setImage(this.userLevelBadge, viewModelUserBadgeGet);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        private cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract.Presenter value;
        /**
         * Stores the presenter and returns this runnable, or null when the presenter is null, so a
         * missing presenter yields no click action.
         */
        public RunnableImpl setValue(cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract.Presenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards a dislike click to the presenter stored by the last setValue.
            value.onDislikeClicked();
        }
    }
    /**
     * Same pattern as RunnableImpl, but forwards to onLikeClicked for the like button.
     */
    public static class RunnableImpl1 implements java.lang.Runnable {
        private cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract.Presenter value;
        public RunnableImpl1 setValue(cn.velvivik.velvivik.onetoonesession.chat.dialog.review.SessionReviewContract.Presenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            value.onLikeClicked();
        }
    }
    // Dirty flags:
    /* flag bit 0 for ViewModel.userBadge */
    // flag bit 1 for Presenter
    /* flag bit 2 for ViewModel */
}
