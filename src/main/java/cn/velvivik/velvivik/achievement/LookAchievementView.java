/*
 * Shows a user's progress toward the next level as two badge images, a score counter and a
 * progress bar, with the counter and the bar animated from zero. onFinishInflate binds the child
 * views and tints the bar, so setup can only run after inflation. setup stores the parent view,
 * picks the current and next badge drawables by resource name, then calls start with the level's
 * bounds. A click on either badge is forwarded to the stored parent view's showBadgesPage.
 */
package cn.velvivik.velvivik.achievement;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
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

public class LookAchievementView extends ConstraintLayout {
    private static final String SCORE_FORMAT = "%s / %s";
    private static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    @BindView(R.id.look_achievement_score)
    AppCompatTextView scoreView;
    @BindView(R.id.look_achievement_from_pic)
    AppCompatImageView fromPicView;
    @BindView(R.id.look_achievement_to_pic)
    AppCompatImageView toPicView;
    @BindView(R.id.look_achievement_progress)
    ProgressBar scoreProgress;

    AchievementContract.View parentView;

    /**
     * Formats both numbers in the score counter.
     */
    private LevelUtil service = new LevelUtil();

    public LookAchievementView(Context context) {
        super(context);
    }

    public LookAchievementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LookAchievementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the accent
        // colour.
        scoreProgress.getProgressDrawable().setColorFilter(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null), PorterDuff.Mode.SRC_IN);
    }

    public void setup(AchievementContract.View view, int score, Level level) {
        this.parentView = view;

        // Lowercasing with Locale.ROOT keeps the drawable name from changing with the device
        // locale; getIdentifier returns 0 when no drawable has that name.
        fromPicView.setImageResource(getResources().getIdentifier(String.format("badge_%s", level.getLevelKey().toLowerCase(Locale.ROOT)), "drawable", getContext().getPackageName()));

        toPicView.setImageResource(getResources().getIdentifier(String.format("badge_%s", level.getNextLevelKey().toLowerCase(Locale.ROOT)), "drawable", getContext().getPackageName()));

        // Level's from and to become start and end, the bounds of the current level's score range.
        start(score, level.getFrom(), level.getTo());

    }

    @OnClick({R.id.look_achievement_from_pic, R.id.look_achievement_to_pic})
    void showBadgesPage() {
        // Relies on setup having stored parentView before any badge is clicked.
        parentView.showBadgesPage();
    }

    public void start(int score, int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(0, score);
        animator.setDuration(Constant.ACHIEVEMENT_ANIMATION_DURATION);
        // Only the left number animates, from 0 up to score, while the right side stays at end;
        // for score 1500 and end 2000 the text runs from "0 / 2000" to "1500 / 2000", each number
        // passed through prettifyNumber.
        animator.addUpdateListener(valueAnimator -> scoreView.setText(String.format(Locale.ENGLISH, SCORE_FORMAT, service.prettifyNumber((Integer) valueAnimator.getAnimatedValue()), service.prettifyNumber(end))));
        animator.setInterpolator(DECELERATE_INTERPOLATOR);
        animator.start();

        scoreProgress.setMax(Constant.MAX_PROGRESS);
        // The target is how far score lies through the level's range, scaled to MAX_PROGRESS; for
        // start 1000, end 2000 and score 1500 that is 0.5 of MAX_PROGRESS. The float casts keep
        // the division from truncating to 0.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, (int) ((float) (score - start) / (float) (end - start) * Constant.MAX_PROGRESS));
        // Same duration and interpolator as the counter, so the text and the bar move together.
        progressAnimator.setDuration(Constant.ACHIEVEMENT_ANIMATION_DURATION);
        progressAnimator.addUpdateListener(valueAnimator -> scoreProgress.setProgress((Integer) valueAnimator.getAnimatedValue()));
        progressAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
        progressAnimator.start();

    }
}
