/*
 * Connects the bound fields of LookAdviceFormView to the child views found by id, and wires clicks
 * on the call-to-action to onAdviceFormCtaClick. unbind reverses this, and it may be called only
 * once.
 */
package cn.velvivik.velvivik.look.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class LookAdviceFormView_ViewBinding implements Unbinder {
  private LookAdviceFormView target;

  private View formCtaView;

  @UiThread
  public LookAdviceFormView_ViewBinding(LookAdviceFormView target) {
    this(target, target);
  }

  @UiThread
  public LookAdviceFormView_ViewBinding(final LookAdviceFormView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, using the description string in the error
    // message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.advice_form_input, "field 'editText'", EditText.class);
    target.loading = Utils.findRequiredView(source, R.id.advice_form_loading, "field 'loading'");
    view = Utils.findRequiredView(source, R.id.advice_form_cta, "field 'formCta' and method 'onAdviceFormCtaClick'");
    target.formCta = view;
    // A separate reference is kept so that unbind can detach the listener after the target's
    // fields have been nulled.
    formCtaView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap submits the advice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdviceFormCtaClick();
      }
    });
    target.error = Utils.findRequiredView(source, R.id.advice_form_error, "field 'error'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAdviceFormView target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.loading = null;
    target.formCta = null;
    target.error = null;

    formCtaView.setOnClickListener(null);
    formCtaView = null;
  }
}
