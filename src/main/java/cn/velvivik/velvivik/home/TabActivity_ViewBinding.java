/*
 * Binds a TabActivity's tab layout, add-tab icon and tutorial overlay container to their views,
 * and clears those fields again on unbind.
 */
package cn.velvivik.velvivik.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class TabActivity_ViewBinding implements Unbinder {
  private TabActivity target;

  @UiThread
  public TabActivity_ViewBinding(TabActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // be set before binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabActivity_ViewBinding(TabActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'tabLayout'", TabLayout.class);
    target.tabIconAdd = Utils.findRequiredViewAsType(source, R.id.tab_icon_add, "field 'tabIconAdd'", AppCompatImageView.class);
    target.tutorialOverlay = Utils.findRequiredViewAsType(source, R.id.tutorial_overlay_container, "field 'tutorialOverlay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tabIconAdd = null;
    target.tutorialOverlay = null;
  }
}
