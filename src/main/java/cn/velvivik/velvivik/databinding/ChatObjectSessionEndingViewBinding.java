/*
 * Binds the session-ending notice in a chat to a SessionEndingViewModel: it shows the credits
 * earned, a rating line whose wording depends on whether the user was the requester, and a
 * timestamp, and it switches the visibility of the price and rating views from two flags. Setting
 * the view model, a change in one of four observed fields, or a full invalidation ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits and refreshes only
 * the matching groups of views. The static inflate and bind methods produce instances and reject a
 * root view without this layout's tag.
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

public class ChatObjectSessionEndingViewBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 7 and 8 hold views with ids but no binding expression: the inner ConstraintLayout and
     * the status title.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout3, 7);
        sViewsWithIds.put(R.id.tv_status_title, 8);
    }

    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView coins;
    /**
     * Reached by id only; no expression updates it.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout3;
    /**
     * Shows the formatted credit text; its visibility follows isShowPrice together with coins and
     * mboundView3.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView earning;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    /**
     * Visibility follows isShowRating, together with ratingStatus.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView5;
    /**
     * Text comes from isRequester, visibility from isShowRating.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView ratingStatus;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMessageTime;
    /**
     * Reached by id only; no expression updates it.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvStatusTitle;
    // variables
    @Nullable
    private cn.velvivik.velvivik.onetoonesession.chat.model.SessionEndingViewModel mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * 4 observable slots (0 isShowPrice, 1 earntAmount, 2 isRequester, 3 isShowRating) and 9
     * binding slots, with slot 0 the root.
     */
    public ChatObjectSessionEndingViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.coins = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.coins.setTag(null);
        this.constraintLayout3 = (android.support.constraint.ConstraintLayout) bindings[7];
        this.earning = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.earning.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.ratingStatus = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.ratingStatus.setTag(null);
        this.tvMessageTime = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.tvMessageTime.setTag(null);
        // tvStatusTitle and constraintLayout3 come from id slots, so their tags are left as they
        // are.
        this.tvStatusTitle = (android.support.v7.widget.AppCompatTextView) bindings[8];
        setRootTag(root);
        // Starts with the full-invalidation bit so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask (0x31, 0x32, 0x34, 0x30, 0x38), so this single
                // bit refreshes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Same variable id 8 that setViewModel passes to notifyPropertyChanged; other ids
            // return false and change nothing.
            case 8 :
                setViewModel((cn.velvivik.velvivik.onetoonesession.chat.model.SessionEndingViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.velvivik.velvivik.onetoonesession.chat.model.SessionEndingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every group mask, so a new view model refreshes all views and
            // re-registers the four field observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public cn.velvivik.velvivik.onetoonesession.chat.model.SessionEndingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowPrice((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEarntAmount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsRequester((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowRating((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPrice(android.databinding.ObservableBoolean ViewModelIsShowPrice, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) sets the price bit 0x1; true asks the base class
            // for a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEarntAmount(android.databinding.ObservableInt ViewModelEarntAmount, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 feeds only the earning text group, mask 0x32.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsRequester(android.databinding.ObservableBoolean ViewModelIsRequester, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 feeds only the rating wording group, mask 0x34.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRating(android.databinding.ObservableBoolean ViewModelIsShowRating, int fieldId) {
        switch (fieldId) {
            // Bit 0x8 feeds only the rating visibility group, mask 0x38.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits: 0x1 isShowPrice, 0x2 earntAmount, 0x4 isRequester, 0x8 isShowRating, 0x10 view model,
     * 0x20 full invalidation. Example: earntAmount changing to 50 sets only 0x2, so only the 0x32
     * block reads the amount, formats the earnCredits string with 50 and sets it on earning.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the update set new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean ViewModelIsShowPrice = null;
        boolean ViewModelIsShowPriceGet = false;
        int ViewModelEarntAmountGet = 0;
        boolean ViewModelIsRequesterGet = false;
        java.lang.String ratingStatusJavaLangStringReviewText200 = null;
        cn.velvivik.velvivik.util.binding.ObservableString ViewModelTimestamp = null;
        boolean ViewModelTimestampIsEmpty = false;
        boolean ViewModelTimestampIsEmpty1 = false;
        android.databinding.ObservableBoolean ViewModelIsShowRating = null;
        boolean ViewModelIsShowRatingGet = false;
        android.databinding.ObservableBoolean ViewModelIsRequester = null;
        android.databinding.ObservableInt ViewModelEarntAmount = null;
        // One local read keeps every block in this pass on the same view model.
        cn.velvivik.velvivik.onetoonesession.chat.model.SessionEndingViewModel viewModel = mViewModel;
        java.lang.String earningResourcesGetStringOneToOneSessionE = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isShowPrice
                        ViewModelIsShowPrice = viewModel.isShowPrice();
                    }
                    // Runs even with a null field, so the slot-0 observer follows the current view
                    // model or is dropped.
                    updateRegistration(0, ViewModelIsShowPrice);


                    if (ViewModelIsShowPrice != null) {
                        // read viewModel.isShowPrice.get()
                        ViewModelIsShowPriceGet = ViewModelIsShowPrice.get();
                    }
            }
            if (((dirtyFlags & 0x32L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.earntAmount
                        ViewModelEarntAmount = viewModel.getEarntAmount();
                    }
                    updateRegistration(1, ViewModelEarntAmount);


                    // With no view model or no earntAmount field, the amount stays 0 and the
                    // string is still formatted with 0.
                    if (ViewModelEarntAmount != null) {
                        // read viewModel.earntAmount.get()
                        ViewModelEarntAmountGet = ViewModelEarntAmount.get();
                    }


                    // read @string/one_to_one_session_earnCredits
                    earningResourcesGetStringOneToOneSessionE = earning.getResources().getString(R.string.one_to_one_session_earnCredits, ViewModelEarntAmountGet);
            }
            if (((dirtyFlags & 0x34L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isRequester
                        ViewModelIsRequester = viewModel.isRequester();
                    }
                    updateRegistration(2, ViewModelIsRequester);


                    // A missing isRequester field counts as false, which gives the receiveReview
                    // wording.
                    if (ViewModelIsRequester != null) {
                        // read viewModel.isRequester.get()
                        ViewModelIsRequesterGet = ViewModelIsRequester.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(ViewModelIsRequesterGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewModel.isRequester.get() ? @string/one_to_one_session_gaveReview : @string/one_to_one_session_receiveReview
                    ratingStatusJavaLangStringReviewText200 = ((ViewModelIsRequesterGet) ? (ratingStatus.getResources().getString(R.string.one_to_one_session_gaveReview)) : (ratingStatus.getResources().getString(R.string.one_to_one_session_receiveReview)));
            }
            // timestamp is not registered as observed, so it refreshes only with a new view model
            // or a full invalidation; a null timestamp counts as non-empty.
            if (((dirtyFlags & 0x30L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.timestamp
                        ViewModelTimestamp = viewModel.getTimestamp();
                    }


                    ViewModelTimestampIsEmpty = false;
                    // read ViewModel.timestamp.isEmpty()
                    if (ViewModelTimestamp != null) {
                        ViewModelTimestampIsEmpty = ViewModelTimestamp.isEmpty();
                    }


                    // read (ViewModel.timestamp.isEmpty()) ? View.GONE : View.VISIBLE
                    ViewModelTimestampIsEmpty1 = ViewModelTimestampIsEmpty ? false : true;
            }
            if (((dirtyFlags & 0x38L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isShowRating
                        ViewModelIsShowRating = viewModel.isShowRating();
                    }
                    updateRegistration(3, ViewModelIsShowRating);


                    // A missing isShowRating field leaves the flag false.
                    if (ViewModelIsShowRating != null) {
                        // read viewModel.isShowRating.get()
                        ViewModelIsShowRatingGet = ViewModelIsShowRating.get();
                    }
            }
        }
        // One flag drives three views, so they change visibility together.
        if ((dirtyFlags & 0x31L) != 0) {

            this.coins.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(ViewModelIsShowPriceGet));
            this.earning.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(ViewModelIsShowPriceGet));
            this.mboundView3.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(ViewModelIsShowPriceGet));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The text is recomputed only in the 0x32 block, so it is set only when that group is
            // dirty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.earning, earningResourcesGetStringOneToOneSessionE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView5.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(ViewModelIsShowRatingGet));
            this.ratingStatus.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(ViewModelIsShowRatingGet));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Wording chosen from isRequester in the 0x34 block above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ratingStatus, ratingStatusJavaLangStringReviewText200);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // bindEditText receives the observable itself; visibility follows the inverted isEmpty
            // flag.
            cn.velvivik.velvivik.util.binding.DataBindingUtilKt.bindEditText(this.tvMessageTime, ViewModelTimestamp);
            this.tvMessageTime.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(ViewModelTimestampIsEmpty1));
        }
    }

    @NonNull
    public static ChatObjectSessionEndingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, as do the other overloads that take none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatObjectSessionEndingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the layout can be attached to root.
        return (ChatObjectSessionEndingViewBinding) DataBindingUtil.inflate(inflater, R.layout.chat_object_session_ending_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChatObjectSessionEndingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatObjectSessionEndingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result.
        return bind(inflater.inflate(R.layout.chat_object_session_ending_view, null, false), bindingComponent);
    }
    @NonNull
    public static ChatObjectSessionEndingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatObjectSessionEndingViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, or none, throws instead of
        // binding.
        if (!"layout/chat_object_session_ending_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatObjectSessionEndingViewBinding(bindingComponent, view);
    }
}
