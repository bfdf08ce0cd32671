/*
 * Binds the credits top-up layout: a progress bar and six included credit item bindings inside a
 * content layout, driven by a presenter and a ViewModel. Setters and observable callbacks set bits
 * in mDirtyFlags. executeBindings snapshots those bits and, mask by mask, pushes the presenter
 * into every item, the ViewModel's six item models into the six item bindings, and the loading
 * flag into the progress bar's visibility. Invalidation and pending checks cascade into the six
 * child bindings, and all six are bound at the end of every pass.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.velvivik.velvivik.R;

public class FragmentCreditsTopupBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // There are nine binding slots in all. Slot 1, the content layout, holds six includes of
        // view_credits_item placed in slots 3 to 8, which the constructor casts to the item
        // bindings.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(1,
            new String[] {"view_credits_item", "view_credits_item", "view_credits_item", "view_credits_item", "view_credits_item", "view_credits_item"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.view_credits_item, R.layout.view_credits_item, R.layout.view_credits_item, R.layout.view_credits_item, R.layout.view_credits_item, R.layout.view_credits_item});
        // Null because no slot here is resolved through an id table.
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem1;
    @NonNull
    public final cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem2;
    @NonNull
    public final cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem3;
    @NonNull
    public final cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem4;
    @NonNull
    public final cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem5;
    @NonNull
    public final cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem6;
    // variables
    @Nullable
    private cn.velvivik.velvivik.credit.topup.CreditTopUpContract.Presenter presenter;
    @Nullable
    private cn.velvivik.velvivik.credit.topup.model.ViewModel viewModel;
    /**
     * Holds the bits listed in the flag map at the end of the class. The all-ones start is
     * overwritten with 0x200 when the constructor calls invalidateAll, and every later access
     * happens under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCreditsTopupBinding(DataBindingComponent bindingComponent, View root) {
        // 8 reserves observable local ids 0 to 7, matching the cases in onFieldChange; 9 is the
        // total slot count, including the six item bindings.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.topUpItem1 = (cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) bindings[3];
        // Each item is registered as contained in this binding before the first bind happens.
        setContainedBinding(this.topUpItem1);
        this.topUpItem2 = (cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) bindings[4];
        setContainedBinding(this.topUpItem2);
        this.topUpItem3 = (cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) bindings[5];
        setContainedBinding(this.topUpItem3);
        this.topUpItem4 = (cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) bindings[6];
        setContainedBinding(this.topUpItem4);
        this.topUpItem5 = (cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) bindings[7];
        setContainedBinding(this.topUpItem5);
        this.topUpItem6 = (cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) bindings[8];
        setContainedBinding(this.topUpItem6);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies inside all three masks used by executeBindings (0x288, 0x280 and
                // 0x300), so this single bit refreshes every expression.
                mDirtyFlags = 0x200L;
        }
        // The items keep their own dirty flags, so they are invalidated separately for a full
        // refresh.
        topUpItem1.invalidateAll();
        topUpItem2.invalidateAll();
        topUpItem3.invalidateAll();
        topUpItem4.invalidateAll();
        topUpItem5.invalidateAll();
        topUpItem6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work counts, so this returns true even when this binding's own
        // flags are clear.
        if (topUpItem1.hasPendingBindings()) {
            return true;
        }
        if (topUpItem2.hasPendingBindings()) {
            return true;
        }
        if (topUpItem3.hasPendingBindings()) {
            return true;
        }
        if (topUpItem4.hasPendingBindings()) {
            return true;
        }
        if (topUpItem5.hasPendingBindings()) {
            return true;
        }
        if (topUpItem6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 4 = presenter, 8 = viewModel
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 4 or 8, without touching any state.
        boolean variableSet = true;
        if (4 == variableId) {
            setPresenter((cn.velvivik.velvivik.credit.topup.CreditTopUpContract.Presenter) variable);
        } else if (8 == variableId) {
            setViewModel((cn.velvivik.velvivik.credit.topup.model.ViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter is stored but not observed. It reaches the items only on the next
     * executeBindings, through mask 0x300.
     */
    public void setPresenter(@Nullable cn.velvivik.velvivik.credit.topup.CreditTopUpContract.Presenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable cn.velvivik.velvivik.credit.topup.model.ViewModel viewModel) {
        // Registers the ViewModel under local id 7. A change it notifies then sets 0x80 through
        // onChangeViewModel, which makes the next pass reread the six items and the loading flag.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public cn.velvivik.velvivik.credit.topup.CreditTopUpContract.Presenter getPresenter() {
        return presenter;
    }
    @Nullable
    public cn.velvivik.velvivik.credit.topup.model.ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids do not follow layout order: 0, 1 and 2 are items 4, 3 and 2; 3 is the loading
        // flag; 4, 5 and 6 are items 1, 6 and 5; 7 is the ViewModel. Unmatched ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopUpItem4((cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) object, fieldId);
            case 1 :
                return onChangeTopUpItem3((cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) object, fieldId);
            case 2 :
                return onChangeTopUpItem2((cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoadingData((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTopUpItem1((cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) object, fieldId);
            case 5 :
                return onChangeTopUpItem6((cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) object, fieldId);
            case 6 :
                return onChangeTopUpItem5((cn.velvivik.velvivik.databinding.ViewCreditsItemBinding) object, fieldId);
            case 7 :
                return onChangeViewModel((cn.velvivik.velvivik.credit.topup.model.ViewModel) object, fieldId);
        }
        return false;
    }
    // In the handlers below, field id 0 means any property of the observed object.
    private boolean onChangeTopUpItem4(cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem4, int fieldId) {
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
    private boolean onChangeTopUpItem3(cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTopUpItem2(cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Fires when the loading flag registered under local id 3 changes. The bit 0x8 on its own
     * makes executeBindings update only the progress bar.
     */
    private boolean onChangeViewModelIsLoadingData(android.databinding.ObservableBoolean ViewModelIsLoadingData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTopUpItem1(cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTopUpItem6(cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTopUpItem5(cn.velvivik.velvivik.databinding.ViewCreditsItemBinding topUpItem5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only field id 0 counts, so a notification from the ViewModel carrying a specific property id
     * does not cause a reread.
     */
    private boolean onChangeViewModel(cn.velvivik.velvivik.credit.topup.model.ViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so changes made during binding are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.velvivik.velvivik.credit.topup.CreditTopUpContract.Presenter presenter = this.presenter;
        boolean viewModelIsLoadingDataGet = false;
        cn.velvivik.velvivik.credit.topup.model.TopUpItemViewModel viewModelGetItem0 = null;
        cn.velvivik.velvivik.credit.topup.model.TopUpItemViewModel viewModelItem5 = null;
        android.databinding.ObservableBoolean viewModelIsLoadingData = null;
        cn.velvivik.velvivik.credit.topup.model.ViewModel viewModel = this.viewModel;
        cn.velvivik.velvivik.credit.topup.model.TopUpItemViewModel viewModelItem3 = null;
        cn.velvivik.velvivik.credit.topup.model.TopUpItemViewModel viewModelItem1 = null;
        cn.velvivik.velvivik.credit.topup.model.TopUpItemViewModel viewModelItem4 = null;
        cn.velvivik.velvivik.credit.topup.model.TopUpItemViewModel viewModelItem2 = null;

        // 0x288 means loading flag, viewModel or full rebind. Example: only the loading flag
        // changed, so the flags are 0x8; 0x8 & 0x288 = 8 enters here, but 0x8 & 0x280 = 0 skips
        // the six getItem calls, and only the loading value is reread.
        if ((dirtyFlags & 0x288L) != 0) {


                // The six items are fetched only when the ViewModel itself changed or on a full
                // rebind. With a null ViewModel all six stay null.
                if ((dirtyFlags & 0x280L) != 0 && viewModel != null) {
                    // read viewModel.getItem(0)
                    viewModelGetItem0 = viewModel.getItem(0);
                    // read viewModel.getItem(5)
                    viewModelItem5 = viewModel.getItem(5);
                    // read viewModel.getItem(3)
                    viewModelItem3 = viewModel.getItem(3);
                    // read viewModel.getItem(1)
                    viewModelItem1 = viewModel.getItem(1);
                    // read viewModel.getItem(4)
                    viewModelItem4 = viewModel.getItem(4);
                    // read viewModel.getItem(2)
                    viewModelItem2 = viewModel.getItem(2);
                }
                // Read whenever this block runs, even when only the loading flag fired, because
                // the observable is registered again just below.
                if (viewModel != null) {
                    // read viewModel.isLoadingData
                    viewModelIsLoadingData = viewModel.isLoadingData();
                }
                // Registers again under local id 3 on each pass, so a new ViewModel's loading flag
                // takes over the slot. A null ViewModel passes null here, and the value below
                // stays false.
                updateRegistration(3, viewModelIsLoadingData);


                if (viewModelIsLoadingData != null) {
                    // read viewModel.isLoadingData.get()
                    viewModelIsLoadingDataGet = viewModelIsLoadingData.get();
                }
        }
        // 0x300 means presenter or full rebind. Every item receives the same presenter, null
        // included.
        if ((dirtyFlags & 0x300L) != 0) {

            this.topUpItem1.setPresenter(presenter);
            this.topUpItem2.setPresenter(presenter);
            this.topUpItem3.setPresenter(presenter);
            this.topUpItem4.setPresenter(presenter);
            this.topUpItem5.setPresenter(presenter);
            this.topUpItem6.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // The input boolean is false whenever the ViewModel or its loading flag is null.
            this.progressBar.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(viewModelIsLoadingDataGet));
        }
        // Item bindings are numbered from 1 while ViewModel positions start at 0, so topUpItem1
        // gets getItem(0) and topUpItem6 gets getItem(5).
        if ((dirtyFlags & 0x280L) != 0) {

            this.topUpItem1.setViewModel(viewModelGetItem0);
            this.topUpItem2.setViewModel(viewModelItem1);
            this.topUpItem3.setViewModel(viewModelItem2);
            this.topUpItem4.setViewModel(viewModelItem3);
            this.topUpItem5.setViewModel(viewModelItem4);
            this.topUpItem6.setViewModel(viewModelItem5);
        }
        // The children are bound on every pass, whatever the flags above, and after their
        // presenter and view model are set, so they bind with the new values.
        executeBindingsOn(topUpItem1);
        executeBindingsOn(topUpItem2);
        executeBindingsOn(topUpItem3);
        executeBindingsOn(topUpItem4);
        executeBindingsOn(topUpItem5);
        executeBindingsOn(topUpItem6);
    }
    @NonNull
    public static FragmentCreditsTopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreditsTopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout resource; the cast expects that
        // layout to map to this class.
        return (FragmentCreditsTopupBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_credits_topup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCreditsTopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreditsTopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then passes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_credits_topup, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCreditsTopupBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreditsTopupBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // throws before a binding or its six items are created.
        if (!"layout/fragment_credits_topup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreditsTopupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): topUpItem4
        flag 1 (0x2L): topUpItem3
        flag 2 (0x4L): topUpItem2
        flag 3 (0x8L): viewModel.isLoadingData
        flag 4 (0x10L): topUpItem1
        flag 5 (0x20L): topUpItem6
        flag 6 (0x40L): topUpItem5
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): presenter
        flag 9 (0x200L): null
    flag mapping end*/
}
