/*
 * Renders one piece of advice on a look as a row: the adviser's photo, a content line that starts
 * with the adviser's bold, tappable name followed by the text with tappable, highlighted mentions,
 * the adviser's level, and like, reply and options controls. bindView rebuilds the photo, text and
 * level only when a different advice arrives, but it refreshes like state, like count and
 * own-advice controls on every call. Taps go to the parent view and presenter, which must be
 * injected through setParentView and setParentPresenter before the row is clicked. The child views
 * exist only after onFinishInflate binds them.
 */
package cn.velvivik.velvivik.look.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.util.CustomTypefaceSpan;
import cn.velvivik.velvivik.util.FontManagerUtil;
import cn.velvivik.velvivik.util.LevelUtil;
import cn.velvivik.velvivik.util.UsernameTextManager;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

import com.bumptech.glide.Glide;

public class AdviceItemView extends ConstraintLayout {

    private static final UnderlineSpan UNDERLINE_SPAN = new UnderlineSpan();

    /**
     * Last advice passed to bindView; bindView compares against it to skip rebuilding, and every
     * click handler reads it, so handlers need a bind first.
     */
    private Advice advice;

    /**
     * Assigned only when bindView sees a different advice; showOptionsDialog reads it to tell
     * whether the current user wrote the advice.
     */
    private CredentialRepository credentialRepository;

    private LookDetailContract.Presenter parentPresenter;

    private LookDetailContract.View parentView;

    @BindView(R.id.advice_content)
    AppCompatTextView adviceContentTextView;

    @BindView(R.id.adviser_level)
    AppCompatTextView adviserLevelTextView;

    @BindView(R.id.like_advice)
    AppCompatImageButton likeView;

    @BindView(R.id.like_count)
    AppCompatTextView likeCountView;

    @BindView(R.id.adviser_profile_photo)
    ProfilePhotoImageView photoImageView;

    @BindView(R.id.tv_reply)
    AppCompatTextView tvReply;

    @BindView(R.id.iv_options)
    ImageView ivOptions;

    private LevelUtil levelUtil = new LevelUtil();

    public AdviceItemView(Context context) {
        super(context);
    }

