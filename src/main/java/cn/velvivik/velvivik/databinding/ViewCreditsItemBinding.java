/*
 * Binds one TopUpItemViewModel to a ConstraintLayout row whose clickable LinearLayout shows a
 * credits count, a price and a label, making each part invisible when it has no positive value.
 * setPresenter and setViewModel OR bits into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, formats coins and price through string resources, and sets
 * texts and visibilities. One click listener is attached on a full refresh; at click time it hands
 * the current model to the current presenter's onCreditItemSelected. Bit 0x1 stands for the
 * presenter, 0x2 for the view model and 0x4 for a full refresh.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.credit.topup.CreditTopUpContract;
import cn.velvivik.velvivik.credit.topup.model.TopUpItemViewModel;
import cn.velvivik.velvivik.util.binding.DataBindingUtilKt;

public class ViewCreditsItemBinding extends ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout creditItemContent;
    /**
     * Starts at -1 and is set to 4 by the constructor's invalidateAll. It is guarded by this
     * instance's lock.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;
    @Nullable
    private CreditTopUpContract.Presenter mPresenter;
    @Nullable
    private TopUpItemViewModel mViewModel;
    /**
     * Created once in the constructor. Its source id 1 is what _internalCallbackOnClick receives.
     */
    @Nullable
    private final View.OnClickListener mCallback7;

    public ViewCreditsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable slots, so nothing inside the model is watched. Views change
        // only through the setters or invalidateAll.
        super(bindingComponent, root, 0);
        // Maps the five tagged views. Index 0 is the root, 1 the clickable content, 2 the credits
        // text, 3 the price and 4 the label.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.creditItemContent = (LinearLayout) bindings[1];
        this.creditItemContent.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Routes clicks back to this binding with source id 1. The field is final, so it must be
        // assigned here, and the first pass attaches it under bit 0x4.
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static ViewCreditsItemBinding bind(@NonNull View view) {
        return ViewCreditsItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCreditsItemBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Any view not carrying this layout's tag, including one with a null tag, is rejected with
        // a RuntimeException.
        if (!"layout/view_credits_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCreditsItemBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 4 passes both the 0x6 and 0x4 masks, so a full refresh sets texts,
            // visibilities and the click listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4: presenter, 8: viewModel
        if (4 == variableId) {
            setPresenter((CreditTopUpContract.Presenter) variable);
        } else if (8 == variableId) {
            setViewModel((TopUpItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @NonNull
    public static ViewCreditsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCreditsItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_credits_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewCreditsItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCreditsItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (ViewCreditsItemBinding)DataBindingUtil.<ViewCreditsItemBinding>inflate(inflater, R.layout.view_credits_item, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public CreditTopUpContract.Presenter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(@Nullable CreditTopUpContract.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 0x1 passes neither mask in executeBindings, so a new presenter changes no view.
            // Clicks read mPresenter directly, so the next click already uses it.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public TopUpItemViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable TopUpItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 passes the 0x6 mask, so texts and visibilities refresh, but the click
            // listener is not attached again.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        // With no observable slots, there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoinsViewsResourcesGetStringViewMod = null;
        boolean viewModelCoinsGt0 = false;
        cn.velvivik.velvivik.credit.topup.CreditTopUpContract.Presenter presenter = mPresenter;
        int viewModelPriceGt0Visibility = 0;
        int viewModelCoinsGt0Visibility = 0;
        int viewModelLabelResGt0Visibility = 0;
        float viewModelPrice = 0.0f;
        int safeUnboxViewModelLabelRes = 0;
        java.lang.String viewModelPriceViewsResourcesGetStringRCurrenc = null;
        java.lang.Integer viewModelLabelRes = null;
        int viewModelCoins = 0;
        cn.velvivik.velvivik.credit.topup.model.TopUpItemViewModel viewModel = mViewModel;
        boolean viewModelLabelResGt0 = false;
        boolean viewModelPriceGt0 = false;

        // With a null model, coins and price stay 0 and labelRes stays null, so every part becomes
        // INVISIBLE, the root included. The credits and price strings are still formatted, using
        // 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coins
                    viewModelCoins = viewModel.getCoins();
                    // read viewModel.labelRes
                    viewModelLabelRes = viewModel.getLabelRes();
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }

                // read viewModel.coins > 0
                viewModelCoinsGt0 = viewModelCoins > 0;
                // read context.getString(R.string.credits_format, viewModel.coins)
                viewModelCoinsViewsResourcesGetStringViewMod = this.mboundView2.getResources().getString(R.string.credits_format, viewModelCoins);
                // DynamicUtil.safeUnbox turns a null labelRes into 0, so the > 0 test treats a
                // missing label as absent. The nullable Integer itself is what later goes to
                // bindStringResource.
                safeUnboxViewModelLabelRes = DynamicUtil.safeUnbox(viewModelLabelRes);
                // read viewModel.price > 0
                viewModelPriceGt0 = viewModelPrice > 0;
                // read context.getString(R.string.currency_format, viewModel.price)
                viewModelPriceViewsResourcesGetStringRCurrenc = this.mboundView3.getResources().getString(R.string.currency_format, viewModelPrice);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelCoinsGt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelPriceGt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewModel.coins > 0 ? View.VISIBLE : View.INVISIBLE
                viewModelCoinsGt0Visibility = ((viewModelCoinsGt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.labelRes > 0
                viewModelLabelResGt0 = safeUnboxViewModelLabelRes > 0;
                // read viewModel.price > 0 ? View.VISIBLE : View.INVISIBLE
                viewModelPriceGt0Visibility = ((viewModelPriceGt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelLabelResGt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.labelRes > 0 ? View.VISIBLE : View.INVISIBLE
                viewModelLabelResGt0Visibility = ((viewModelLabelResGt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Only a full refresh attaches the listener, which first happens on the constructor's
        // pass. It never needs re-attaching because it reads the fields at click time.
        if ((dirtyFlags & 0x4L) != 0) {

                this.creditItemContent.setOnClickListener(mCallback7);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // The root's visibility follows coins alone. For example, coins 500, price 0 and
                // labelRes 0 keep the row and credits visible but make price and label INVISIBLE,
                // so they still take up space. Coins 0 hides the whole row whatever the price.
                this.mboundView0.setVisibility(viewModelCoinsGt0Visibility);
                TextViewBindingAdapter.setText(this.mboundView2, viewModelCoinsViewsResourcesGetStringViewMod);
                this.mboundView2.setVisibility(viewModelCoinsGt0Visibility);
                TextViewBindingAdapter.setText(this.mboundView3, viewModelPriceViewsResourcesGetStringRCurrenc);
                this.mboundView3.setVisibility(viewModelPriceGt0Visibility);
                // Receives the boxed labelRes, which may be null, not the unboxed value tested
                // above.
                DataBindingUtilKt.bindStringResource(this.mboundView4, viewModelLabelRes);
                this.mboundView4.setVisibility(viewModelLabelResGt0Visibility);
        }

    }

    /**
     * Receives clicks from mCallback7. sourceId is not inspected because this binding creates only
     * one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        cn.velvivik.velvivik.credit.topup.CreditTopUpContract.Presenter presenter = mPresenter;
        // viewModel
        cn.velvivik.velvivik.credit.topup.model.TopUpItemViewModel viewModel = mViewModel;

        // A null presenter makes the click do nothing. Otherwise the current viewModel is passed
        // as it is, even when it is null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onCreditItemSelected(viewModel);
        }
    }
}
