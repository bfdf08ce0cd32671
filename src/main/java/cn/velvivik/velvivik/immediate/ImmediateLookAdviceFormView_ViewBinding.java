/*
 * Connects ImmediateLookAdviceFormView to its child views by id, routes the CTA click to
 * onAdviceFormCtaClick, and undoes both in unbind.
 */
package cn.velvivik.velvivik.immediate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class ImmediateLookAdviceFormView_ViewBinding implements Unbinder {
  private ImmediateLookAdviceFormView target;

  private View formCtaView;

  @UiThread
  public ImmediateLookAdviceFormView_ViewBinding(ImmediateLookAdviceFormView target) {
    // The target serves as its own root, so ids are looked up inside the form view itself.
    this(target, target);
  }

  @UiThread
  public ImmediateLookAdviceFormView_ViewBinding(final ImmediateLookAdviceFormView target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source and names the field in the message.
    target.editText = Utils.findRequiredViewAsType(source, R.id.advice_form_input, "field 'editText'", EditText.class);
    target.loading = Utils.findRequiredView(source, R.id.advice_form_loading, "field 'loading'");
    view = Utils.findRequiredView(source, R.id.advice_form_cta, "field 'formCta' and method 'onAdviceFormCtaClick'");
    target.formCta = view;
    formCtaView = view;
    // The debouncing listener drops a click that follows another too closely, so quick repeat taps
    // reach onAdviceFormCtaClick once.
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
    ImmediateLookAdviceFormView target = this.target;
    // A second unbind throws; target is cleared first so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.loading = null;
    target.formCta = null;
    target.error = null;

    // The CTA is kept in its own field because target.formCta is already nulled above, yet its
    // listener still has to be removed.
    formCtaView.setOnClickListener(null);
    formCtaView = null;
  }
}
