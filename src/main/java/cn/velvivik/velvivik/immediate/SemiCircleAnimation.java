package cn.velvivik.velvivik.immediate;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a SemiCircleView's angle from the one it has when the animation is made to newAngle.
 */
public class SemiCircleAnimation extends Animation {

    private final SemiCircleView semiCircleView;
    private final float oldAngle;
    private final float newAngle;

    public SemiCircleAnimation(SemiCircleView semiCircleView, float newAngle) {
        this.semiCircleView = semiCircleView;
        this.oldAngle = semiCircleView.getAngle();
        this.newAngle = newAngle;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        semiCircleView.setAngle(oldAngle + (newAngle - oldAngle) * interpolatedTime);
    }
}
