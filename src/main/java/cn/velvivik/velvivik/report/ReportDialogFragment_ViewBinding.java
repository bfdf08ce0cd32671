/*
 * Butter Knife binding for ReportDialogFragment. It finds the dialog title, the reported-object
 * container, the spam, abusive and other checkboxes, and the cancel and submit texts, then routes
 * clicks on cancel and submit to onCancelClicked and onSubmitClicked. The raw cancel and submit
 * views are kept so unbind can remove their listeners after nulling the fragment's fields.
 */
package cn.velvivik.velvivik.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.text.VelvivikTextView;

public class ReportDialogFragment_ViewBinding implements Unbinder {
  private ReportDialogFragment target;

  private View tvCancelView;

  private View tvSubmitView;

  /**
   * There is only the two-argument form because a fragment is not a View, so the caller passes the
   * inflated root as source.
   */
  @UiThread
  public ReportDialogFragment_ViewBinding(final ReportDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", VelvivikTextView.class);
    target.lnlReportedObjectContainer = Utils.findRequiredViewAsType(source, R.id.lnl_reported_object_container, "field 'lnlReportedObjectContainer'", LinearLayout.class);
    target.cbSpam = Utils.findRequiredViewAsType(source, R.id.cb_spam, "field 'cbSpam'", CheckBox.class);
    target.cbAbusive = Utils.findRequiredViewAsType(source, R.id.cb_abusive_or_harmful, "field 'cbAbusive'", CheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", CheckBox.class);
    // The view is found as a plain View first so the listener can be attached to it, and castView
    // then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", VelvivikTextView.class);
    tvCancelView = view;
    // Butter Knife's debouncing listener ignores a click that follows another too quickly, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", VelvivikTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this to clear the bindings.
   */
  @CallSuper
  @Override
  public void unbind() {
    ReportDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.lnlReportedObjectContainer = null;
    target.cbSpam = null;
    target.cbAbusive = null;
    target.cbOther = null;
    target.tvCancel = null;
    target.tvSubmit = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping it
    // reachable.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
