package cn.velvivik.velvivik.onetoonesession.sessionslist;

import android.content.Context;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.NomalOneToOneSession;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.onetoonesession.chat.ChatUtils;
import cn.velvivik.velvivik.onetoonesession.chat.model.ChatMessageModel;
import cn.velvivik.velvivik.util.LevelUtil;
import cn.velvivik.velvivik.util.tencent.TIMMessageManager;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

/**
 * One row of the session list. Its child fields are bound in onFinishInflate, so bindView must not
 * run before inflation finishes.
 */
public class OneToOneSessionItemView extends ConstraintLayout {

  @BindView(R.id.tv_badge) AppCompatTextView tvBadge;

  @BindView(R.id.tv_lastest_chat) AppCompatTextView tvLastestChat;

  @BindView(R.id.tv_date) AppCompatTextView tvSessionTime;

  @BindView(R.id.img_stylist_avatar) ProfilePhotoImageView imgAvatar;

  @BindView(R.id.tv_stylist_level) AppCompatTextView tvStylistLevel;

  @BindView(R.id.tv_session_type) AppCompatTextView tvSessionStatus;

  @BindView(R.id.tv_chat_count) AppCompatTextView tvChatSessionCount;

  @BindView(R.id.one_to_one_session_item_view) OneToOneSessionItemView itemView;

  private NomalOneToOneSession nomalOneToOneSession;

  private OneToOneSessionContract.View view;

  LevelUtil adviceAchievementService = new LevelUtil();

  public OneToOneSessionItemView(Context context) {
    super(context);
  }

  public OneToOneSessionItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OneToOneSessionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Rows with unread messages get the highlight colour. A count of zero or less uses the
   * transparent colour.
   */
  private void setItemBackground(int countMessage) {
    if (countMessage > 0) {
      itemView.setBackgroundColor(getResources().getColor(R.color.options_popup_border));
    } else {
      itemView.setBackgroundColor(getResources().getColor(R.color.transparent_item));
    }
  }

  public void bindView(NomalOneToOneSession nomalOneToOneSession) {
    this.nomalOneToOneSession = nomalOneToOneSession;
    User user = nomalOneToOneSession.getFriend();
    tvSessionTime.setText(nomalOneToOneSession.getSessionTime());
    String sessionStatus = nomalOneToOneSession.getSessionStatus();
    if (!TextUtils.isEmpty(sessionStatus)) {
      tvSessionStatus.setText(sessionStatus);
      tvSessionStatus.setVisibility(VISIBLE);
    } else {
      tvSessionStatus.setVisibility(GONE);
    }
    // An ongoing session hides its time.
    if (nomalOneToOneSession.isGoingSession) {
      tvSessionTime.setVisibility(GONE);
    } else {
      tvSessionTime.setVisibility(VISIBLE);
    }
    // The count text is shown as given, even when it is not a number.
    tvChatSessionCount.setText(nomalOneToOneSession.getSesstionChatCount());
    try {
      // A null or non-numeric count throws here. The catch then only hides the badge, so
      // background, level, avatar and last-chat text keep whatever they showed before. Failures
      // inside displayAdviceLevel end up in the same catch.
      int countMessage = Integer.valueOf(nomalOneToOneSession.getSesstionChatCount());
      setItemBackground(countMessage);
      if (user != null) {
        displayAdviceLevel(user);
        imgAvatar.setProfilePhoto(user.getProfileMediaUrl());
        tvLastestChat.setText(getChatTitleSpaned(user.getUsername(),
            nomalOneToOneSession.getLastestChat(), countMessage, nomalOneToOneSession));
      }
      if (countMessage > 0) {
        this.tvBadge.setVisibility(VISIBLE);
        // Caps the badge text: 150 shows "99+", 7 shows "7".
        String messageBadge = countMessage > 99 ? "99+" : countMessage + "";
        this.tvBadge.setText(messageBadge);
      } else {
        // INVISIBLE, not GONE, keeps the badge's space in the layout.
        this.tvBadge.setVisibility(INVISIBLE);
      }
    } catch (Exception ex) {
      this.tvBadge.setVisibility(INVISIBLE);
    }
  }

  public void displayAdviceLevel(User user) {
    SpannableString userLevel = new SpannableString(getContext().getString(
        R.string.timeline_user_style_level_one_line, adviceAchievementService.getLevelKey(
            user.getBadgeInfo()
                .getAdviceLevel()
                .getLevelKey())));
    userLevel.setSpan(null, 0, userLevel.length(), 0);
    tvStylistLevel.setText(userLevel);
  }

  /**
   * Builds the row's last-chat line from HTML. Rows with unread messages use the grey_more string,
   * the others the plain title string.
   */
  public Spanned getChatTitleSpaned(String userName, String lastestChat, int countMessage,
      NomalOneToOneSession session) {
    ChatMessageModel chatMessageModel = TIMMessageManager.getChatMessageModel(session.getLastedtMessage());
    // For system messages, the text mapped from their code replaces the lastestChat argument.
    if (chatMessageModel.isSystemMessage()){
      lastestChat = ChatUtils.getPushMessageSysTemByCode(chatMessageModel.getSystemCode());
    }

    // From API 24 (N) on, fromHtml takes a mode flag. Older versions only have the one-argument
    // form.
    if (countMessage > 0) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
          ? Html.fromHtml(getContext().getString(R.string.one_to_one_session_chat_title_grey_more,
          userName, lastestChat), Html.FROM_HTML_MODE_LEGACY)
          : Html.fromHtml(getContext().getString(R.string.one_to_one_session_chat_title_grey_more,
              userName, lastestChat));
    } else {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
          ? Html.fromHtml(
          getContext().getString(R.string.one_to_one_session_chat_title, userName, lastestChat),
          Html.FROM_HTML_MODE_LEGACY)
          : Html.fromHtml(
              getContext().getString(R.string.one_to_one_session_chat_title, userName, lastestChat));
    }
  }

  /**
   * Does nothing until setView has supplied a view.
   */
  @OnClick(R.id.one_to_one_session_item_view) void itemViewClicked() {
    if (view != null) {
      view.itemViewClicked(this.nomalOneToOneSession);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding here, after the children exist, lets the required-view lookups succeed.
    ButterKnife.bind(this);
  }

  public void setView(OneToOneSessionContract.View view) {
    this.view = view;
  }
}
