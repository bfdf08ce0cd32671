/*
 * Binds the one-to-one session chat fragment layout to a ChatViewModel. The constructor maps the
 * inflated view tree into fields once. After that, setViewModel, observed changes on the view
 * model or its data items list, and invalidateAll each set bits in mDirtyFlags and request a
 * rebind. executeBindings reads and clears those bits, re-reads only the values they cover, and
 * pushes them to the RecyclerView setters and the included chatRemaining binding. That nested
 * binding is invalidated, checked and executed together with this one, so parent and child refresh
 * in the same pass.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.velvivik.velvivik.R;

public class FragmentOneToOneSessionChatBinding extends ViewDataBinding {
    /**
     * The view in slot 2 holds a view_chat_remaining include, and that include's binding is stored
     * in slot 6. The constructor reads it back as chatRemaining.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(2, 
            new String[] {"view_chat_remaining"},
            new int[] {6},
            new int[] {R.layout.view_chat_remaining});
        sViewsWithIds = new SparseIntArray();
        // session_progress, the toolbar and the give-or-request view have no binding expression.
        // They are found only by id and placed in slots 7, 8 and 9.
        sViewsWithIds.put(R.id.session_progress, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.lay_give_or_request_one_to_one, 9);
    }
    // views
    public final cn.velvivik.velvivik.databinding.ViewChatRemainingBinding chatRemaining;
    public final View chatToolbar;
    public final android.widget.LinearLayout layContentGiveOrRequest;
    public final View layGiveOrRequestOneToOne;
    public final android.widget.LinearLayout layoutBottom;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    public final android.support.v7.widget.RecyclerView sessionObjectives;
    public final android.widget.ProgressBar sessionProgress;
    // variables
    private cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel mViewModel;

    public FragmentOneToOneSessionChatBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable local fields. onFieldChange dispatches on their ids 0
        // to 2: the data items list, the chatRemaining binding and the view model.
        super(bindingComponent, root, 3);
        // The array has 10 slots, indices 0..9, and every cast below relies on this index mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.chatRemaining = (cn.velvivik.velvivik.databinding.ViewChatRemainingBinding) bindings[6];
        setContainedBinding(this.chatRemaining);
        this.chatToolbar = (View) bindings[8];
        // Each view reached through a binding tag has that tag cleared once a field holds it.
        // sessionProgress is found by id only and is assigned without this step.
        this.chatToolbar.setTag(null);
        this.layContentGiveOrRequest = (android.widget.LinearLayout) bindings[4];
        this.layContentGiveOrRequest.setTag(null);
        this.layGiveOrRequestOneToOne = (View) bindings[9];
        this.layGiveOrRequestOneToOne.setTag(null);
        this.layoutBottom = (android.widget.LinearLayout) bindings[5];
        this.layoutBottom.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.sessionObjectives = (android.support.v7.widget.RecyclerView) bindings[3];
        this.sessionObjectives.setTag(null);
        this.sessionProgress = (android.widget.ProgressBar) bindings[7];
        setRootTag(root);
        // Starts from the full-invalidation bit, so the first pass reads every value even before a
        // view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. 0x8 alone matches both
                // masks in executeBindings (0xc and 0xd), so the next pass re-reads everything.
                mDirtyFlags = 0x8L;
        }
        chatRemaining.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the nested chatRemaining binding still has bits waiting for
     * executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chatRemaining.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 8 is the view model, the same id that setViewModel passes to notifyPropertyChanged. Any
     * other id returns false and changes nothing, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 8 :
                    setViewModel((cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataItems((cn.velvivik.velvivik.util.binding.recyclerview.ObservableSortedList<cn.velvivik.velvivik.onetoonesession.chat.model.BaseMessageItemViewModel>) object, fieldId);
            case 1 :
                return onChangeChatRemaining((cn.velvivik.velvivik.databinding.ViewChatRemainingBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataItems(cn.velvivik.velvivik.util.binding.recyclerview.ObservableSortedList<cn.velvivik.velvivik.onetoonesession.chat.model.BaseMessageItemViewModel> ViewModelDataItems, int fieldId) {
        // Field id 0 on the list sets bit 0x1, which only the 0xd mask matches. The list is then
        // re-read and handed to setItems again, but the binder and handler are not re-applied.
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
    private boolean onChangeChatRemaining(cn.velvivik.velvivik.databinding.ViewChatRemainingBinding ChatRemaining, int fieldId) {
        // Bit 0x2 is in neither mask of executeBindings. A pass started by it re-reads nothing
        // here and only runs executeBindingsOn on the nested binding.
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
    private boolean onChangeViewModel(cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel ViewModel, int fieldId) {
        // Field id 2 sets the list bit 0x1, so only the data items are refreshed. Field id 0 sets
        // 0x4, the bit setViewModel uses, so binder, handler, nested view model and list are all
        // refreshed. Other ids return false.
        switch (fieldId) {
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change raised while this pass runs
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel viewModel = mViewModel;
        cn.velvivik.velvivik.util.binding.recyclerview.ObservableSortedList<cn.velvivik.velvivik.onetoonesession.chat.model.BaseMessageItemViewModel> viewModelDataItems = null;
        cn.velvivik.velvivik.util.binding.recyclerview.ItemBinder viewModelGetItemViewBinder = null;
        cn.velvivik.velvivik.util.binding.recyclerview.LongClickHandler<cn.velvivik.velvivik.onetoonesession.chat.model.BaseMessageItemViewModel> viewModelGetLongClickHandler = null;

        // Mask 0xc is 0x4 (setViewModel, or field id 0 on the view model) or 0x8 (invalidateAll).
        // With a null view model both values stay null and are still passed to the setters below.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemViewBinder()
                    viewModelGetItemViewBinder = viewModel.itemViewBinder();
                    // read viewModel.getLongClickHandler()
                    viewModelGetLongClickHandler = viewModel.getLongClickHandler();
                }
        }
        // Mask 0xd adds 0x1 to 0xc. For example, flags of 0x1 give 0x1 & 0xc = 0, so only this
        // block and the setItems block run. Re-registering slot 0 each time moves the observer
        // onto the current list, or drops it when the list is null.
        if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.getDataItems()
                viewModelDataItems = viewModel != null ? viewModel.getDataItems() : null;
                // viewModel.dataItems
                updateRegistration(0, viewModelDataItems);
        }
        // In each pass the nested view model, item binder and long-click handler are set before
        // setItems below.
        if ((dirtyFlags & 0xcL) != 0) {
                this.chatRemaining.setViewModel(viewModel);
                cn.velvivik.velvivik.util.binding.recyclerview.RecyclerViewBindingsKt.setItemViewBinder(this.sessionObjectives, viewModelGetItemViewBinder);
                cn.velvivik.velvivik.util.binding.recyclerview.RecyclerViewBindingsKt.setHandler(this.sessionObjectives, viewModelGetLongClickHandler);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                cn.velvivik.velvivik.util.binding.recyclerview.RecyclerViewBindingsKt.setItems(this.sessionObjectives, viewModelDataItems);
        }
        // Runs the nested binding's pending work on every pass, even when no mask matched.
        executeBindingsOn(chatRemaining);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel getViewModel() {
        return mViewModel;
    }
    public void setViewModel(cn.velvivik.velvivik.onetoonesession.chat.model.ChatViewModel ViewModel) {
        // The view model is registered as local field 2 before it is stored, so its changes reach
        // onChangeViewModel; passing null removes that registration. Bit 0x4 then makes the next
        // pass refresh everything the view model feeds.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * DataBindingUtil builds this binding for the layout. The other overloads fill in the default
     * component or go through bind.
     */
    public static FragmentOneToOneSessionChatBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentOneToOneSessionChatBinding>inflate(inflater, cn.velvivik.velvivik.R.layout.fragment_one_to_one_session_chat, root, attachToRoot, bindingComponent);
    }
    public static FragmentOneToOneSessionChatBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOneToOneSessionChatBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(cn.velvivik.velvivik.R.layout.fragment_one_to_one_session_chat, null, false), bindingComponent);
    }
    public static FragmentOneToOneSessionChatBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOneToOneSessionChatBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOneToOneSessionChatBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, or one with no tag,
        // throws RuntimeException before a binding is created.
        if (!"layout/fragment_one_to_one_session_chat_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOneToOneSessionChatBinding(bindingComponent, view);
    }
}
