/*
 * Binds a one-to-one chat fragment to its inflated layout using ButterKnife: the constructor finds
 * eight required views by id, casts them to the expected widget types and stores them in the
 * fragment's fields. It also attaches debounced click listeners on four more views that call
 * fragment methods, keeping each such view in a field. unbind reverses both steps and may be
 * called only once per binding; afterwards the fragment's view fields are null.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class OneToOneChatFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private OneToOneChatFragment target;

  /**
   * Kept only so unbind can remove the send-message click listener; the other three view fields
   * below serve the same role for their listeners.
   */
  private View view2131755772;

  private View view2131755766;

  private View view2131755768;

  private View view2131755770;

  /**
   * Must run on the UI thread; findRequiredViewAsType throws if a view id is missing from source
   * or the view is not of the requested class, and the quoted field description appears in that
   * error.
   */
  @UiThread
  public OneToOneChatFragment_ViewBinding(final OneToOneChatFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.session_objectives, "field 'recyclerView'", RecyclerView.class);
    target.sessionProgress = Utils.findRequiredViewAsType(source, R.id.session_progress, "field 'sessionProgress'", ProgressBar.class);
    target.edChatMessage = Utils.findRequiredViewAsType(source, R.id.ed_input_chat_mesg, "field 'edChatMessage'", AppCompatEditText.class);
    target.viewChatOverlay = Utils.findRequiredViewAsType(source, R.id.view_overlay, "field 'viewChatOverlay'", RelativeLayout.class);
    target.viewGiveOrRequestOneToOne = Utils.findRequiredViewAsType(source, R.id.lay_give_or_request_one_to_one, "field 'viewGiveOrRequestOneToOne'", OneToOneChatGiveOrRequestSessionView.class);
    target.seekbarCountdown = Utils.findRequiredViewAsType(source, R.id.countdownSeekbar, "field 'seekbarCountdown'", SeekBar.class);
    // findRequiredView only checks that the view exists, since the click handler needs no
    // particular widget type.
    view = Utils.findRequiredView(source, R.id.btn_send_message, "method 'sendMessageClicked'");
    view2131755772 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap sends only one message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_give_one_to_one, "method 'giveOneToOneClicked'");
    view2131755766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giveOneToOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_request_one_to_one, "method 'requestOneToOneClicked'");
    view2131755768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestOneToOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_more_func, "method 'chatMoreFuncClicked'");
    view2131755770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatMoreFuncClicked();
      }
    });
  }

  /**
   * Annotated CallSuper so any subclass that overrides unbind must still call this version to
   * release the bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    OneToOneChatFragment target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the binding stops referencing the fragment even
    // though its views live on.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.sessionProgress = null;
    target.edChatMessage = null;
    target.viewChatOverlay = null;
    target.viewGiveOrRequestOneToOne = null;
    target.seekbarCountdown = null;

    // Removing the listeners lets the views drop their anonymous listener objects, which capture
    // the fragment through target.
    view2131755772.setOnClickListener(null);
    view2131755772 = null;
    view2131755766.setOnClickListener(null);
    view2131755766 = null;
    view2131755768.setOnClickListener(null);
    view2131755768 = null;
    view2131755770.setOnClickListener(null);
    view2131755770 = null;
  }
}
