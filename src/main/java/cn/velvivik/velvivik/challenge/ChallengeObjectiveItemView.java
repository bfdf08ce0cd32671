/*
 * Draws one challenge objective row: an icon, a description text, and a score counter with a
 * progress bar, both animated. bindView reads the criterion's type for the icon and description,
 * caps the user's score at the threshold, and passes both numbers to animateProgress.
 * animateProgress starts two decelerating 500 ms animators from zero together, one for the counter
 * text and one for the bar. onFinishInflate binds the child views and tints the bar, so the view
 * must be inflated from XML before bindView is called.
 */
package cn.velvivik.velvivik.challenge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.ChallengeCriteria;
import cn.velvivik.velvivik.data.model.ChallengeObjectiveWithScore;

import java.util.Locale;

public class ChallengeObjectiveItemView extends ConstraintLayout {

    /**
     * One interpolator instance is shared by both animators in every row.
     */
    private static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Shows the current score over the threshold, for example "3 / 5".
     */
    private static final String SCORE_FORMAT = "%s / %s";

    @BindView(R.id.challenge_progress)
    ContentLoadingProgressBar challengeProgress;

    @BindView(R.id.challenge_icon)
    AppCompatImageView objectiveIconImageView;

    @BindView(R.id.challenge_objective_description)
    AppCompatTextView objectiveDescriptionTextView;

    @BindView(R.id.challenge_current_score)
    AppCompatTextView challengeScoreView;

    public ChallengeObjectiveItemView(Context context) {
        super(context);
    }

    public ChallengeObjectiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChallengeObjectiveItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Caps the shown score at the threshold so that neither the counter nor the bar goes past
     * full. A score of 7 with a threshold of 5 gives 5, and a score of 3 gives 3.
     */
    private int getScore(int currentScore, int threshold) {

        if (currentScore <= threshold) {
            return currentScore;
        }

        return threshold;
    }

    public void animateProgress(int score, int threshold) {

        // The counter starts from zero on every bind, so a recycled row counts up again from the
        // beginning.
        final ValueAnimator scoreAnimator = ValueAnimator.ofInt(0, score);

        scoreAnimator.setDuration(500);

        // Each frame writes the current interpolated value, for example "2 / 5" on the way to "3 /
        // 5".
        scoreAnimator.addUpdateListener(animation ->
                challengeScoreView
                        .setText(String.format(Locale.ENGLISH,
                                SCORE_FORMAT, animation.getAnimatedValue(), threshold)));

        scoreAnimator.setInterpolator(DECELERATE_INTERPOLATOR);

        scoreAnimator.start();

        // Max and progress are both multiplied by 1000 so the bar moves in small steps. With a
        // threshold of 5 and a score of 3, it animates from 0 to 3000 out of 5000.
        challengeProgress.setMax(threshold * 1000);

        final ValueAnimator progressAnimator = ValueAnimator.ofInt(0, score * 1000);

        progressAnimator.setDuration(500);

        progressAnimator.addUpdateListener(animation ->
                challengeProgress
                        .setProgress((Integer) animation.getAnimatedValue()));

        progressAnimator.setInterpolator(DECELERATE_INTERPOLATOR);

        progressAnimator.start();
    }

    public void bindView(ChallengeObjectiveWithScore objectiveWithScore) {

        ChallengeCriteria criteria = objectiveWithScore.getCriteria();

        int iconRes = criteria.getType().getIconRes();

        objectiveIconImageView.setImageResource(iconRes);

        final Resources resources = getResources();

        int descriptionResId = criteria.getType().getDescriptionResId();

        int score = getScore(objectiveWithScore.getScore(), criteria.getThreshold());

        String description;

        // A plurals resource receives the threshold twice: once to pick the quantity form, and
        // once as the format argument. A plain string receives it only as the format argument.
        if (criteria.getType().isPlural()) {
            description = resources.getQuantityString(descriptionResId,
                    criteria.getThreshold(), criteria.getThreshold());
        } else {
            description = resources.getString(descriptionResId,
                    criteria.getThreshold());
        }
        objectiveDescriptionTextView.setText(description);

        animateProgress(score, criteria.getThreshold());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // onFinishInflate runs only for views inflated from XML, so an instance built in code
        // never has its child fields bound.
        ButterKnife.bind(this);

        // SRC_IN keeps the shape of the progress drawable and replaces its colour with the accent
        // colour.
        challengeProgress.getProgressDrawable()
                .setColorFilter(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null),
                        PorterDuff.Mode.SRC_IN);
    }
}