    public AdviceItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdviceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resolves a mention token to a user id: strips surrounding whitespace and the mention prefix,
     * then returns the id of the first user in the advice's mention list whose username (or its
     * mention value when the username is null) equals the rest ignoring case, so "Anna" matches
     * "anna"; returns null when the list is null or empty or nothing matches.
     */
    private String getMentionedUserId(Advice advice, String username) {
        String name = username.trim().replace(UsernameTextManager.Companion.getUsernamePrefix(), "");
        if (TextUtils.isEmpty(username)) {
            return null;
        }
        if (advice.getMentions() == null || advice.getMentions().isEmpty()) {
            return null;
        } else {
            for (User user : advice.getMentions()) {
                String mention = user.getUsername() != null ? user.getUsername() : user.getMention();
                if (mention.equalsIgnoreCase(name)) {
                    return user.getUserId();
                }
            }
        }
        return null;
    }

    /**
     * Opens the options popup anchored to the options icon and tells it whether the current user
     * is the adviser; advice and credentialRepository must already be set by bindView.
     */
    private void showOptionsDialog() {
        boolean isAdviser = advice.getAdviserId().equals(credentialRepository.getUserId());
        AdviceOptionsPopup popup = new AdviceOptionsPopup(getContext(), isAdviser);
        popup.setParentView(parentView);
        popup.setAdvice(advice);
        popup.show(ivOptions);
    }

    public void bindView(CredentialRepository credentialRepository, final Advice advice) {
        // Photo, content spans and level are rebuilt only when this advice is not equal to the one
        // bound last.
        if (!advice.equals(this.advice)) {

            this.credentialRepository = credentialRepository;
            Glide.with(getContext()).load(advice.getAdviser().getProfileMediaUrl())
                    .placeholder(R.drawable.ic_placeholder)
                    .into(photoImageView);

            String remoteAdviserUsername = advice.getAdviser().getUsername();
            // Without an adviser username the content text is shown plain, without spans.
            if (remoteAdviserUsername != null) {

                UsernameTextManager usernameTextManager = new UsernameTextManager(credentialRepository, remoteAdviserUsername, advice.getText(), false);

                // Prefixes the content with the adviser name and one space, so adviser "anna" with
                // text "nice" gives "anna nice", with the name spanning 0 to 4; the mention
                // indices from usernameTextManager are applied to this combined text unchanged.
                SpannableStringBuilder adviceTextWithMentions = new SpannableStringBuilder(remoteAdviserUsername.concat(" ").concat(usernameTextManager.getContent()));

                // Tapping the name opens the adviser's profile; the underline is turned off so the
                // name reads as bold text, not a link.
                ClickableSpan adviserSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        parentView.displayProfile(advice.getAdviserId());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };

                adviceTextWithMentions.setSpan(new CustomTypefaceSpan(FontManagerUtil.Companion.getFontBold(getContext())), 0, remoteAdviserUsername.length(), 0);
                adviceTextWithMentions.setSpan(adviserSpan, 0, remoteAdviserUsername.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Only tokens that resolve to a user in the advice's mention list get click,
                // colour and semi-bold spans; unresolved tokens stay plain.
                for (UsernameTextManager.Username username : usernameTextManager.getUsernames()) {
                    String userId = getMentionedUserId(advice, username.getValue());
                    if (!TextUtils.isEmpty(userId)) {
                        adviceTextWithMentions.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                parentView.displayProfile(userId);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }
                        }, username.getStartIndex(), username.getEndIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        adviceTextWithMentions.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.mentioned_username)), username.getStartIndex(), username.getEndIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        adviceTextWithMentions.setSpan(new CustomTypefaceSpan(FontManagerUtil.Companion.getFontSemiBold(getContext())), username.getStartIndex(), username.getEndIndex(), 0);

                        // A mention of the signed-in user also gets a background highlight.
                        if(username.isMyUsername()) {
                            adviceTextWithMentions.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.current_username_background)), username.getStartIndex(), username.getEndIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                adviceContentTextView.setText(adviceTextWithMentions);
                // LinkMovementMethod delivers taps to the ClickableSpans; without it neither the
                // name nor the mentions would respond.
                adviceContentTextView.setMovementMethod(LinkMovementMethod.getInstance());


            } else {
                adviceContentTextView.setText(advice.getText());
            }

            // The adviser's level key is mapped through levelUtil and formatted into the one-line
            // level string.
            String levelUid = advice.getAdviser().getBadgeInfo().getAdviceLevel().getLevelKey();
            SpannableString text = new SpannableString(getContext().getString(R.string.timeline_user_style_level_one_line, levelUtil.getLevelKey(levelUid)));
            adviserLevelTextView.setText(text);
        }

        // Like icon and count sit outside the new-advice check, so rebinding the same advice still
        // shows changed like data.
        if (advice.isLiked()) {
            likeView.setImageResource(R.drawable.ic_thumb_gold);
        } else {
            likeView.setImageResource(R.drawable.ic_thumb_outline);
        }

        // A count of zero or less hides the number; INVISIBLE rather than GONE keeps its space so
        // the row does not shift.
        if (advice.getLikeCount() > 0) {
            likeCountView.setVisibility(VISIBLE);
            likeCountView.setText(String.valueOf(advice.getLikeCount()));
        } else {
            likeCountView.setVisibility(INVISIBLE);
        }

        // This uses the credentialRepository parameter, not the field: on the user's own advice
        // the like button is disabled and dimmed and the reply action is removed.
        if (credentialRepository.getUserId().equals(advice.getAdviserId())) {
            likeView.setEnabled(false);
            likeView.setAlpha(Constant.DISABLE_BUTTON_ALPHA);
            tvReply.setVisibility(GONE);
        } else {
            likeView.setEnabled(true);
            likeView.setAlpha(1f);
            tvReply.setVisibility(VISIBLE);
        }

        // Stored last so the check at the top compares against the previously bound advice.
        this.advice = advice;
    }

    @OnClick(R.id.adviser_profile_photo)
    public void onAdviserProfilePhoto() {
        parentView.displayProfile(advice.getAdviserId());
    }

    @Override
    protected void onFinishInflate() {
        // The annotated views and click handlers are bound only once the layout is inflated; the
        // view fields stay null until then.
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    @OnClick(R.id.like_advice)
    public void onLikeAdviceClick() {
        parentPresenter.likeAdvice(advice);
    }

    @OnClick(R.id.iv_options)
    void onOptionsClicked() {
        showOptionsDialog();
    }

    @OnClick(R.id.tv_reply)
    void onReplyClicked() {
        // The adviser's username is handed to the parent view to be put into the advice text box
        // as a reply.
        String username = advice.getAdviser().getUsername();
        parentView.addRepliedUsernameToAdviceTextBox(username);
    }

    public void setParentPresenter(LookDetailContract.Presenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    public void setParentView(LookDetailContract.View parentView) {
        this.parentView = parentView;
    }
}
