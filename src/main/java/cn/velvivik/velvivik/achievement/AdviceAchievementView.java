/*
 * Shows advice progress between two style levels: the current and next level names with an
 * enlarged name part, a score counter and a progress bar. setup, called by the fragment with a
 * score and a Level, sets the texts and starts both animations; clicking either level name asks
 * the parent view for the stylist levels page.
 */
package cn.velvivik.velvivik.achievement;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.Level;
import cn.velvivik.velvivik.util.LevelUtil;

import java.util.Locale;

public class AdviceAchievementView extends ConstraintLayout {
    private static final String SCORE_FORMAT = "%s / %s";
    private static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    @BindView(R.id.advice_achievement_from_style) AppCompatTextView fromStyleText;
    @BindView(R.id.advice_achievement_progress) ProgressBar scoreProgress;
    @BindView(R.id.advice_achievement_score) AppCompatTextView scoreView;
    @BindView(R.id.advice_achievement_to_style) AppCompatTextView toStyleText;

    private LevelUtil levelUtil = new LevelUtil();
    /**
     * Set in setup; the click handler dereferences it, so clicks only work after setup has run.
     */
    AchievementContract.View parentView;

    public AdviceAchievementView(Context context) {
        super(context);
    }

    public AdviceAchievementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdviceAchievementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must wait until the children are inflated; before it the annotated fields are
        // null.
        ButterKnife.bind(this);
        // Tints the progress drawable with the accent color, SRC_IN keeping the drawable's own
        // shape.
        scoreProgress.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }

    public void setup(AchievementContract.View parentView, int score, Level level) {
        this.parentView = parentView;

        // Enlarge the level name that follows the fixed prefix
        SpannableString fromStyleString = new SpannableString(getContext().getString(R.string.timeline_user_style_level, levelUtil.getLevelKey(level.getLevelKey())));
        int textSize = (int) getContext().getResources().getDimension(R.dimen.profile_user_level_size_big_extra);
        int index = fromStyleString.length();
        // setSpan needs the start to be no greater than the end, so the formatted string must be
        // at least seven characters long.
        fromStyleString.setSpan(new AbsoluteSizeSpan(textSize), 7, index, 0);
        fromStyleText.setText(fromStyleString);

        SpannableString toStyleString = new SpannableString(getContext().getString(R.string.timeline_user_style_level, levelUtil.getLevelKey(level.getNextLevelKey())));
        toStyleString.setSpan(new AbsoluteSizeSpan(textSize), 7, toStyleString.length(), 0);
        toStyleText.setText(toStyleString);

        start(score, level.getFrom(), level.getTo());
    }

    @OnClick({R.id.advice_achievement_from_style, R.id.advice_achievement_to_style})
    void showStylistLevelsPage() {
        parentView.showStylistLevelsPage();
    }

    public void start(int score, int from, int to) {


        // The counter climbs from 0 to score while the right side stays at the level's upper
        // bound, e.g. score 150 with to 300 ends as prettifyNumber(150) / prettifyNumber(300).
        ValueAnimator scoreAnimator = ValueAnimator.ofInt(0, score);
        scoreAnimator.setDuration(Constant.ACHIEVEMENT_ANIMATION_DURATION);
        scoreAnimator.addUpdateListener(valueAnimator -> scoreView.setText(String.format(Locale.ENGLISH, SCORE_FORMAT, levelUtil.prettifyNumber((Integer) valueAnimator.getAnimatedValue()), levelUtil.prettifyNumber(to))));
        scoreAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
        scoreAnimator.start();

        // Both animators share duration and interpolator, so counter and bar finish together.
        scoreProgress.setMax(Constant.MAX_PROGRESS);
        // Fraction of the level range covered, scaled to MAX_PROGRESS: from 100, to 300, score 150
        // gives 50 / 200 = 0.25, a quarter of the bar. When to equals from, the float division
        // gives NaN or an infinity, which the cast turns into 0 or an extreme int.
        int progress = (int) ((float) (score - from) / (to - from) * Constant.MAX_PROGRESS);
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, progress);
        progressAnimator.setDuration(Constant.ACHIEVEMENT_ANIMATION_DURATION);
        progressAnimator.addUpdateListener(valueAnimator -> scoreProgress.setProgress((Integer) valueAnimator.getAnimatedValue()));
        progressAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
        progressAnimator.start();
    }
}
