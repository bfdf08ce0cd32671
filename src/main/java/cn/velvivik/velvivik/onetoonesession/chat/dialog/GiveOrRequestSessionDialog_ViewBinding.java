/*
 * Connects a GiveOrRequestSessionDialog to its inflated layout. The constructor looks up each
 * required view by id, stores it in the dialog's fields and wires four buttons to the dialog's
 * back, accept, ask-for-another and decline methods through debouncing click listeners. The button
 * views are kept in fields so unbind can detach those listeners. unbind clears the dialog's view
 * fields and may run once; a second call throws IllegalStateException.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class GiveOrRequestSessionDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private GiveOrRequestSessionDialog target;

  /**
   * Button views held only so unbind can remove their click listeners.
   */
  private View view2131755264;
  private View view2131755275;
  private View view2131755276;
  private View view2131755277;

  @UiThread
  public GiveOrRequestSessionDialog_ViewBinding(final GiveOrRequestSessionDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type.
    target.imgDialog = Utils.findRequiredViewAsType(source, R.id.img_dialog_header, "field 'imgDialog'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_invitation_or_ask_title, "field 'tvTitle'", AppCompatTextView.class);
    target.layComment = Utils.findRequiredViewAsType(source, R.id.lay_comment, "field 'layComment'", LinearLayout.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", AppCompatTextView.class);
    target.tvCommentMess = Utils.findRequiredViewAsType(source, R.id.tv_comment_mes, "field 'tvCommentMess'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'tvTime'", TimeView.class);
    target.tvTimeChoiced = Utils.findRequiredViewAsType(source, R.id.tv_time_choiced, "field 'tvTimeChoiced'", AppCompatTextView.class);
    target.tvPriceChoiced = Utils.findRequiredViewAsType(source, R.id.tv_price_choiced, "field 'tvPriceChoiced'", AppCompatTextView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'backClicked'");
    view2131755264 = view;
    // The debouncing listener drops a second click that arrives before the main thread's next
    // pass, so a quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'acceptClicked'");
    view2131755275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ask_for_another_duration, "method 'askForAnotherDuration'");
    view2131755276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askForAnotherDuration();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_decline, "method 'decline'");
    view2131755277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the dialog's views are released.
    GiveOrRequestSessionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the dialog from keeping the old views after they are released.
    target.imgDialog = null;
    target.tvTitle = null;
    target.layComment = null;
    target.tvCommentTitle = null;
    target.tvCommentMess = null;
    target.tvTime = null;
    target.tvTimeChoiced = null;
    target.tvPriceChoiced = null;
    target.tvFriendName = null;

    // Listeners are removed so the buttons no longer refer to the dialog.
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755275.setOnClickListener(null);
    view2131755275 = null;
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
    view2131755277.setOnClickListener(null);
    view2131755277 = null;
  }
}
