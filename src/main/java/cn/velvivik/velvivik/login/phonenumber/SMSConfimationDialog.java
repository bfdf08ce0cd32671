/*
 * Asks the user to confirm sending a verification SMS to a number. The caller must call
 * setDialogData and setDialogListener before showing it. onViewCreated binds the views and puts
 * the stored message into the text view. The send button passes the stored number to the listener
 * as a SEND action and then dismisses, while cancel only dismisses and never notifies the
 * listener.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseDialog;
import cn.velvivik.velvivik.R;

public class SMSConfimationDialog extends BaseDialog {

  private OnDialogButtonClickedListener onDialogButtonClickedListener;

  private Spanned strMessage;
  private String phoneNumber;

  @BindView(R.id.tv_dialog_message) AppCompatTextView tvMessage;

  /**
   * The null check covers calls made before ButterKnife has bound the views.
   */
  private void setMessageContent(Spanned message) {
    if (tvMessage != null) {
      tvMessage.setText(message);
    }
  }

  @OnClick(R.id.btn_dialog_cancel)
  public void cancelClicked() {
    dismiss();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    // Rebuilt by the system (after a rotation, say), the dialog has lost the number, message and
    // listener that its caller set, so it closes and the user asks for the code again.
    if (savedInstanceState != null) {
      setShowsDialog(false);
      dismiss();
      return null;
    }
    // The title bar is dropped before inflating, since window features must be requested before
    // content is added.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return inflater.inflate(R.layout.dialog_login_confirm_phone_number, container);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    setMessageContent(strMessage);
  }

  @OnClick(R.id.btn_dialog_send)
  public void sendClicked() {
    if (onDialogButtonClickedListener != null) {
      // The number travels as a plain Object, so the receiving listener has to check its type.
      onDialogButtonClickedListener.onSelectedOption(ActionType.SEND, phoneNumber);
    }
    dismiss();
  }

  /**
   * Must run before show: onViewCreated reads message once, so a later call changes only the
   * number that send reports.
   */
  public void setDialogData(String phoneNumber, Spanned message) {
    this.phoneNumber = phoneNumber;
    this.strMessage = message;
  }

  public void setDialogListener(
      OnDialogButtonClickedListener onDialogButtonClickedListener) {
    this.onDialogButtonClickedListener = onDialogButtonClickedListener;
  }
}
