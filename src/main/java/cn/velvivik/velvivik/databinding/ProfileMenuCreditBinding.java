/*
 * Binds a User to a profile credit row by writing the user's credit count, formatted through a
 * string resource, into one text view. The constructor maps the layout's views into fields and
 * forces a first refresh. setUser stores the user and marks it dirty, and executeBindings later
 * reads and clears the pending bits under the instance lock before touching mUser. In mDirtyFlags,
 * bit 0x1 means the user changed and bit 0x2 means a full refresh. Every static inflate and bind
 * helper ends in the constructor, once bind has checked the root view's layout tag.
 */
package cn.velvivik.velvivik.databinding;

import android.view.View;

import cn.velvivik.velvivik.R;

public class ProfileMenuCreditBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // navigate_to_following carries no binding tag, so mapBindings finds it by id and puts it
        // in slot 2 of its array; slots 0 and 1 hold the tagged root and the credit text view.
        sViewsWithIds.put(R.id.navigate_to_following, 2);
    }
    // views
    public final android.support.v7.widget.AppCompatImageView navigateToFollowing;
    public final android.support.v7.widget.AppCompatTextView profileCreditTotal;
    public final android.widget.LinearLayout profileMenuFollowing;
    // variables
    private cn.velvivik.velvivik.data.model.User mUser;

    public ProfileMenuCreditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The 3 is the size of the returned array, matching the three views read back by index
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.navigateToFollowing = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.profileCreditTotal = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.profileCreditTotal.setTag(null);
        this.profileMenuFollowing = (android.widget.LinearLayout) bindings[0];
        this.profileMenuFollowing.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x2;
                // executeBindings still rebinds because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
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
     * Returns true only for variable id 6; any other id leaves the binding untouched and returns
     * false. A non-User value for id 6 fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the id of the "user" variable
        if (6 == variableId) {
            setUser((cn.velvivik.velvivik.data.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(cn.velvivik.velvivik.data.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 records a user change; OR keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public cn.velvivik.velvivik.data.model.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock means a setUser that lands after this point
            // sets a fresh bit and gets its own later pass instead of being lost.
            mDirtyFlags = 0;
        }
        int userCredits = 0;
        java.lang.String userCreditsProfileCreditTotalAndroidStringCreditsFormatProfileCreditTotalAndroidStringCreditsFormatUserCredits = null;
        cn.velvivik.velvivik.data.model.User user = mUser;

        // Either bit in 0x3 (user change or full refresh) recomputes the text. With a null user,
        // userCredits stays 0, so the format string is still filled, with 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.credits
                    userCredits = user.getCredits();
                }


                // read @string/credits_format
                userCreditsProfileCreditTotalAndroidStringCreditsFormatProfileCreditTotalAndroidStringCreditsFormatUserCredits = profileCreditTotal.getResources().getString(R.string.credits_format, userCredits);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.profileCreditTotal, userCreditsProfileCreditTotalAndroidStringCreditsFormatProfileCreditTotalAndroidStringCreditsFormatUserCredits);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ProfileMenuCreditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileMenuCreditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ProfileMenuCreditBinding>inflate(inflater, cn.velvivik.velvivik.R.layout.profile_menu_credit, root, attachToRoot, bindingComponent);
    }
    public static ProfileMenuCreditBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileMenuCreditBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view carries no layout params from a container.
        return bind(inflater.inflate(cn.velvivik.velvivik.R.layout.profile_menu_credit, null, false), bindingComponent);
    }
    public static ProfileMenuCreditBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ProfileMenuCreditBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag, including none, throws
        // with the tag that was found.
        if (!"layout/profile_menu_credit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfileMenuCreditBinding(bindingComponent, view);
    }
}
