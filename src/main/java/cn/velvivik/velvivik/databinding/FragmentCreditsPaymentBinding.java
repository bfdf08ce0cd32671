/*
 * Connects the credits payment layout to a presenter and an observable amount. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later consumes those
 * bits and writes only the views whose inputs changed. The amount text is rebuilt from a currency
 * string resource. A click on the payment row is routed to the presenter's WeChat payment method
 * through one reused RunnableImpl. A change inside the registered ObservableFloat takes the same
 * path: onFieldChange sets the amount bit again.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.velvivik.velvivik.R;

public class FragmentCreditsPaymentBinding extends ViewDataBinding  {

    /**
     * No layouts are included into this one, so mapBindings is given null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The progress bar is found by R.id.progressBar and placed in slot 4 of the bindings
        // array, which is where the constructor reads it.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout innerLayout;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView amountText;
    @NonNull
    private final android.widget.LinearLayout paymentLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // variables
    @Nullable
    private cn.velvivik.velvivik.credit.payment.CreditPaymentContract.Presenter presenter;
    @Nullable
    private android.databinding.ObservableFloat amount;
    /**
     * Bits are 0x1 for amount, 0x2 for presenter and 0x4 for rebinding everything. The all-ones
     * start value is overwritten with 0x4 when the constructor calls invalidateAll. Every later
     * read or write happens under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Kept across rebinds, so a new presenter only swaps the target inside the same Runnable
     * instead of allocating another one.
     */
    private RunnableImpl presenterOnWeChatPaymentClickRunnable;

    /**
     * Adapts the presenter's WeChat payment callback to a Runnable so it can be handed to
     * bindOnClick.
     */
    public static class RunnableImpl implements Runnable {
        private cn.velvivik.velvivik.credit.payment.CreditPaymentContract.Presenter value;
        @Override
        public void run() {
            value.onWeChatPaymentClick();
        }

        /**
         * Returns null for a null presenter, so the click binding receives null rather than a
         * Runnable whose run would call a method on null.
         */
        public RunnableImpl setValue(cn.velvivik.velvivik.credit.payment.CreditPaymentContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * The 1 passed to super reserves a single observable slot, which amount uses as local id 0; 5
     * is the number of view slots mapBindings fills.
     */
    public FragmentCreditsPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.amountText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.amountText.setTag(null);
        this.paymentLayout = (android.widget.LinearLayout) bindings[3];
        this.paymentLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        setRootTag(root);
        // Forces a full first bind, so the text and the click handler get values even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 already falls inside both masks tested in
                // executeBindings, 0x5 and 0x6.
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

    // variable ids: 1 = amount, 4 = presenter
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 1 or 4 is ignored and reported as false. An object of the wrong type
        // for a matched id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setAmount((android.databinding.ObservableFloat) variable);
        } else if (4 == variableId) {
            setPresenter((cn.velvivik.velvivik.credit.payment.CreditPaymentContract.Presenter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmount(@Nullable android.databinding.ObservableFloat amount) {
        // Registers the new observable under local id 0, so changes inside it reach onFieldChange;
        // a null amount leaves that slot empty.
        updateRegistration(0, amount);
        this.amount = amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * The presenter is not observed: only calling this setter triggers a rebind, never a change
     * inside the presenter.
     */
    public void setPresenter(@Nullable cn.velvivik.velvivik.credit.payment.CreditPaymentContract.Presenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public android.databinding.ObservableFloat getAmount() {
        return amount;
    }
    @Nullable
    public cn.velvivik.velvivik.credit.payment.CreditPaymentContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the amount, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAmount((android.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAmount(android.databinding.ObservableFloat Amount, int fieldId) {
        // Returns true only for field id 0, after setting the amount bit; other field ids leave
        // the flags untouched and report no change.
        switch (fieldId) {
            // any property of the observable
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
        // Snapshots and clears the flags in one locked step. A setter running during this bind
        // then sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountAmountTextResourcesGetStringCurrencyFormatAmountGet = null;
        cn.velvivik.velvivik.credit.payment.CreditPaymentContract.Presenter presenter = this.presenter;
        float amountGet = 0f;
        android.databinding.ObservableFloat amount = this.amount;
        RunnableImpl presenterOnWeChatPaymentClickPresenter = null;

        // 0x6 means presenter or full rebind. Example: after setPresenter alone the flags are 0x2;
        // 0x2 & 0x6 = 2, so this block runs, while 0x2 & 0x5 = 0, so the amount text is not
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
                if (presenter != null) {
                    // read presenter::onWeChatPaymentClick
                    presenterOnWeChatPaymentClickPresenter = (((presenterOnWeChatPaymentClickRunnable == null) ? (presenterOnWeChatPaymentClickRunnable = new RunnableImpl()) : presenterOnWeChatPaymentClickRunnable).setValue(presenter));
                }
        }
        // A null amount still produces text, formatted from the default 0f.
        if ((dirtyFlags & 0x5L) != 0) {


                if (amount != null) {
                    // read amount.get()
                    amountGet = amount.get();
                }


                // read @string/currency_format(amountGet)
                amountAmountTextResourcesGetStringCurrencyFormatAmountGet = amountText.getResources().getString(R.string.currency_format, amountGet);
        }
        // Uses the same mask as the read above, so the text is only written when it was just
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountAmountTextResourcesGetStringCurrencyFormatAmountGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null presenter, presenterOnWeChatPaymentClickPresenter stays null, and
            // bindOnClick receives that null.
            cn.velvivik.velvivik.util.binding.DataBindingUtilKt.bindOnClick(this.paymentLayout, (java.lang.Runnable) presenterOnWeChatPaymentClickPresenter);
        }
    }
    @NonNull
    public static FragmentCreditsPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreditsPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout resource; the cast expects that
        // layout to map to this class.
        return (FragmentCreditsPaymentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_credits_payment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCreditsPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreditsPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then passes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_credits_payment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCreditsPaymentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreditsPaymentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // throws before a binding is created.
        if (!"layout/fragment_credits_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreditsPaymentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): amount
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
