/*
 * Binds the redeem-credit screen's ten views to a presenter and a view model. The view model's
 * exchange rate, total credits and total money are formatted into three text views. Its input-mode
 * flag switches between two containers, and its redeem amount is bound to the edit field. Three
 * clickable views forward clicks to the presenter. Setters and observable-change callbacks record
 * what changed as bits in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits and refreshes only the views whose bits are set.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.ViewDataBinding;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditContract;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditViewModel;

public class ActivityRedeemCreditBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x40
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The ten views are captured from the array returned by mapBindings, with each field's digit
     * matching its index there (0 to 9).
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.EditText mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    private RedeemCreditContract.Presenter mPresenter;
    private RedeemCreditViewModel mViewModel;
    /**
     * The digit in each callback name differs from the source id it carries: mCallback3 sends 1,
     * mCallback4 sends 2 and mCallback5 sends 3, and _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityRedeemCreditBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 4 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 3 in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4);
        // Collects the 10 views of the layout by index; there are no included layouts and no
        // ID-only views, so both lookup tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Each listener wraps this binding with a source id, so every click is routed back through
        // _internalCallbackOnClick.
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 instead of OR-ing it in. Every mask tested in executeBindings
                // (0x61, 0x62, 0x64, 0x68, 0x60, 0x40) contains 0x40, so this single bit forces
                // every view to refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable assignment by its numeric id; 4 goes to the presenter and 8 to
     * the view model, and any other id leaves the binding untouched and returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setPresenter((RedeemCreditContract.Presenter) variable);
        }
        else if (8 == variableId) {
            setViewModel((RedeemCreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(RedeemCreditContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 is in none of the masks executeBindings tests, so this rebind changes no
            // view. Clicks pick up the new presenter anyway, because _internalCallbackOnClick
            // reads mPresenter when the click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public RedeemCreditContract.Presenter getPresenter() {
        return mPresenter;
    }

    public void setViewModel(RedeemCreditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every view-model mask, so replacing the view model re-reads all
            // four observables, re-registers them and rebinds the edit field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public RedeemCreditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot number passed to updateRegistration: 0 exchange rate, 1
        // input mode, 2 total credits, 3 total money. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExchangeRate((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsRedeemInputMode((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTotalCredits((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTotalMoney((android.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExchangeRate(android.databinding.ObservableInt ViewModelExchangeRate, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the view dirty; any other
        // fieldId returns false and triggers nothing.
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
    private boolean onChangeViewModelIsRedeemInputMode(android.databinding.ObservableBoolean ViewModelIsRedeemInputMode, int fieldId) {
        // Same pattern for the input-mode flag, setting bit 0x2, which drives both container
        // visibilities.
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
    private boolean onChangeViewModelTotalCredits(android.databinding.ObservableInt ViewModelTotalCredits, int fieldId) {
        // Same pattern for total credits, setting bit 0x4, which only the credits text uses.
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
    private boolean onChangeViewModelTotalMoney(android.databinding.ObservableFloat ViewModelTotalMoney, int fieldId) {
        // Same pattern for total money, setting bit 0x8, which only the money text uses.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelExchangeRate = null;
        boolean viewModelIsRedeemInputModeGet = false;
        int viewModelExchangeRateGet = 0;
        java.lang.String viewModelExchangeRateGetMboundView3AndroidStringRedeemExchangeFormatViewModelExchangeRateGetJavaLangString = null;
        int viewModelTotalCreditsGet = 0;
        java.lang.String viewModelTotalCreditsGetMboundView1AndroidStringCreditsFormatViewModelTotalCreditsGetJavaLangString = null;
        RedeemCreditContract.Presenter presenter = mPresenter;
        java.lang.String viewModelTotalMoneyGetMboundView2AndroidStringCurrencyFormatViewModelTotalMoneyGetJavaLangString = null;
        boolean viewModelIsRedeemInputModeInverse = false;
        cn.velvivik.velvivik.util.binding.ObservableString viewModelRedeemAmount = null;
        float viewModelTotalMoneyGet = 0f;
        RedeemCreditViewModel viewModel = mViewModel;
        android.databinding.ObservableInt viewModelTotalCredits = null;
        android.databinding.ObservableBoolean viewModelIsRedeemInputMode = null;
        android.databinding.ObservableFloat viewModelTotalMoney = null;

        // 0x6f covers the exchange-rate, input-mode, view-model and initial bits. Credits and
        // money are handled by their own blocks below, which sit outside this check.
        if ((dirtyFlags & 0x6fL) != 0) {

            // Example: an exchange-rate change sets only 0x1, so 0x1 & 0x61 is non-zero and this
            // block runs, while 0x1 & 0x62, 0x64, 0x68 and 0x60 are all zero, leaving every other
            // view alone.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.exchangeRate
                    viewModelExchangeRate = viewModel.getExchangeRate();
                }
                // Registering slot 0 replaces any earlier observable in that slot. When viewModel
                // is null a null is registered, and the rate falls back to 0 in the formatted
                // text.
                updateRegistration(0, viewModelExchangeRate);

                if (viewModelExchangeRate != null) {
                    // read viewModel.exchangeRate.get()
                    viewModelExchangeRateGet = viewModelExchangeRate.get();
                }

                // read @string/redeem_exchangeFormat
                viewModelExchangeRateGetMboundView3AndroidStringRedeemExchangeFormatViewModelExchangeRateGetJavaLangString = mboundView3.getResources().getString(R.string.redeem_exchangeFormat, viewModelExchangeRateGet);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRedeemInputMode
                    viewModelIsRedeemInputMode = viewModel.isRedeemInputMode();
                }
                // When the observable or the view model is null, the flag stays false, so the
                // first container is hidden and the second is shown.
                updateRegistration(1, viewModelIsRedeemInputMode);

                if (viewModelIsRedeemInputMode != null) {
                    // read viewModel.isRedeemInputMode.get()
                    viewModelIsRedeemInputModeGet = viewModelIsRedeemInputMode.get();
                }

                    // read !viewModel.isRedeemInputMode.get()
                    viewModelIsRedeemInputModeInverse = !viewModelIsRedeemInputModeGet;
            }
            // Only the view-model and initial bits reach this block. The redeem amount is not
            // registered as an observable here, so the edit field is rebound only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.redeemAmount
                    viewModelRedeemAmount = viewModel.getRedeemAmount();
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalCredits
                    viewModelTotalCredits = viewModel.getTotalCredits();
                }
            // Slot 2 matches onChangeViewModelTotalCredits; with no view model the credits text is
            // formatted from 0.
            updateRegistration(2, viewModelTotalCredits);

                if (viewModelTotalCredits != null) {
                    // read viewModel.totalCredits.get()
                    viewModelTotalCreditsGet = viewModelTotalCredits.get();
                }

                // read @string/credits_format
                viewModelTotalCreditsGetMboundView1AndroidStringCreditsFormatViewModelTotalCreditsGetJavaLangString = mboundView1.getResources().getString(R.string.credits_format, viewModelTotalCreditsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalMoney
                    viewModelTotalMoney = viewModel.getTotalMoney();
                }
            // Slot 3 matches onChangeViewModelTotalMoney; with no view model the money text is
            // formatted from 0f.
            updateRegistration(3, viewModelTotalMoney);

                if (viewModelTotalMoney != null) {
                    // read viewModel.totalMoney.get()
                    viewModelTotalMoneyGet = viewModelTotalMoney.get();
                }

                // read @string/currency_format
                viewModelTotalMoneyGetMboundView2AndroidStringCurrencyFormatViewModelTotalMoneyGetJavaLangString = mboundView2.getResources().getString(R.string.currency_format, viewModelTotalMoneyGet);
        }
        // View writes happen after all values are read, each guarded by the same mask that
        // computed its value, so a view is never set from an uncomputed default.
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTotalCreditsGetMboundView1AndroidStringCreditsFormatViewModelTotalCreditsGetJavaLangString);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTotalMoneyGetMboundView2AndroidStringCurrencyFormatViewModelTotalMoneyGetJavaLangString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelExchangeRateGetMboundView3AndroidStringRedeemExchangeFormatViewModelExchangeRateGetJavaLangString);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The two containers always take opposite visibilities because one receives the flag
            // and the other its inverse.
            this.mboundView4.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(viewModelIsRedeemInputModeGet));
            this.mboundView7.setVisibility(cn.velvivik.velvivik.util.binding.DataBindingUtilKt.convertBooleanToVisibility(viewModelIsRedeemInputModeInverse));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            cn.velvivik.velvivik.util.binding.DataBindingUtilKt.bindEditText(this.mboundView5, viewModelRedeemAmount);
        }
        // Only invalidateAll sets 0x40, so the click listeners are attached on the first pass and
        // not re-attached on later updates.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        RedeemCreditContract.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Source ids map to views as follows: 1 is mboundView6 (redeem), 2 is mboundView8 (make
        // another redeem), 3 is mboundView9 (go back). If no presenter is set, the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onRedeemClicked();
                }
                break;
            }
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onMakeAnotherRedeemClicked();
                }
                break;
            }
            case 3: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onGoBackClicked();
                }
                break;
            }
        }
    }
    public static ActivityRedeemCreditBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Inflates with no parent and without attaching, then runs the tag check in bind.
     */
    public static ActivityRedeemCreditBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.velvivik.velvivik.R.layout.activity_redeem_credit, null, false), bindingComponent);
    }
    public static ActivityRedeemCreditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRedeemCreditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Unlike the overload without a root, this inflates against the given parent, and
        // attachToRoot decides whether the view is added to it.
        return android.databinding.DataBindingUtil.<ActivityRedeemCreditBinding>inflate(inflater, cn.velvivik.velvivik.R.layout.activity_redeem_credit, root, attachToRoot, bindingComponent);
    }
    public static ActivityRedeemCreditBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRedeemCreditBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, so a view inflated from a
        // different layout cannot be wrapped by this binding.
        if (!"layout/activity_redeem_credit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRedeemCreditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.exchangeRate
        flag 1 (0x2L): viewModel.isRedeemInputMode
        flag 2 (0x4L): viewModel.totalCredits
        flag 3 (0x8L): viewModel.totalMoney
        flag 4 (0x10L): presenter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
