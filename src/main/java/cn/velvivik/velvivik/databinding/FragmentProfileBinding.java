/*
 * Binds the profile fragment layout to a User and forwards that user to the included profile_menu
 * binding held in mboundView11. setUser stores the user, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2 and also invalidates the menu binding. executeBindings clears the flags,
 * passes the user down when either bit is set, and then always runs the menu's own pending
 * bindings. The remaining views carry no bound values and are held so callers can reach them.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.velvivik.velvivik.R;

public class FragmentProfileBinding extends ViewDataBinding {
    /**
     * The view in slot 1 holds a profile_menu include, and that include's binding goes into slot
     * 2, read back as mboundView11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, 
            new String[] {"profile_menu"},
            new int[] {2},
            new int[] {R.layout.profile_menu});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 are views found only by id. The constructor stores them without clearing a
        // tag.
        sViewsWithIds.put(R.id.profile_swipe_refresh, 3);
        sViewsWithIds.put(R.id.profile_user_look_count_container, 4);
        sViewsWithIds.put(R.id.iv_looks_count, 5);
        sViewsWithIds.put(R.id.tv_looks_count, 6);
        sViewsWithIds.put(R.id.profile_look_list, 7);
        sViewsWithIds.put(R.id.profile_loader, 8);
        sViewsWithIds.put(R.id.profile_network_error, 9);
        sViewsWithIds.put(R.id.profile_no_look, 10);
    }
    // views
    public final android.widget.ImageView ivLooksCount;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final cn.velvivik.velvivik.databinding.ProfileMenuBinding mboundView11;
    public final View profileHeader;
    public final android.widget.ProgressBar profileLoader;
    public final android.support.v7.widget.RecyclerView profileLookList;
    public final cn.velvivik.velvivik.widget.text.VelvivikTextView profileNetworkError;
    public final android.support.v7.widget.AppCompatTextView profileNoLook;
    public final android.support.v4.widget.SwipeRefreshLayout profileSwipeRefresh;
    public final View profileToolbar;
    public final android.widget.LinearLayout profileUserLookCountContainer;
    public final cn.velvivik.velvivik.widget.text.VelvivikTextView tvLooksCount;
    // variables
    private cn.velvivik.velvivik.data.model.User mUser;

    public FragmentProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // There are 11 slots, indices 0 to 10: 0 and 1 for tagged views, 2 for the include, and 3
        // to 10 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivLooksCount = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cn.velvivik.velvivik.databinding.ProfileMenuBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        // Slot 1 is also mboundView1, so profileHeader and that field are one view. Likewise
        // profileToolbar and mboundView0 share slot 0.
        this.profileHeader = (View) bindings[1];
        this.profileHeader.setTag(null);
        this.profileLoader = (android.widget.ProgressBar) bindings[8];
        this.profileLookList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.profileNetworkError = (cn.velvivik.velvivik.widget.text.VelvivikTextView) bindings[9];
        this.profileNoLook = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.profileSwipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.profileToolbar = (View) bindings[0];
        this.profileToolbar.setTag(null);
        this.profileUserLookCountContainer = (android.widget.LinearLayout) bindings[4];
        this.tvLooksCount = (cn.velvivik.velvivik.widget.text.VelvivikTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask in executeBindings, so the user is passed down even if
                // setUser was never called. The menu binding is then invalidated as well.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included menu binding has bits waiting.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 6 is the user, matching notifyPropertyChanged(6) in setUser. Other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 6 :
                    setUser((cn.velvivik.velvivik.data.model.User) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so updates raised during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.velvivik.velvivik.data.model.User user = mUser;

        // For example, after setUser the flags are 0x1 and 0x1 & 0x3 = 1, so the menu receives the
        // user, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView11.setUser(user);
        }
        // Runs the menu binding's pending work right away, including the user it was just given.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public cn.velvivik.velvivik.data.model.User getUser() {
        return mUser;
    }
    public void setUser(cn.velvivik.velvivik.data.model.User User) {
        // No observer is registered on the user here, so changes inside the User object are not
        // seen by this binding. Only a new setUser call marks it dirty.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public static FragmentProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentProfileBinding>inflate(inflater, cn.velvivik.velvivik.R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }
    public static FragmentProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the tag through bind.
        return bind(inflater.inflate(cn.velvivik.velvivik.R.layout.fragment_profile, null, false), bindingComponent);
    }
    public static FragmentProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; otherwise a RuntimeException is thrown and no
        // binding is made.
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }
}
