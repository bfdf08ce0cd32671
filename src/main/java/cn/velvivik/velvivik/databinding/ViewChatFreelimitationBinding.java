/*
 * Drives a chat reminder card from a FreeLimitationReminderViewModel: a status title, a message
 * timestamp, a command area and three buttons that call the view model's presenter. setViewModel
 * stores the model and marks it dirty. The model's isLimitedUser ObservableBoolean is watched
 * through registration slot 0, so a change in it also marks the binding dirty. executeBindings
 * reads and clears the dirty bits, then recomputes only the parts those bits touch. In
 * mDirtyFlags, 0x1 means isLimitedUser changed, 0x2 means the model was replaced and 0x4 means a
 * full refresh. The three nested Runnable classes are reused click handlers that forward to the
 * presenter.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.ObservableBoolean;
import android.view.View;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.util.binding.DataBindingUtilKt;

public class ViewChatFreelimitationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means every bound view is reached through its binding tag, none by id
        // alone.
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.AppCompatTextView btnFreeOneToOneSession;
    public final android.support.v7.widget.AppCompatTextView btnGiveOneToOneSession;
    public final android.support.v7.widget.AppCompatTextView btnRequestOneToOneSession;
    public final android.widget.LinearLayout constraintLayout;
    public final android.support.constraint.ConstraintLayout layChatCommand;
    public final android.support.v7.widget.AppCompatTextView tvMessageTime;
    public final android.support.v7.widget.AppCompatTextView tvStatusTitle;
    // variables
    private cn.velvivik.velvivik.onetoonesession.chat.model.FreeLimitationReminderViewModel mViewModel;
    // listeners
    private RunnableImpl mViewModelPresenterOnFreeChatClickedJavaLangRunnable;
    private RunnableImpl2 mViewModelPresenterOnGive1To1SessionClickedJavaLangRunnable;
    private RunnableImpl1 mViewModelPresenterOnRequest1To1SessionClickedJavaLangRunnable;

    public ViewChatFreelimitationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved: slot 0, which holds the view model's isLimitedUser.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnFreeOneToOneSession = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.btnFreeOneToOneSession.setTag(null);
        this.btnGiveOneToOneSession = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.btnGiveOneToOneSession.setTag(null);
        this.btnRequestOneToOneSession = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.btnRequestOneToOneSession.setTag(null);
        this.constraintLayout = (android.widget.LinearLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.layChatCommand = (android.support.constraint.ConstraintLayout) bindings[2];
        this.layChatCommand.setTag(null);
        this.tvMessageTime = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.tvMessageTime.setTag(null);
        this.tvStatusTitle = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.tvStatusTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which falls inside every mask
                // executeBindings tests (0x6 and 0x7), so all views are refreshed.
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
     * Only variable id 8 is accepted; other ids return false and change nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the id of the "viewModel" variable
        if (8 == variableId) {
            setViewModel((cn.velvivik.velvivik.onetoonesession.chat.model.FreeLimitationReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(cn.velvivik.velvivik.onetoonesession.chat.model.FreeLimitationReminderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 drives both the presenter/timestamp branch (mask 0x6) and the title/command
            // branch (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public cn.velvivik.velvivik.onetoonesession.chat.model.FreeLimitationReminderViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLimitedUser((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLimitedUser(ObservableBoolean ViewModelIsLimitedUser, int fieldId) {
        // Only change id 0 marks the binding dirty; returning true tells the base class a rebind
        // is needed, while other ids return false and cause none.
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock lets a change that arrives mid-bind set
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        boolean viewModelIsLimitedUserGetNot = false;
        java.lang.String viewModelIsLimitedUserTvStatusTitleAndroidStringChatFreeLimitationStylistViewModelIsLimitedUserTvStatusTitleAndroidStringChatFreeLimitationRequester = null;
        boolean viewModelIsLimitedUserGet = false;
        cn.velvivik.velvivik.util.binding.ObservableString viewModelTimestamp = null;
        cn.velvivik.velvivik.onetoonesession.chat.model.FreeLimitationReminderViewModel viewModel = mViewModel;
        boolean viewModelTimestampEmpty = false;
        android.databinding.ObservableBoolean viewModelIsLimitedUser = null;
        boolean viewModelTimestampNotEmpty = false;
        cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract.Presenter viewModelPresenter = null;
        RunnableImpl viewModelPresenterOnFreeChatClickedJavaLangRunnable = null;
        RunnableImpl1 viewModelPresenterOnRequest1To1SessionClickedJavaLangRunnable = null;
        RunnableImpl2 viewModelPresenterOnGive1To1SessionClickedJavaLangRunnable = null;

        // 0x7 is any of the three bits; the nested 0x6 test skips the presenter and timestamp work
        // when only isLimitedUser changed.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timestamp
                    viewModelTimestamp = viewModel.getTimestamp();
                    // read viewModel.presenter
                    viewModelPresenter = viewModel.getPresenter();
                }


                // If the timestamp is null, viewModelTimestampEmpty keeps its default false. So
                // for a null model, viewModelTimestampNotEmpty becomes true and tvMessageTime gets
                // visibility for true.
                if (viewModelTimestamp != null) {
                    // read viewModel.timestamp.isEmpty
                    viewModelTimestampEmpty = viewModelTimestamp.isEmpty();
                }
                // With no presenter the locals stay null, so all three buttons get a null click
                // runnable from bindOnClick. The setValue calls also yield null if given null, but
                // this branch only runs with a non-null presenter.
                if (viewModelPresenter != null) {
                    // reuse the cached click runnables, bound to the current presenter
                    viewModelPresenterOnFreeChatClickedJavaLangRunnable = (((mViewModelPresenterOnFreeChatClickedJavaLangRunnable == null) ? (mViewModelPresenterOnFreeChatClickedJavaLangRunnable = new RunnableImpl()) : mViewModelPresenterOnFreeChatClickedJavaLangRunnable).setValue(viewModelPresenter));
                    viewModelPresenterOnRequest1To1SessionClickedJavaLangRunnable = (((mViewModelPresenterOnRequest1To1SessionClickedJavaLangRunnable == null) ? (mViewModelPresenterOnRequest1To1SessionClickedJavaLangRunnable = new RunnableImpl1()) : mViewModelPresenterOnRequest1To1SessionClickedJavaLangRunnable).setValue(viewModelPresenter));
                    viewModelPresenterOnGive1To1SessionClickedJavaLangRunnable = (((mViewModelPresenterOnGive1To1SessionClickedJavaLangRunnable == null) ? (mViewModelPresenterOnGive1To1SessionClickedJavaLangRunnable = new RunnableImpl2()) : mViewModelPresenterOnGive1To1SessionClickedJavaLangRunnable).setValue(viewModelPresenter));
                }


                // read !viewModel.timestamp.isEmpty
                viewModelTimestampNotEmpty = !viewModelTimestampEmpty;
            }

                // This runs for every bit in 0x7, including an isLimitedUser-only change, because
                // the title and command area depend on it.
                if (viewModel != null) {
                    // read viewModel.isLimitedUser
                    viewModelIsLimitedUser = viewModel.isLimitedUser();
                }
                // Registering here swaps the watched ObservableBoolean for the current model's
                // one, or drops the watch when it is null, so later set() calls reach
                // onFieldChange slot 0.
                updateRegistration(0, viewModelIsLimitedUser);


                // A null model or observable leaves the flag false. Then the title takes
                // chat_freeLimitation_stylist and layChatCommand gets visibility for true; when
                // the flag is true, the title takes chat_freeLimitation_requester and the command
                // area gets false.
                if (viewModelIsLimitedUser != null) {
                    // read viewModel.isLimitedUser.get()
                    viewModelIsLimitedUserGet = viewModelIsLimitedUser.get();
                }

                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsLimitedUserGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read !viewModel.isLimitedUser.get()
                viewModelIsLimitedUserGetNot = !viewModelIsLimitedUserGet;


                // read viewModel.isLimitedUser.get() ? @string/chat_freeLimitation_requester : @string/chat_freeLimitation_stylist
                viewModelIsLimitedUserTvStatusTitleAndroidStringChatFreeLimitationStylistViewModelIsLimitedUserTvStatusTitleAndroidStringChatFreeLimitationRequester = viewModelIsLimitedUserGet ? tvStatusTitle.getResources().getString(R.string.chat_freeLimitation_requester) : tvStatusTitle.getResources().getString(R.string.chat_freeLimitation_stylist);
            }
            // The click handlers and the timestamp are applied only when the model changed or on a
            // full refresh, matching where they were computed.
            if ((dirtyFlags & 0x6L) != 0) {

                DataBindingUtilKt.bindOnClick(this.btnFreeOneToOneSession, viewModelPresenterOnFreeChatClickedJavaLangRunnable);
                DataBindingUtilKt.bindOnClick(this.btnGiveOneToOneSession, viewModelPresenterOnGive1To1SessionClickedJavaLangRunnable);
                DataBindingUtilKt.bindOnClick(this.btnRequestOneToOneSession, viewModelPresenterOnRequest1To1SessionClickedJavaLangRunnable);
                // The timestamp observable itself is handed to bindEditText, and its emptiness
                // decides tvMessageTime's visibility on the next line.
                DataBindingUtilKt.bindEditText(this.tvMessageTime, viewModelTimestamp);
                this.tvMessageTime.setVisibility(DataBindingUtilKt.convertBooleanToVisibility(viewModelTimestampNotEmpty));
            }
        if ((dirtyFlags & 0x7L) != 0) {

            // The command area's visibility is the inverse of isLimitedUser, computed above.
            this.layChatCommand.setVisibility(DataBindingUtilKt.convertBooleanToVisibility(viewModelIsLimitedUserGetNot));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusTitle, viewModelIsLimitedUserTvStatusTitleAndroidStringChatFreeLimitationStylistViewModelIsLimitedUserTvStatusTitleAndroidStringChatFreeLimitationRequester);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        /**
         * The presenter that run() calls; it is replaced on each rebind through setValue.
         */
        private cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract.Presenter value;
        /**
         * Returns this when given a presenter and null otherwise, so the result can be passed
         * straight to bindOnClick; the field is assigned in both cases.
         */
        public RunnableImpl setValue(cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // The free chat button ends here; RunnableImpl1 and RunnableImpl2 forward the request
            // and give buttons to their presenter methods in the same way.
            value.onFreeChatClicked();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable {
        private cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract.Presenter value;
        public RunnableImpl1 setValue(cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onRequest1To1SessionClicked();
        }
    }
    public static class RunnableImpl2 implements java.lang.Runnable {
        private cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract.Presenter value;
        public RunnableImpl2 setValue(cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onGive1To1SessionClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ViewChatFreelimitationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewChatFreelimitationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewChatFreelimitationBinding>inflate(inflater, cn.velvivik.velvivik.R.layout.view_chat_freelimitation, root, attachToRoot, bindingComponent);
    }
    public static ViewChatFreelimitationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewChatFreelimitationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the same tag check as bind.
        return bind(inflater.inflate(cn.velvivik.velvivik.R.layout.view_chat_freelimitation, null, false), bindingComponent);
    }
    public static ViewChatFreelimitationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewChatFreelimitationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag, including none, throws
        // with the tag found.
        if (!"layout/view_chat_freelimitation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewChatFreelimitationBinding(bindingComponent, view);
    }
}
