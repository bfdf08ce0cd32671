/*
 * Binds the profile_menu layout to a User and hands that user to the included profile_menu_credit
 * binding. setUser sets bit 0x2, and invalidateAll sets 0x4 and invalidates the credit binding. A
 * change reported on the credit binding through onFieldChange sets 0x1. executeBindings passes the
 * user down only when 0x2 or 0x4 is set, then always runs the credit binding's pending work; the
 * three menu rows are plain views with no bound values.
 */
package cn.velvivik.velvivik.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.velvivik.velvivik.R;

public class ProfileMenuBinding extends ViewDataBinding {
    /**
     * The root, slot 0, holds a profile_menu_credit include whose binding is placed in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"profile_menu_credit"},
            new int[] {1},
            new int[] {R.layout.profile_menu_credit});
        // The three menu rows are found with findViewById, so null is passed to mapBindings.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final View profileMenuAchievements;
    public final View profileMenuChallenges;
    public final cn.velvivik.velvivik.databinding.ProfileMenuCreditBinding profileMenuCredit;
    public final View profileMenuSessions;
    // variables
    private cn.velvivik.velvivik.data.model.User mUser;

    public ProfileMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observable local field, id 0, which onFieldChange routes to
        // onChangeProfileMenuCredit.
        super(bindingComponent, root, 1);
        // There are two slots: the root LinearLayout and the credit binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each row id must exist under root. If one does not, findViewById returns null and the
        // setTag call throws NullPointerException.
        this.profileMenuAchievements = root.findViewById(R.id.profile_menu_achievements);
        this.profileMenuAchievements.setTag(null);
        this.profileMenuChallenges = root.findViewById(R.id.profile_menu_challenges);
        this.profileMenuChallenges.setTag(null);
        this.profileMenuCredit = (cn.velvivik.velvivik.databinding.ProfileMenuCreditBinding) bindings[1];
        setContainedBinding(this.profileMenuCredit);
        this.profileMenuSessions = root.findViewById(R.id.profile_menu_sessions);
        this.profileMenuSessions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so the next pass hands the user to the credit
                // binding even if setUser was never called.
                mDirtyFlags = 0x4L;
        }
        profileMenuCredit.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the credit binding also counts as pending here.
        if (profileMenuCredit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 6 is the user, the same id setUser passes to notifyPropertyChanged. Other ids return
     * false.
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
        switch (localFieldId) {
            case 0 :
                return onChangeProfileMenuCredit((cn.velvivik.velvivik.databinding.ProfileMenuCreditBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileMenuCredit(cn.velvivik.velvivik.databinding.ProfileMenuCreditBinding ProfileMenuCredit, int fieldId) {
        // Field id 0 from the credit binding sets bit 0x1, which the 0x6 mask ignores. The
        // following pass therefore only reaches the executeBindingsOn call.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.velvivik.velvivik.data.model.User user = mUser;

        // For example, setUser leaves 0x2, and 0x2 & 0x6 = 2, so the credit binding gets the user,
        // even when it is null. Flags of 0x1 alone give 0 and skip this block.
        if ((dirtyFlags & 0x6L) != 0) {
            this.profileMenuCredit.setUser(user);
        }
        executeBindingsOn(profileMenuCredit);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public cn.velvivik.velvivik.data.model.User getUser() {
        return mUser;
    }
    public void setUser(cn.velvivik.velvivik.data.model.User User) {
        // No observer is registered on the user, so changes inside the User are not seen here.
        // Only a new setUser call marks this binding dirty.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public static ProfileMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProfileMenuBinding>inflate(inflater, cn.velvivik.velvivik.R.layout.profile_menu, root, attachToRoot, bindingComponent);
    }
    public static ProfileMenuBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileMenuBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then lets bind check the root tag.
        return bind(inflater.inflate(cn.velvivik.velvivik.R.layout.profile_menu, null, false), bindingComponent);
    }
    public static ProfileMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileMenuBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileMenuBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other view throws RuntimeException.
        if (!"layout/profile_menu_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileMenuBinding(bindingComponent, view);
    }
}
