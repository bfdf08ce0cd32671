package ly.img.android.acs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.sdk.models.chunk.MultiRect;

/**
 * A {@link android.view.View} that can be attached to your camera Screen.
 * It shows the users a feedback for his tab for focusing an object on his camera.
 * <p>
 * If the focus was successful then the square is green, otherwise the square is red.
 * <p>
 * This view handles everything that is needed for good feedback and will handle
 * focusing of the camera automatically.
 * <p>
 * Therefore you need to have a active connection with your {@link Camera} instance.
 */
public class FocusRectView extends View implements Camera.AutoFocusCallback {
    /**
     * The full span of the camera focus coordinate space.
     */
    private static final int AREA_SIZE = 2000;
    /**
     * Half the span of the camera focus coordinate space, also used as the weight of a focus area.
     */
    private static final int DEFAULT_AREA_SIZE = 1000;

    /**
     * The size that that focus rect in dpi have.
     * The focus rect defines the visual size in the screen that is set
     * as focusing area for the camera.
     */
    private static final int RECT_SIZE_IN_DPI = 50;

    /**
     * The color that the focus rect has when the camera found a focus.
     * The focus rect is the visual rect that the user tabs on the screen.
     */
    private static final int COLOR_FOCUS_SUCCESS = Color.GREEN;
    /**
     * The color that the focus rect has when the camera did not find a focus.
     * The focus rect is the visual rect that the user tabs on the screen.
     */
    private static final int COLOR_FOCUS_ERROR = Color.RED;
    /**
     * The color that the focus rect has when the camera searches for focus.
     * The focus rect is the visual rect that the user tabs on the screen.
     */
    private static final int COLOR_FOCUS_SEARCH = Color.WHITE;
    /**
     * The density for the display that is used.
     * Is used for screen density independent pixels.
     */
    private final float uiDensity;
    /**
     * Refers to the current in use AnimatorSet if there is any.
     * <p>This can be the case if the user has tabbed several times on the screen.</p>
     */
    private Animator currentAnimator = null;
    /**
     * Use to interpolate between the current {@link #focusColor} and the next color.
     */
    private ArgbEvaluator colorElevator = new ArgbEvaluator();

    /**
     * Only needed for drawing.
     * <p>
     * <p>There is only one paint instance for the whole view.
     * Beware of changing {@link Paint#setStyle(Paint.Style)}
     * between {@link Paint.Style#STROKE} and {@link Paint.Style#FILL}.</p>
     */
    @NonNull
    private final Paint paint = new Paint();


    /**
     * Ranges from 0 (hidden) to 1 (opaque). onDraw scales it to a paint alpha of 0..255.
     */
    private float focusAlpha;

    private MultiRect focusArea;

    /**
     * Its own alpha channel has no effect, because onDraw overrides the paint alpha with
     * focusAlpha after setting the color.
     */
    private int focusColor;

    /**
     * Creates a new instance.
     * <p>
     * The constructor needs the parent of the view and its attributes.
     *
     * @param context The context that the view is created in.
     * @param attrs   The attributes that this view has.
     */
    public FocusRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cache the resources
        uiDensity = getResources().getDisplayMetrics().density;

        // Initialise paint
        paint.setColor(COLOR_FOCUS_SEARCH);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Changes the focus rectangle to the given {@link MultiRect}.
     *
     * @param focusRect Defines the new focus rectangle. Must not be null.
     */
    private void changeFocusRect(MultiRect focusRect) {
        // If a not finished Animation exists then cancel it.
        if (currentAnimator != null) {
            // Cancel before resetting alpha and color; otherwise a running hide animation would
            // keep writing focusAlpha and fade the new rect.
            currentAnimator.cancel();
        }

        // Set the new focus rect
        focusArea = focusRect;
        // Make the view visible again
        focusAlpha = 1;

        // Reset focus color if needed
        focusColor = COLOR_FOCUS_SEARCH;

        // Draw the new focus rect
        invalidate();
    }

    /**
     * Handles taps and generats the rectangle to focus on for the camera.
     *
     * @param event      The event associated with the tab.
     * @param areaWidth  The width of the view the user has tabbed on.
     * @param areaHeight The height of the view the use tabbed on.
     */
    private synchronized void focusOnEvent(@NonNull MotionEvent event, int areaWidth, int areaHeight) {
        // At density 2.0 this is 100 px. Halving it below uses integer division, so an odd size
        // loses one pixel.
        int rectSize = Math.round(RECT_SIZE_IN_DPI * uiDensity);
        // List of rectangles for the camera to focus on, can be more than one.
        List<android.hardware.Camera.Area> cameraAreas = new ArrayList<>();

        // Get the new focus rect that was tabbed
        MultiRect focusRect = new MultiRect(
                (int) (event.getX() - rectSize / 2),
                (int) (event.getY() - rectSize / 2),
                (int) (event.getX() + rectSize / 2),
                (int) (event.getY() + rectSize / 2));

        /**
         * We convert the rectangle to the rectangle that the camera need.
         * The camera has a relative space to the full view.
         */
        float fLeft = ((focusRect.getLeft() * (float) AREA_SIZE) / (float) areaWidth) - (float) DEFAULT_AREA_SIZE;
        // Each edge maps from view pixels into the camera's -1000..1000 focus space. For example,
        // with a 1000 px wide view, a left edge at 250 px gives 250 * 2000 / 1000 - 1000 = -500.
        float fTop = ((focusRect.getTop() * (float) AREA_SIZE) / (float) areaHeight) - (float) DEFAULT_AREA_SIZE;
        float fRight = ((focusRect.getRight() * (float) AREA_SIZE) / (float) areaWidth) - (float) DEFAULT_AREA_SIZE;
        float fBottom = ((focusRect.getBottom() * (float) AREA_SIZE) / (float) areaHeight) - (float) DEFAULT_AREA_SIZE;
        MultiRect eventRect = new MultiRect(fLeft, fTop, fRight, fBottom);

        // Add the new rectangle to the camera focus rectangle list
        cameraAreas.add(new android.hardware.Camera.Area(eventRect.getRounded(), 1000));

        // The view keeps the pixel rect for drawing, while the camera gets the mapped rect.
        changeFocusRect(focusRect);

        // Lets tell the camera what is in the new rectangle
        Camera camera = Camera.getInstance();
        // Without a camera instance, only the white rect is shown. No callback arrives, so it
        // stays visible at full alpha.
        if (camera != null) {
            // This view is registered as the callback before focus is requested, so onAutoFocus
            // receives the result.
            camera.setAutoFocusCallback(this);
            camera.setFocus(cameraAreas);
        }
    }

