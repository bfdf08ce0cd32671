package cn.velvivik.velvivik.immediate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The upper half of a disc, filled from its left end clockwise over angle degrees: 180 fills the
 * whole half, 90 the left quarter. The half disc spans the view's width and height.
 */
public class SemiCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;

    public SemiCircleView(Context context) {
        this(context, null);
    }

    public SemiCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        oval.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                2 * getHeight() - getPaddingTop() - 2 * getPaddingBottom());
        canvas.drawArc(oval, 180f, angle, true, paint);
    }
}
