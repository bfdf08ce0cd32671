/*
 * Shows a chat session countdown from a ChatViewModel: a seek bar holds the remaining percent, and
 * a text view holds the remaining time as HH:mm:ss. The root container is shown only while time
 * remains. Three observables are registered: the percent ObservableInt in slot 0, the time
 * ObservableLong in slot 1 and the view model itself in slot 2. Each has a change handler that
 * sets its own dirty bit (0x1, 0x2, 0x4), and invalidateAll sets 0x8. executeBindings then splits
 * the work by mask, so a percent tick leaves the time text alone and the reverse.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel;
import cn.velvivik.velvivik.util.binding.DataBindingUtilKt;

import org.apache.commons.lang3.time.DateFormatUtils;

public class ViewChatRemainingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // countdownTitle has no binding tag and is found by id into slot 3, which is why its tag
        // is never cleared below.
        sViewsWithIds.put(R.id.countdownTitle, 3);
    }

    public final SeekBar countdownSeekbar;
    public final AppCompatTextView countdownTitle;
    public final AppCompatTextView remaining;
    /**
     * The root container; its visibility carries the whole countdown.
     */
    private final ConstraintLayout mboundView0;
    private ChatViewModel mViewModel;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1;

    public ViewChatRemainingBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves the three observable slots used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.countdownSeekbar = (SeekBar) bindings[2];
        this.countdownSeekbar.setTag(null);
        this.countdownTitle = (AppCompatTextView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remaining = (AppCompatTextView) bindings[1];
        this.remaining.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewChatRemainingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewChatRemainingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewChatRemainingBinding>inflate(inflater, R.layout.view_chat_remaining, root, attachToRoot, bindingComponent);
    }

    public static ViewChatRemainingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewChatRemainingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_chat_remaining, null, false), bindingComponent);
    }

    public static ViewChatRemainingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewChatRemainingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_chat_remaining_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewChatRemainingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, the full-refresh bit, which lies in both the 0xd and 0xe masks, so
            // every view is recomputed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own handler and dirty bit. An id outside 0 to 2 returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSessionRemainingPercent((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelSessionRemainingTime((ObservableLong) object, fieldId);
            case 2:
                return onChangeViewModel((ChatViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSessionRemainingPercent(ObservableInt ViewModelSessionRemainingPercent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSessionRemainingTime(ObservableLong ViewModelSessionRemainingTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(ChatViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A property change on the ChatViewModel sets 0x4, which both masks include,
                    // so the observable fields are reread from the model and re-registered.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the id of the "viewModel" variable
        if (8 == variableId) {
            setViewModel((ChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ChatViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ChatViewModel viewModel) {
        // Registering first moves the slot 2 listener off the previous model and onto this one (or
        // clears it for null), so notifications from the old model stop marking this binding
        // dirty.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelSessionRemainingPercent = 0;
        ObservableInt viewModelSessionRemainingPercentObservable = null;
        boolean viewModelSessionRemainingTimeEqual0Long0 = false;
        long viewModelSessionRemainingTimeGet = 0;
        java.lang.String viewModelSessionRemainingTimeLongUTCG19HHMMSS = "";
        java.lang.String viewModelSessionRemainingTimeLongUTCG19HHMMSSRemainingRemainingResourcesGetStringChatRemaining = "";
        ObservableLong viewModelSessionRemainingTime = null;
        cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel viewModel = mViewModel;

        // The local viewModel was read from mViewModel before these bits were taken and cleared
        // under the lock.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 or 0x8: the percent changed, the model changed or a full refresh.
            // With a null model or observable the seek bar gets progress 0.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSessionRemainingPercentObservable = viewModel.getSessionRemainingPercent();
                }
                // Re-registering each pass keeps slot 0 pointed at whatever observable the current
                // model returns.
                updateRegistration(0, viewModelSessionRemainingPercentObservable);

                if (viewModelSessionRemainingPercentObservable != null) {
                    viewModelSessionRemainingPercent = viewModelSessionRemainingPercentObservable.get();
                }
            }
            // 0xe is 0x2, 0x4 or 0x8. A null model or observable leaves the time at 0, which
            // formats as "00:00:00" and hides the root.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelSessionRemainingTime = viewModel.getSessionRemainingTime();
                }
                updateRegistration(1, viewModelSessionRemainingTime);

                if (viewModelSessionRemainingTime != null) {
                    viewModelSessionRemainingTimeGet = viewModelSessionRemainingTime.get();
                }

                // The time is treated as milliseconds and printed in UTC, so the time zone can't
                // shift it. Example: 90000 gives "00:01:30". HH is hour of day, so 90000000 (25
                // hours) shows "01:00:00".
                viewModelSessionRemainingTimeLongUTCG19HHMMSS = DateFormatUtils.formatUTC(viewModelSessionRemainingTimeGet, "HH:mm:ss");


                // Despite the name, this is true only when the remaining time is above zero; 0 or
                // a negative value gives false.
                viewModelSessionRemainingTimeEqual0Long0 = (viewModelSessionRemainingTimeGet) > (0L);


                // The HH:mm:ss text is substituted into the chat_remaining format string.
                viewModelSessionRemainingTimeLongUTCG19HHMMSSRemainingRemainingResourcesGetStringChatRemaining = remaining.getResources().getString(R.string.chat_remaining, viewModelSessionRemainingTimeLongUTCG19HHMMSS);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            SeekBarBindingAdapter.setProgress(this.countdownSeekbar, viewModelSessionRemainingPercent);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The whole countdown container follows the remaining-time check, so it is updated
            // only on the time mask (0xe) and not on percent-only changes.
            this.mboundView0.setVisibility(DataBindingUtilKt.convertBooleanToVisibility(viewModelSessionRemainingTimeEqual0Long0));
            TextViewBindingAdapter.setText(this.remaining, viewModelSessionRemainingTimeLongUTCG19HHMMSSRemainingRemainingResourcesGetStringChatRemaining);
        }
    }
}
