/*
 * Shows a full-screen dialog for an incoming one-to-one session give, request or ask for another
 * duration, and reports the user's accept, ask-for-another or decline choice to a listener. The
 * caller must set the type, duration item, sender name, message and listener before the view is
 * created. onViewCreated then binds the views, loads the price table from the injected presenter
 * and fills the views from those settings. The chosen duration item picks an entry of that table,
 * whose credits and texts are shown differently for the USER role than for other roles.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.BaseDialog;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.SessionPrice;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatContract;
import cn.velvivik.velvivik.onetoonesession.chat.OneToOneChatPresenter;

import java.util.List;

import javax.inject.Inject;

public class GiveOrRequestSessionDialog extends BaseDialog {
  @BindView(R.id.img_dialog_header) AppCompatImageView imgDialog;
  @BindView(R.id.tv_invitation_or_ask_title) AppCompatTextView tvTitle;
  @BindView(R.id.lay_comment) LinearLayout layComment;
  @BindView(R.id.tv_comment_title) AppCompatTextView tvCommentTitle;
  @BindView(R.id.tv_comment_mes) AppCompatTextView tvCommentMess;
  @BindView(R.id.time_view) TimeView tvTime;
  @BindView(R.id.tv_time_choiced) AppCompatTextView tvTimeChoiced;
  @BindView(R.id.tv_price_choiced) AppCompatTextView tvPriceChoiced;
  @BindView(R.id.tv_friend_name) AppCompatTextView tvFriendName;

  /**
   * Credits of the chosen duration, set in setTimeText and sent with accept or ask-for-another;
   * stays 0 until setTimeText runs.
   */
  private int currentPrice = 0;
  /**
   * ONE maps to index 0 of durationList and so on up to SIX at index 5; setTimeView switches on
   * it, so a null value throws NullPointerException.
   */
  private InvitationOrAskSessionDialog.DurationItem durationItem;
  private String commentMessage;
  private String adviseName;
  private OnDialogButtonClickedListener onDialogButtonClickedListener;
  /**
   * Defaults to GIVE when setDialogType is not called.
   */
  private DialogType dialogType = DialogType.GIVE;

  @Inject OneToOneChatContract.Presenter presenter;
  /**
   * Loaded in onViewCreated; it must hold at least as many entries as the chosen item's position,
   * e.g. SIX needs six entries, or get throws IndexOutOfBoundsException.
   */
  List<SessionPrice.Duration> durationList;

  @Inject public GiveOrRequestSessionDialog() {
    // Back press and outside touches do not close the dialog, so it ends through its buttons.
    setCancelable(false);
  }

  /**
   * Long-pressing the comment copies its text to the clipboard and shows a toast; returning false
   * leaves the long click unconsumed for other handlers.
   */
  private void addLongPressToCommentListener() {
    tvCommentMess.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        ClipboardManager clipboard =
            (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Comment message : ",
            tvCommentMess.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), R.string.message_copied_to_clipboard,
            Toast.LENGTH_SHORT).show();
        return false;
      }
    });
  }

  /**
   * Each type sets the header and title; all three call setTimeView so the price texts and
   * currentPrice are filled even when GIVE hides the time view.
   */
  private void initView() {
    switch (dialogType) {
      case GIVE:
        imgDialog.setImageDrawable(getResources().getDrawable(R.drawable.ic_chat_coco));
        tvTitle.setText(Html.fromHtml(
            getContext().getString(R.string.you_got_a_give_for_1_to_1_n_session, adviseName)));
        setTimeView();
        tvTime.setVisibility(View.GONE);
        break;
      case REQUEST:
        imgDialog.setImageDrawable(getResources().getDrawable(R.drawable.ic_chat_thucthuc));
        tvTitle.setText(getResources().getString(R.string.you_got_a_request_for_1_to_1_n_session));
        tvTime.setVisibility(View.VISIBLE);
        setTimeView();
        break;
      case ASK_FOR_ANOTHER:
        imgDialog.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.you_got_a_ask_for_another));
        tvTime.setVisibility(View.VISIBLE);
        setTimeView();

        // The comment block is shown only for ASK_FOR_ANOTHER with a non-empty message; otherwise
        // it keeps its layout visibility.
        if (!TextUtils.isEmpty(commentMessage)) {
          layComment.setVisibility(View.VISIBLE);
          tvCommentTitle.setText(getResources().getString(R.string.message_from, adviseName));
          tvCommentMess.setText(commentMessage);
        }

        break;
    }

    tvFriendName.setText(presenter.getFriend().getUsername());
  }

  /**
   * Stores the credits and shows the duration; a USER sees the duration in minutes in bold and the
   * user price, any other role sees the earn message in normal weight and the stylist price.
   */
  private void setTimeText(SessionPrice.Duration duration) {
    tvTime.setActive();
    currentPrice = duration.getCredits();
    tvTime.setData(duration.getDurationText());

    // Check role of current user
    if (presenter.getMyRole() == OneToOneChatPresenter.Role.USER) {
      tvTimeChoiced.setText(duration.getDurationTextInMinutes());
      tvTimeChoiced.setTypeface(null, Typeface.BOLD);
    } else {
      tvTimeChoiced.setText(getString(R.string.chat_earn_message));
      tvTimeChoiced.setTypeface(null, Typeface.NORMAL);
    }

    // Check role of current user
    if (presenter.getMyRole() == OneToOneChatPresenter.Role.USER) {
      tvPriceChoiced.setText(duration.getPriceText());
    } else {
      tvPriceChoiced.setText(duration.getStylistPriceText());
    }
  }

  private void setTimeView() {
    switch (durationItem) {
      case ONE:
        setTimeText(durationList.get(0));
        break;
      case TWO:
        setTimeText(durationList.get(1));
        break;
      case THREE:
        setTimeText(durationList.get(2));
        break;
      case FOUR:
        setTimeText(durationList.get(3));
        break;
      case FIVE:
        setTimeText(durationList.get(4));
        break;
      case SIX:
        setTimeText(durationList.get(5));
    }
  }

  /**
   * Sends the duration item under key_time and the credits under key_price, then closes; the
   * listener must have been set or this throws NullPointerException.
   */
  @OnClick(R.id.btn_accept) public void acceptClicked() {
    Bundle bundle = new Bundle();

    bundle.putSerializable("key_time", durationItem);
    bundle.putInt("key_price", currentPrice);

    onDialogButtonClickedListener.onSelectedOption(ActionType.ACCEPT, bundle);
    dismiss();
  }

  /**
   * Same Bundle as accept, reported as ASK_FOR_ANOTHER_DURATION.
   */
  @OnClick(R.id.btn_ask_for_another_duration) public void askForAnotherDuration() {
    Bundle bundle = new Bundle();
    bundle.putSerializable("key_time", durationItem);
    bundle.putInt("key_price", currentPrice);
    onDialogButtonClickedListener.onSelectedOption(ActionType.ASK_FOR_ANOTHER_DURATION, bundle);

    dismiss();
  }

  /**
   * Hands navigation to the presenter and does not dismiss the dialog itself.
   */
  @OnClick(R.id.btn_back) void backClicked() {
    presenter.popBack();
  }

  @OnClick(R.id.btn_decline) public void decline() {
    // Passes the duration item itself rather than a Bundle.
    onDialogButtonClickedListener.onSelectedOption(ActionType.DECLINE, durationItem);
    dismiss();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Window features must be requested before the dialog's content is set, so this runs before
    // the layout is inflated.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return inflater.inflate(R.layout.dialog_chat_give_or_request_session, container);
  }

  @Override public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Runs once the dialog window exists and stretches it to fill the screen.
      dialog.getWindow()
          .setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Views must be bound before initView and the long-press listener touch them.
    ButterKnife.bind(this, view);

    // The price table must be loaded before initView, since setTimeView indexes into it.
    durationList = presenter.loadPriceTableByCurrentUserRole();
    initView();
    addLongPressToCommentListener();
  }

  // Setter
  //=========================================================================
  public void setAdviseName(String adviseName) {
    // initView reads these values only once, so the setters must run before the view is created;
    // adviseName fills the GIVE title and the ASK_FOR_ANOTHER message heading.
    this.adviseName = adviseName;
  }

  public void setDialogType(DialogType dialogType) {
    this.dialogType = dialogType;
  }

  public void setDurationItem(InvitationOrAskSessionDialog.DurationItem durationItem) {
    this.durationItem = durationItem;
  }

  public void setMessage(String commentMessage) {
    this.commentMessage = commentMessage;
  }

  public void setOnDialogButtonClickedListener(
      OnDialogButtonClickedListener onDialogButtonClickedListener) {
    this.onDialogButtonClickedListener = onDialogButtonClickedListener;
  }

  /**
   * GIVE hides the time view, REQUEST shows it, and ASK_FOR_ANOTHER also hides the header image
   * and may show the sender's message.
   */
  public enum DialogType {
    GIVE, REQUEST, ASK_FOR_ANOTHER
  }
}
