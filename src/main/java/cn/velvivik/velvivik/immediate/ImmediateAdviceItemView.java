/*
 * Shows one advice row: the adviser's photo, a line made of the adviser's bold, tappable username
 * followed by the advice text, and the adviser's level. ButterKnife binds the child views once
 * inflation finishes. Tapping the username or the photo opens the adviser's profile through the
 * parent view, so setParentView must be called before the row can handle taps. bindView rebuilds
 * the row only when the advice differs from the one bound last, which keeps redraws cheap when the
 * same item is bound again.
 */
package cn.velvivik.velvivik.immediate;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

/**
 * View for an immediate advice item.
 */
public class ImmediateAdviceItemView extends ConstraintLayout {

    @BindView(R.id.adviser_profile_photo)
    ProfilePhotoImageView photoImageView;

    @BindView(R.id.advice_content)
    AppCompatTextView adviceContentTextView;

    @BindView(R.id.adviser_level)
    AppCompatTextView adviserLevelTextView;

    private AdviceRequestContract.View parentView;
    private AdviceRequestContract.Presenter parentPresenter;

    /**
     * Maps the adviser's raw level key to the value placed in the level string.
     */
    private LevelUtil levelUtil = new LevelUtil();

    private static final UnderlineSpan UNDERLINE_SPAN = new UnderlineSpan();
    /**
     * The advice bound last. bindView compares against it, and the photo click reads its adviser
     * id.
     */
    private Advice advice;

    public ImmediateAdviceItemView(Context context) {
        super(context);
    }

    public ImmediateAdviceItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImmediateAdviceItemView(final Context context,
                                   @Nullable AttributeSet attrs,
                                   int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the advice to the view.
     *
     * @param credentialRepository The repository.
     * @param advice The advice to bind.
     */
    public void bindView(CredentialRepository credentialRepository, final Advice advice) {

        // don't bind if advice is the same - optimization
        if (!advice.equals(this.advice)) {

            // Glide shows the placeholder until the adviser's profile image loads into the photo
            // view.
            Glide.with(getContext())
                 .load(advice.getAdviser().getProfileMediaUrl())
                 .placeholder(R.drawable.ic_placeholder)
                 .into(photoImageView);

            String username = advice.getAdviser().getUsername();

            // Without a username, the content text view is cleared.
            if (username != null) {
                // The content shown after the username comes from UsernameTextManager, built from
                // the credentials, the username and the advice text.
                UsernameTextManager textManager = new UsernameTextManager(credentialRepository,
                                                                          username,
                                                                          advice.getText(),
                                                                          false);

                // The username sits at the start, so it spans indices 0 to username.length(). For
                // "ana" that is 0 to 3, and the text begins at index 4.
                SpannableStringBuilder builder = new SpannableStringBuilder(
                    username.concat(" ").concat(textManager.getContent())
                );

                // Tapping the username opens the profile of the adviser of this advice, captured
                // when the row was bound.
                ClickableSpan clickableSpanUsername = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        parentView.displayProfile(advice.getAdviserId());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // ClickableSpan underlines text by default; turning that off keeps the
                        // username styled only as bold.
                        ds.setUnderlineText(false);
                    }
                };

                builder.setSpan(new StyleSpan(Typeface.BOLD),
                                0,
                                username.length(),
                                0);

                // Exclusive bounds keep text inserted at either edge of the username out of the
                // clickable range.
                builder.setSpan(clickableSpanUsername,
                                0,
                                username.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                adviceContentTextView.setText(builder);
                // Without LinkMovementMethod the TextView would not deliver taps to the
                // ClickableSpan.
                adviceContentTextView.setMovementMethod(LinkMovementMethod.getInstance());

            } else {
                // Without this, a row rebound to a new advice would keep the previous advice's
                // text.
                adviceContentTextView.setText("");
            }

            // This call chain assumes the adviser always has badge info and an advice level.
            String adviceLevel = advice.getAdviser().getBadgeInfo().getAdviceLevel().getLevelKey();
            SpannableString spannableString = new SpannableString(getContext().getString(R.string.timeline_user_style_level_one_line,
                                                              levelUtil.getLevelKey(adviceLevel)));

            adviserLevelTextView.setText(spannableString);
        }

        // The assignment runs even when the advice is equal, so the stored reference always points
        // to the latest object passed in.
        this.advice = advice;
    }

    @OnClick(R.id.adviser_profile_photo)
    public void onAdviserProfilePhoto() {
        parentView.displayProfile(advice.getAdviserId());

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding here, after inflation, ensures the child views with these ids already exist.
        ButterKnife.bind(this);
    }

    /**
     * Sets the parent presenter.
     *
     * @param parentPresenter The parent presenter.
     */
    public void setParentPresenter(AdviceRequestContract.Presenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    /**
     * Sets the parent view.
     *
     * @param parentView The parent view.
     */
    public void setParentView(AdviceRequestContract.View parentView) {
        this.parentView = parentView;
    }
}