    /**
     * Kept public because ObjectAnimator reads the start value through this getter.
     */
    @Deprecated
    public float getFocusAlpha() {
        return focusAlpha;
    }

    protected int getFocusColor() {
        return focusColor;
    }

    /**
     * Implements {@link Camera.AutoFocusCallback} and shows the user how the focus went.
     * <p>Shows the user the new found focus by the camera as focus rectangle.</p>
     * <p>Want to know more? Then see {@link #focusOnEvent(android.view.MotionEvent, int, int)}.</p>
     *
     * @param success If the camera found a focus it should be true.
     * @param camera  The camera that found the focus.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // If a not finished Animation exists then cancel it.
        if (currentAnimator != null) {
            // Only one result animation runs at a time. A newer callback replaces the older one
            // instead of both writing the same properties.
            currentAnimator.cancel();
        }

        AnimatorSet changingAnimatorSet = new AnimatorSet();
        AnimatorSet visibleAnimatorSet = new AnimatorSet();
        // Starting from the current color lets a new result blend from whatever color is showing.
        ValueAnimator changingColorAnimator = ValueAnimator.ofObject(colorElevator, getFocusColor(), success ? COLOR_FOCUS_SUCCESS : COLOR_FOCUS_ERROR);
        changingColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setFocusColor((Integer) valueAnimator.getAnimatedValue());
            }
        });

        // ObjectAnimator reaches setFocusAlpha and getFocusAlpha through the property name
        // "focusAlpha", so renaming either method silently stops the fade.
        ObjectAnimator focusDisplayAnimator = ObjectAnimator.ofFloat(this, "focusAlpha", getFocusAlpha(), 1);
        visibleAnimatorSet.playTogether(focusDisplayAnimator, changingColorAnimator);
        visibleAnimatorSet.setDuration(500);

        AnimatorSet hideAnimatorSet = new AnimatorSet();
        // The start value is read once, when the animators are built, not when the hide phase
        // begins after the delay.
        ObjectAnimator focusHideAnimator = ObjectAnimator.ofFloat(this, "focusAlpha", getFocusAlpha(), 0);
        hideAnimatorSet.playTogether(focusHideAnimator);
        hideAnimatorSet.setStartDelay(1000);
        hideAnimatorSet.setDuration(500);

        // The rect fades in and recolors over 500 ms, stays for 1000 ms, then fades out over 500
        // ms, for 2000 ms in all.
        changingAnimatorSet.playSequentially(visibleAnimatorSet, hideAnimatorSet);
        currentAnimator = changingAnimatorSet;
        currentAnimator.start();
    }

    /**
     * Draws the current focus area the the view.
     *
     * @param canvas The canvas to draw on.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // Only draw if the is something vibial.
        if (focusAlpha != 0) {
            // Set the paint width to 2 dpi.
            paint.setStrokeWidth(2 * uiDensity);
            // Current focus color
            paint.setColor(focusColor);
            // Current focus view alpha
            paint.setAlpha(Math.round(focusAlpha * 255));

            // focusArea is null until the first tap. focusAlpha starts at 0, so this line is never
            // reached before then.
            canvas.drawRect(focusArea, paint);
        }
    }

    /**
     * Starts the focus on the new user tab, that he made on the screen.
     * That indicates the user if the camera sees a focus.
     *
     * @param event The event of the new user tab.
     * @return The return value of {@link View#onTouchEvent(android.view.MotionEvent)}
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        boolean result = super.onTouchEvent(event);

        // Every touch event, including moves, restarts focusing. The measured size is the range
        // mapped to camera space.
        focusOnEvent(event, getMeasuredWidth(), getMeasuredHeight());

        return result;
    }

    /**
     * Sets a new alpha value for the focus area.
     * <p>
     * Only for animation purposes.
     *
     * @param isFocused The new alpha value.
     * @deprecated Only for animation purposes.
     */
    @Deprecated
    public void setFocusAlpha(float isFocused) {
        this.focusAlpha = isFocused;
        invalidate();
    }

    /**
     * Changes the current color in witch the {@link #focusArea} is displayed.
     * <p>
     * Only for animation purposes.
     *
     * @param focusColor The new color of the focus to display.
     * @deprecated Only for animation purposes.
     */
    @Deprecated
    protected void setFocusColor(int focusColor) {
        // Invalidate on every animation frame so the new color is drawn.
        this.focusColor = focusColor;
        invalidate();
    }
}
