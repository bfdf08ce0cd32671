/*
 * Binds a NotificationMessageItemViewModel to a LinearLayout that holds a title, a subtitle and a
 * time text view, copying the model's message, timestamp and text color into them. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and refreshes only the views whose inputs changed. Bit 0x1 marks
 * a textColor change, 0x2 a new view model and 0x4 a full refresh. Every static bind and inflate
 * path ends in the constructor, which maps the four tagged views and starts with a full refresh.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.onetoonesession.chat.model.NotificationMessageItemViewModel;
import cn.velvivik.velvivik.util.binding.DataBindingUtilKt;
import cn.velvivik.velvivik.util.binding.ObservableString;

public class ViewChatSystemMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final AppCompatTextView tvMessageTime;
    @NonNull
    public final AppCompatTextView tvStatusSubTitle;
    @NonNull
    public final AppCompatTextView tvStatusTitle;
    /**
     * Starts at -1 and is narrowed to 4 by the constructor's invalidateAll. It is read and written
     * only under this instance's lock, so a setter that runs while executeBindings is clearing the
     * flags cannot lose its bit.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private NotificationMessageItemViewModel mViewModel;

    public ViewChatSystemMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, id 0, which executeBindings registers for
        // viewModel.textColor.
        super(bindingComponent, root, 1);
        // Finds the tagged views in the inflated tree. As the casts below show, index 0 is the
        // root, 1 the title, 2 the subtitle and 3 the time.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags are needed only for the lookup above, so each one is cleared here.
        this.mboundView0.setTag(null);
        this.tvMessageTime = (AppCompatTextView) bindings[3];
        this.tvMessageTime.setTag(null);
        this.tvStatusSubTitle = (AppCompatTextView) bindings[2];
        this.tvStatusSubTitle.setTag(null);
        this.tvStatusTitle = (AppCompatTextView) bindings[1];
        this.tvStatusTitle.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @NonNull
    public static ViewChatSystemMessageBinding bind(@NonNull View view) {
        return ViewChatSystemMessageBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewChatSystemMessageBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A view whose tag is anything else, including null, is rejected with a RuntimeException
        // instead of being cast wrongly.
        if (!"layout/view_chat_system_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewChatSystemMessageBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR. The value 4 already passes both the 0x7 and
            // 0x6 masks in executeBindings, so pending bits 1 and 2 would add nothing.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after any setter call or observed color change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8: viewModel
        if (8 == variableId) {
            setViewModel((NotificationMessageItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @NonNull
    public static ViewChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // The layout is inflated with a null parent, so it is built detached from any container.
        return bind(inflater.inflate(R.layout.view_chat_system_message, null, false), bindingComponent);
    }

    @NonNull
    public static ViewChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (ViewChatSystemMessageBinding)DataBindingUtil.<ViewChatSystemMessageBinding>inflate(inflater, R.layout.view_chat_system_message, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public NotificationMessageItemViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable NotificationMessageItemViewModel viewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // 8 is the same id that setVariable matches for viewModel.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one executeBindings registers for viewModel.textColor, so that
                // ObservableInt arrives here when the color changes.
                return onChangeViewModelTextColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(ObservableInt ViewModelTextColor, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other fieldId
            // returns false.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A change that arrives during the
            // bind sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTimestampIsEmpty = false;
        boolean viewModelTimestampIsNotEmpty = false;
        boolean viewModelSubTitleIsEmpty = false;
        int textColor = 0;
        ObservableInt viewModelTextColor = null;
        boolean viewModelMessageIsEmpty = false;
        boolean viewModelSubTitleIsNotEmpty = false;
        boolean viewModelMessageIsNotEmpty = false;
        ObservableString viewModelTimestamp = null;
        NotificationMessageItemViewModel viewModel = mViewModel;
        ObservableString viewModelSubTitle = null;
        ObservableString viewModelMessage = null;

        // Any of the three bits re-reads textColor, so the registration always tracks the current
        // model's ObservableInt. With a null model, null is registered and textColor stays 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                }
                // Points slot 0 at the new ObservableInt, so a previous model's color no longer
                // triggers rebinds.
                updateRegistration(0, viewModelTextColor);

                if (viewModelTextColor != null) {
                    // read viewModel.textColor.get()
                    textColor = viewModelTextColor.get();
                }
        }
        // Text and visibility are refreshed only for bits 0x2 or 0x4. A color-only change (0x1)
        // skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timestamp
                    viewModelTimestamp = viewModel.getTimestamp();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }

                // A null model or a null ObservableString leaves its IsEmpty flag false, so the
                // matching IsNotEmpty below is true. For example, a null viewModel makes all three
                // IsNotEmpty values true.
                if (viewModelTimestamp != null) {
                    // read viewModel.timestamp.isEmpty()
                    viewModelTimestampIsEmpty = viewModelTimestamp.isEmpty();
                }
                if (viewModelSubTitle != null) {
                    // read viewModel.subTitle.isEmpty()
                    viewModelSubTitleIsEmpty = viewModelSubTitle.isEmpty();
                }
                if (viewModelMessage != null) {
                    // read viewModel.message.isEmpty()
                    viewModelMessageIsEmpty = viewModelMessage.isEmpty();
                }

                // read !viewModel.timestamp.isEmpty()
                viewModelTimestampIsNotEmpty = !viewModelTimestampIsEmpty;
                // read !viewModel.subTitle.isEmpty()
                viewModelSubTitleIsNotEmpty = !viewModelSubTitleIsEmpty;
                // read !viewModel.message.isEmpty()
                viewModelMessageIsNotEmpty = !viewModelMessageIsEmpty;
        }

        // tvStatusSubTitle's visibility follows subTitle, but only tvMessageTime and tvStatusTitle
        // receive text in this block.
        if ((dirtyFlags & 0x6L) != 0) {

                DataBindingUtilKt.bindEditText(this.tvMessageTime, viewModelTimestamp);
                this.tvMessageTime.setVisibility(DataBindingUtilKt.convertBooleanToVisibility(viewModelTimestampIsNotEmpty));
                this.tvStatusSubTitle.setVisibility(DataBindingUtilKt.convertBooleanToVisibility(viewModelSubTitleIsNotEmpty));
                DataBindingUtilKt.bindEditText(this.tvStatusTitle, viewModelMessage);
                this.tvStatusTitle.setVisibility(DataBindingUtilKt.convertBooleanToVisibility(viewModelMessageIsNotEmpty));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Both status views get the same textColor. When no model or color is set, the
                // value passed is 0.
                DataBindingUtilKt.bindTextColor(this.tvStatusSubTitle, textColor);
                DataBindingUtilKt.bindTextColor(this.tvStatusTitle, textColor);
        }
    }
}
