/*
 * Binds the credits overview screen to a CreditOverviewContract.Presenter and a total credit
 * count. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * reads and clears the bits, wires the top-up and redeem areas to the presenter's click handlers
 * when the presenter changed, and formats the total into the credits text when the total changed.
 * Clicks go through two small Runnable holders that are created once and then pointed at whichever
 * presenter is current.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.R;

public class FragmentCreditsOverviewBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is the only view found by id, in slot 4; the other four come from lookup
        // tags.
        sViewsWithIds.put(R.id.guideline1, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout creditRedeem;
    @android.support.annotation.NonNull
    public final android.support.constraint.Guideline guideline1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.support.v7.widget.AppCompatTextView creditsText;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout topUpButton;
    // variables
    @Nullable
    private cn.velvivik.velvivik.credit.overview.CreditOverviewContract.Presenter mPresenter;
    @Nullable
    private java.lang.Integer mTotalCredits;
    /**
     * Created on first use in executeBindings and reused, with setValue swapping the presenter it
     * calls.
     */
    private RunnableImpl mPresenterOnTopUpClickedJavaLangRunnable;
    private RunnableImpl1 mPresenterOnRedeemClickedJavaLangRunnable;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-refresh
     * bit 0x4.
     */
    private long mDirtyFlags = -1L;
    
    public FragmentCreditsOverviewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Collects 5 views; only the tagged ones have their tag cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.creditRedeem = (android.widget.LinearLayout) bindings[3];
        this.creditRedeem.setTag(null);
        this.guideline1 = (android.support.constraint.Guideline) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.creditsText = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.creditsText.setTag(null);
        this.topUpButton = (android.widget.LinearLayout) bindings[2];
        this.topUpButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCreditsOverviewBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreditsOverviewBinding bind(@android.support.annotation.NonNull View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout is rejected before any binding is built.
        if (!"layout/fragment_credits_overview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreditsOverviewBinding(bindingComponent, view);
    }

    public static FragmentCreditsOverviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreditsOverviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_credits_overview, null, false), bindingComponent);
    }

    public static FragmentCreditsOverviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreditsOverviewBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCreditsOverviewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_credits_overview, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is in both masks used by executeBindings (0x5 and 0x6), so click
                // wiring and the credits text are both redone.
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
     * Id 4 routes to setPresenter and id 5 to setTotalCredits; unknown ids return false. A value
     * of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 4 :
                setPresenter((cn.velvivik.velvivik.credit.overview.CreditOverviewContract.Presenter) variable);
                break;
            case 5 :
                setTotalCredits((java.lang.Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable cn.velvivik.velvivik.credit.overview.CreditOverviewContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0 (0x1) redoes only the click wiring; the credits text is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public cn.velvivik.velvivik.credit.overview.CreditOverviewContract.Presenter getPresenter() {
        return mPresenter;
    }
    public void setTotalCredits(@Nullable java.lang.Integer TotalCredits) {
        this.mTotalCredits = TotalCredits;
        synchronized(this) {
            // Bit 1 (0x2) rebuilds only the credits text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getTotalCredits() {
        return mTotalCredits;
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
        cn.velvivik.velvivik.credit.overview.CreditOverviewContract.Presenter presenter = mPresenter;
        java.lang.Integer totalCredits = mTotalCredits;

        RunnableImpl PresenterOnTopUpClicked = null;
        java.lang.String creditsTextAndroidStringCreditsFormatTotalCredits = null;
        RunnableImpl1 PresenterOnRedeemClicked = null;

        // Mask 0x5 is presenter bit 0 plus full-refresh bit 2. For example, after only
        // setPresenter the flags are 0x1, so this block and the wiring below run while the text is
        // skipped; with a null presenter both runnables stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (presenter != null) {
                    // read presenter::onTopUpClicked()
                    if (mPresenterOnTopUpClickedJavaLangRunnable == null) {
                        mPresenterOnTopUpClickedJavaLangRunnable = new RunnableImpl();
                    }
                    PresenterOnTopUpClicked = mPresenterOnTopUpClickedJavaLangRunnable.setValue(presenter);

                    // read presenter::onRedeemClicked()
                    if (mPresenterOnRedeemClickedJavaLangRunnable == null) {
                        mPresenterOnRedeemClickedJavaLangRunnable = new RunnableImpl1();
                    }
                    PresenterOnRedeemClicked = mPresenterOnRedeemClickedJavaLangRunnable.setValue(presenter);
                }
        }
        // Mask 0x6 is total bit 1 plus bit 2; totalCredits is passed as the format argument of
        // credits_format, and a null Integer is passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
                // read creditsText.getResources().getString(R.string.credits_format, totalCredits)
                creditsTextAndroidStringCreditsFormatTotalCredits = creditsText.getResources().getString(R.string.credits_format, totalCredits);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The redeem area calls onRedeemClicked through RunnableImpl1 and the top-up
                // button calls onTopUpClicked through RunnableImpl; both receive null when no
                // presenter is set.
                cn.velvivik.velvivik.util.binding.DataBindingUtilKt.bindOnClick(this.creditRedeem, PresenterOnRedeemClicked);
                cn.velvivik.velvivik.util.binding.DataBindingUtilKt.bindOnClick(this.topUpButton, PresenterOnTopUpClicked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.creditsText, creditsTextAndroidStringCreditsFormatTotalCredits);
        }
    }
    // Listener Stub Implementations
    public static class RunnableImpl implements java.lang.Runnable {
        private cn.velvivik.velvivik.credit.overview.CreditOverviewContract.Presenter value;
        /**
         * Stores the presenter and returns this runnable, or null when the presenter is null, so
         * no click action is wired without a presenter.
         */
        public RunnableImpl setValue(cn.velvivik.velvivik.credit.overview.CreditOverviewContract.Presenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards a top-up click to the presenter stored by the last setValue.
            value.onTopUpClicked();
        }
    }
    public static class RunnableImpl1 implements java.lang.Runnable {
        private cn.velvivik.velvivik.credit.overview.CreditOverviewContract.Presenter value;
        public RunnableImpl1 setValue(cn.velvivik.velvivik.credit.overview.CreditOverviewContract.Presenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            // Forwards a redeem click to the presenter stored by the last setValue.
            value.onRedeemClicked();
        }
    }
    // Dirty flags:
    /* flag bit 0 for Presenter */
    /* flag bit 1 for TotalCredits */
}
