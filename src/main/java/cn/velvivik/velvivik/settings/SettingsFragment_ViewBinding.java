/*
 * Connects SettingsFragment's layout to its fields and click handlers. The constructor looks up
 * each required view by id and stores it on the target, and a missing view or one of the wrong
 * type makes the lookup fail. It also attaches debouncing click listeners that call
 * provideFeedbackClicked and onLogoutClicked. unbind reverses this: it clears the target's view
 * fields, removes both listeners and drops its own references. It can run only once.
 */
package cn.velvivik.velvivik.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View tvProvideFeedbackView;

  private View btnLogoutView;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    // Lookup and cast are separate here because the same view both fills a field and gets a
    // listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_provide_feedback, "field 'tvProvideFeedback' and method 'provideFeedbackClicked'");
    target.tvProvideFeedback = Utils.castView(view, R.id.tv_provide_feedback, "field 'tvProvideFeedback'", TextView.class);
    tvProvideFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.provideFeedbackClicked();
      }
    });
    target.currentVersionName = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersionName'", AppCompatTextView.class);
    // The logout button has no field on the fragment, so only a listener is attached, and the view
    // is kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogoutClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Nulling target before clearing anything makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvProvideFeedback = null;
    target.currentVersionName = null;

    // Removing the listeners matters because each anonymous listener captures the fragment, so a
    // view that outlives the fragment would otherwise keep it reachable.
    tvProvideFeedbackView.setOnClickListener(null);
    tvProvideFeedbackView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
