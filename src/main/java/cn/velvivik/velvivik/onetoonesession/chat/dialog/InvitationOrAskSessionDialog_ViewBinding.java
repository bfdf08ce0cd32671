/*
 * Connects an InvitationOrAskSessionDialog to its inflated layout. The constructor looks up each
 * required view by id, casts it into the dialog's fields and attaches click listeners that call
 * the dialog's handlers. Views that carry listeners are also kept here so that unbind can detach
 * them. unbind clears the dialog's view fields and these listeners, and it accepts only one call.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class InvitationOrAskSessionDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind is detected.
   */
  private InvitationOrAskSessionDialog target;

  /**
   * These fields hold the clickable views so unbind can remove their listeners. The back and
   * cancel buttons exist only here, not among the dialog's fields.
   */
  private View view2131755281;

  private View view2131755282;

  private View view2131755283;

  private View view2131755285;

  private View view2131755286;

  private View view2131755287;

  private View view2131755295;

  private View view2131755264;

  private View view2131755296;

  @UiThread
  public InvitationOrAskSessionDialog_ViewBinding(final InvitationOrAskSessionDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the description string
    // in its message. castView then requires the view to be a TimeView.
    view = Utils.findRequiredView(source, R.id.chat_duration_one, "field 'tvDurationOne' and method 'tvDurationOneClicked'");
    target.tvDurationOne = Utils.castView(view, R.id.chat_duration_one, "field 'tvDurationOne'", TimeView.class);
    view2131755281 = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six duration views pass themselves to the same dialog handler, which tells them
        // apart by view id.
        target.tvDurationOneClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_duration_two, "field 'tvDurationTwo' and method 'tvDurationOneClicked'");
    target.tvDurationTwo = Utils.castView(view, R.id.chat_duration_two, "field 'tvDurationTwo'", TimeView.class);
    view2131755282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDurationOneClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_duration_three, "field 'tvDurationThere' and method 'tvDurationOneClicked'");
    target.tvDurationThere = Utils.castView(view, R.id.chat_duration_three, "field 'tvDurationThere'", TimeView.class);
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDurationOneClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_duration_four, "field 'tvDurationFour' and method 'tvDurationOneClicked'");
    target.tvDurationFour = Utils.castView(view, R.id.chat_duration_four, "field 'tvDurationFour'", TimeView.class);
    view2131755285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDurationOneClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_duration_five, "field 'tvDurationFive' and method 'tvDurationOneClicked'");
    target.tvDurationFive = Utils.castView(view, R.id.chat_duration_five, "field 'tvDurationFive'", TimeView.class);
    view2131755286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDurationOneClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_duration_six, "field 'tvDurationSix' and method 'tvDurationOneClicked'");
    target.tvDurationSix = Utils.castView(view, R.id.chat_duration_six, "field 'tvDurationSix'", TimeView.class);
    view2131755287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDurationOneClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step and are held only in the
    // dialog's fields.
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_invitation_or_ask_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTimeChoiced = Utils.findRequiredViewAsType(source, R.id.tv_time_choiced, "field 'tvTimeChoiced'", AppCompatTextView.class);
    target.tvPriceChoiced = Utils.findRequiredViewAsType(source, R.id.tv_price_choiced, "field 'tvPriceChoiced'", AppCompatTextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_dialog_header, "field 'imgHeader'", AppCompatImageView.class);
    // The send button is kept both as a dialog field, for its label, and here, for its listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'SendClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", AppCompatTextView.class);
    view2131755295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SendClicked();
      }
    });
    target.edUserComment = Utils.findRequiredViewAsType(source, R.id.ed_user_comment, "field 'edUserComment'", AppCompatEditText.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", AppCompatTextView.class);
    // Back and cancel get listeners but no dialog field, so they are found without a cast.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'backClicked'");
    view2131755264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'CancelClicked'");
    view2131755296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationOrAskSessionDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields drops its references to the view hierarchy.
    target.tvDurationOne = null;
    target.tvDurationTwo = null;
    target.tvDurationThere = null;
    target.tvDurationFour = null;
    target.tvDurationFive = null;
    target.tvDurationSix = null;
    target.layoutComment = null;
    target.tvTitle = null;
    target.tvTimeChoiced = null;
    target.tvPriceChoiced = null;
    target.imgHeader = null;
    target.btnSend = null;
    target.edUserComment = null;
    target.tvFriendName = null;

    // Removing each listener stops these views from calling back into the dialog after unbind.
    view2131755281.setOnClickListener(null);
    view2131755281 = null;
    view2131755282.setOnClickListener(null);
    view2131755282 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755285.setOnClickListener(null);
    view2131755285 = null;
    view2131755286.setOnClickListener(null);
    view2131755286 = null;
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
    view2131755295.setOnClickListener(null);
    view2131755295 = null;
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755296.setOnClickListener(null);
    view2131755296 = null;
  }
}
