/*
 * Binds the PickUsernameFragment's annotated view fields and click methods to the views of an
 * inflated layout. The constructor looks up each view by id in the source view and assigns it to
 * the fragment. It also attaches click listeners that call onNextClick, onPictureClick or
 * onClearClick. unbind reverses this by nulling the fragment's fields and removing the three
 * listeners, and it may be called only once per binding.
 */
package cn.velvivik.velvivik.walkthrough.username;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class PickUsernameFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind, which is how a second unbind is detected.
   */
  private PickUsernameFragment target;

  /**
   * Together with the next two fields, this keeps the clickable views (next, picture and clear) so
   * that unbind can remove their listeners even after the fragment's fields are cleared.
   */
  private View view2131755466;

  private View view2131755460;

  private View view2131755453;

  @UiThread
  public PickUsernameFragment_ViewBinding(final PickUsernameFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.walkthrough_username, "field 'usernameEditText'", AppCompatEditText.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.walkthrough_message_username, "field 'messageTextView'", AppCompatTextView.class);
    target.loadingUsernameView = Utils.findRequiredView(source, R.id.walkthrough_loading_username, "field 'loadingUsernameView'");
    target.loadingView = Utils.findRequiredView(source, R.id.walkthrough_loading, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.walkthrough_next, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = view;
    view2131755466 = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, which
    // keeps a double tap from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick();
      }
    });
    target.picLoadingView = Utils.findRequiredView(source, R.id.walkthrough_pic_loading, "field 'picLoadingView'");
    target.picLayerView = Utils.findRequiredView(source, R.id.walkthrough_pic_layer, "field 'picLayerView'");
    view = Utils.findRequiredView(source, R.id.walkthrough_pic, "field 'picView' and method 'onPictureClick'");
    // The picture view is looked up as a plain View so a listener can be attached, then cast for
    // the typed field.
    target.picView = Utils.castView(view, R.id.walkthrough_pic, "field 'picView'", AppCompatImageView.class);
    view2131755460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPictureClick();
      }
    });
    // The clear button has only a click method and no field, so it is kept solely for unbinding.
    view = Utils.findRequiredView(source, R.id.walkthrough_clear, "method 'onClearClick'");
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUsernameFragment target = this.target;
    // Copies the target into a local variable before clearing the field, so the nulling below
    // still reaches the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEditText = null;
    target.messageTextView = null;
    target.loadingUsernameView = null;
    target.loadingView = null;
    target.nextButton = null;
    target.picLoadingView = null;
    target.picLayerView = null;
    target.picView = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    view2131755466.setOnClickListener(null);
    view2131755466 = null;
    view2131755460.setOnClickListener(null);
    view2131755460 = null;
    view2131755453.setOnClickListener(null);
    view2131755453 = null;
  }
}
