/*
 * Binds an SMSConfimationDialog to its inflated view. It stores the message text view in the
 * dialog and attaches listeners that call cancelClicked and sendClicked. The two button views are
 * kept in fields so unbind can detach their listeners, and unbind throws if called twice.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class SMSConfimationDialog_ViewBinding implements Unbinder {
  private SMSConfimationDialog target;

  private View view2131755313;

  private View view2131755314;

  @UiThread
  public SMSConfimationDialog_ViewBinding(SMSConfimationDialog target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvMessage'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'cancelClicked'");
    view2131755313 = view;
    // DebouncingOnClickListener ignores a click arriving before the previous one has been cleared
    // on the main thread, so a quick double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_send, "method 'sendClicked'");
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSConfimationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.tvMessage = null;

    // Removing the listeners stops the buttons from calling into the dialog after unbind.
    view2131755313.setOnClickListener(null);
    view2131755313 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
  }
}
