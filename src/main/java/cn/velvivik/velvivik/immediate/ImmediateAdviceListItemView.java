/*
 * Shows one advice row: a profile photo, the adviser's name followed by the advice text, and the
 * adviser's level. bindView fills these from an Advice. A tap on the photo or on the bolded name
 * asks the parent view to show the adviser's profile. Child views are bound in onFinishInflate,
 * and setParentView must be called before any tap, since both click paths use parentView.
 */
package cn.velvivik.velvivik.immediate;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.util.LevelUtil;
import cn.velvivik.velvivik.util.UsernameTextManager;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

import com.bumptech.glide.Glide;

public class ImmediateAdviceListItemView extends ConstraintLayout {
  private static final UnderlineSpan UNDERLINE_SPAN = new UnderlineSpan();

  private ImmediateAdviceListContract.Presenter parentPresenter;
  private ImmediateAdviceListContract.View parentView;

  @BindView(R.id.adviser_profile_photo)
  ProfilePhotoImageView photoImageView;

  @BindView(R.id.advice_content)
  AppCompatTextView adviceContentTextView;

  @BindView(R.id.adviser_level)
  AppCompatTextView adviserLevelTextView;

  private LevelUtil levelUtil = new LevelUtil();
  private Advice advice;

  public ImmediateAdviceListItemView(Context context) {
    super(context);
  }

  public ImmediateAdviceListItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ImmediateAdviceListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAt) {
    super(context, attrs, defStyleAt);
  }

  /**
   * Skips all redrawing when the incoming advice equals the one bound last, so a rebound row does
   * not reload its photo. The stored reference is still replaced afterwards, so clicks use the
   * newest object. On the first call the stored advice is null, so the row is drawn.
   */
  public void bindView(CredentialRepository credentialRepository, final Advice advice) {
    if (!advice.equals(this.advice)) {
      Glide.with(getContext())
          .load(advice.getAdviser().getProfileMediaUrl())
          .placeholder(R.drawable.placeholder_profile_circle)
          .into(photoImageView);

      // With a null username the content is cleared, but the level line below is still set.
      String username = advice.getAdviser().getUsername();
      if (username != null) {
        UsernameTextManager manager =
            new UsernameTextManager(credentialRepository, username, advice.getText(), false);
        // The text is the username, one space, then the manager's content. For username "ann" the
        // name covers indices 0 to 3, and the space at index 3 lies outside both spans.
        SpannableStringBuilder builder =
            new SpannableStringBuilder(username.concat(" ").concat(manager.getContent()));
        ClickableSpan clickableSpan = new ClickableSpan() {
          @Override
          public void onClick(View view) {
            parentView.displayProfile(advice.getAdviserId());
          }

          @Override
          public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the clickable name without the default link underline; the bold look comes
            // from the separate style span.
            ds.setUnderlineText(false);
          }
        };

        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, username.length(), 0);
        builder.setSpan(clickableSpan, 0, username.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        adviceContentTextView.setText(builder);
        // Without this movement method the clickable span would be drawn but would not receive
        // taps.
        adviceContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
      } else {
        adviceContentTextView.setText("");
      }

      // This chain expects the adviser, the badge info and the advice level all to be present.
      String levelStyle = advice.getAdviser().getBadgeInfo().getAdviceLevel().getLevelKey();
      SpannableString spannableString = new SpannableString(getContext().getString(
          R.string.timeline_user_style_level_one_line, levelUtil.getLevelKey(levelStyle)));
      adviserLevelTextView.setText(spannableString);
    }
    this.advice = advice;
  }

  @OnClick(R.id.adviser_profile_photo)
  public void onAdviserProfilePhoto() {
    // Uses the advice stored by the latest bindView, so a tap must not come before the row is
    // bound.
    parentView.displayProfile(advice.getAdviserId());
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Binding happens here because the child views exist only once inflation has finished.
    ButterKnife.bind(this);
  }

  public void setParentPresenter(ImmediateAdviceListContract.Presenter parentPresenter) {
    this.parentPresenter = parentPresenter;
  }

  public void setParentView(ImmediateAdviceListContract.View parentView) {
    this.parentView = parentView;
  }
}
