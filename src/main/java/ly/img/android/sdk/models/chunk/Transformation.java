/*
 * A Matrix that reads rotation, scale and translation back out of its values, blends two
 * transforms entry by entry, and fits rectangles to its rotated mapping. mapRectInside sizes a
 * rect against the bounding box of its rotated copy and centres it on the forward-mapped rect;
 * reverseMapRect first widens the rect to an aspect ratio, then does the same around the
 * inverse-mapped centre. Evaluator lets ValueAnimator animate between two instances.
 */
package ly.img.android.sdk.models.chunk;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.annotation.Size;

import java.math.BigDecimal;
import java.math.MathContext;

import ly.img.android.sdk.utils.Is;

public class Transformation extends Matrix {
    /**
     * Seven significant digits for the aspect arithmetic in reverseMapRect.
     */
    private static final MathContext MC = MathContext.DECIMAL32;
    private static final BigDecimal TWO = new BigDecimal(2);
    public static final Evaluator EVALUATOR = new Evaluator();
    private Matrix transformDummy = new Matrix();

    public Transformation() {
    }

    public Transformation(Matrix matrix) {
        super(matrix);
    }

    public Transformation(@Size(9) float[] floats) {
        setValues(floats);
    }

    public static Transformation calculateDiff(Transformation a, Transformation b) {
        float[] a1 = a.getValues();
        float[] b1 = b.getValues();
        // Scale entries 0 and 4 become ratios and every other entry a difference: scale 2 to 3
        // gives 1.5, translation 10 to 25 gives 15. A zero scale in a yields an infinite or NaN
        // entry; getValues returns fresh arrays, so neither input changes.
        b1[0] /= a1[0];
        b1[1] -= a1[1];
        b1[2] -= a1[2];
        b1[3] -= a1[3];
        b1[4] /= a1[4];
        b1[5] -= a1[5];
        b1[6] -= a1[6];
        b1[7] -= a1[7];
        b1[8] -= a1[8];
        return new Transformation(b1);
    }

    public Transformation getInverted() {
        Transformation inverted = new Transformation();
        invert(inverted);
        return inverted;
    }

    public float getRotation() {
        float[] values = new float[9];
        getValues(values);
        // For a matrix from setRotate(30), MSKEW_X is -sin 30 and MSCALE_X is cos 30, so this
        // returns -30.
        return (float) (Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    public float getScale() {
        // For a uniform scale of 2 with any rotation, mapping a unit radius gives 2.
        return mapRadius(1);
    }

    public float[] getTranslation() {
        float values[] = new float[9];
        getValues(values);
        return new float[]{values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }

    public float[] getValues() {
        float values[] = new float[9];
        super.getValues(values);
        return values;
    }

    public void mapRectInside(RectF rect, boolean crop) {
        float currentScale = getScale();
        float currentRotation = getRotation();

        RectF tmpRect = new RectF(rect);

        Matrix transformNoTranslation = new Matrix();
        // Rotation only, about the origin, so tmpRect becomes the rotated rect's bounding box
        // without scale or shift.
        transformNoTranslation.setRotate(currentRotation);

        transformNoTranslation.mapRect(tmpRect);

        RectF outRect = new RectF(rect);
        mapRect(outRect);

        // Crop takes the smaller ratio, otherwise the larger: a 200x100 rect with getRotation
        // giving 90 at scale 1 has ratios 2 and 0.5, so crop yields 100x50 and the other case
        // 400x200, centred on the mapped rect.
        float scaleFactor = (crop

                ? Math.min(rect.width() / tmpRect.width(), rect.height() / tmpRect.height())
                : Math.max(rect.width() / tmpRect.width(), rect.height() / tmpRect.height())

        ) * currentScale;


        float newWidth = rect.width() / 2 * scaleFactor;
        float newHeight = rect.height() / 2 * scaleFactor;

        float centerX = outRect.centerX();
        float centerY = outRect.centerY();

        rect.left = centerX - newWidth;
        rect.top = centerY - newHeight;
        rect.right = centerX + newWidth;
        rect.bottom = centerY + newHeight;
    }

    public void reverseMapRect(RectF rect, float aspect) {
        reverseMapRect(rect, new BigDecimal(aspect));
    }

    public void reverseMapRect(RectF rect, BigDecimal definite_aspect) {
        float currentScale = 1f / getScale();
        float currentRotation = getRotation();

        Matrix inverseNoTranslation = new Matrix();
        inverseNoTranslation.setRotate(-currentRotation);

        RectF definiteRectFlat = new RectF(rect);

        BigDecimal cri_hb = new BigDecimal(definiteRectFlat.height());
        BigDecimal cri_wb = new BigDecimal(definiteRectFlat.width());

        // When graterOrEqual(ONE) holds the width becomes height times aspect; when lessThan(ONE)
        // holds the height becomes width divided by aspect, so 100x100 becomes 200x100 for aspect
        // 2 or 100x200 for 0.5.
        BigDecimal newWidth = Is.value(definite_aspect).graterOrEqual(BigDecimal.ONE)
                ? cri_hb.multiply(definite_aspect, MC) // width from aspect ratio
                : cri_wb;
        BigDecimal newHeight = Is.value(definite_aspect).lessThan(BigDecimal.ONE)
                ? cri_wb.divide(definite_aspect, MC) // height from aspect ratio
                : cri_hb;

        BigDecimal definite_aspect_min = BigDecimal.ONE;
        definite_aspect_min = definite_aspect_min.max(newWidth.divide(cri_wb, MC));
        definite_aspect_min = definite_aspect_min.max(newHeight.divide(cri_hb, MC));


        float newHW = newWidth.divide(TWO, MC).floatValue();
        float newHH = newHeight.divide(TWO, MC).floatValue();

        float centerX = definiteRectFlat.centerX();
        float centerY = definiteRectFlat.centerY();
        definiteRectFlat.left = centerX - newHW;
        definiteRectFlat.top = centerY - newHH;
        definiteRectFlat.right = centerX + newHW;
        definiteRectFlat.bottom = centerY + newHH;


        RectF cropRectFlat = new RectF(definiteRectFlat);
        inverseNoTranslation.mapRect(cropRectFlat);

        RectF fullRect = new RectF(definiteRectFlat);
        // The inverse mapping supplies only the centre; the size comes from the rotated bounding
        // box, divided by the current scale.
        getInverted().mapRect(fullRect);

        float cropdirectFactor = Math.min(definiteRectFlat.width() / cropRectFlat.width(), definiteRectFlat.height() / cropRectFlat.height()) * currentScale;

        float newWidth2 = definiteRectFlat.width() / 2 * cropdirectFactor;
        float newHeight2 = definiteRectFlat.height() / 2 * cropdirectFactor;

        float centerX2 = fullRect.centerX();
        float centerY2 = fullRect.centerY();

        rect.left = centerX2 - newWidth2;
        rect.top = centerY2 - newHeight2;
        rect.right = centerX2 + newWidth2;
        rect.bottom = centerY2 + newHeight2;
    }


    public void set(Transformation start, Transformation end, float alpha) {

        float[] startMarix = start.getValues();
        float[] endMarix = end.getValues();

        for (int index = 0, l = endMarix.length; index < l; index++) {
            // Alpha 0 gives start, 1 gives end, and 0.25 between 10 and 20 gives 12.5.
            endMarix[index] = (endMarix[index] * alpha) + (startMarix[index] * (1f - alpha));
        }
        setValues(endMarix);
    }

    public void setTo(float radius, float rotate, boolean isFlippedHorizontal, float[] srcPoints, float[] dstPoints) {
        transformDummy.reset();
        // With one point pair this is a translation moving the first src point onto the first dst
        // point; both arrays need at least two floats.
        transformDummy.setPolyToPoly(srcPoints, 0, dstPoints, 0, 1);

        // Scale and rotation pivot on the destination point; a horizontal flip negates the x scale
        // and turns rotate into 360 minus rotate.
        transformDummy.postScale(isFlippedHorizontal ? -radius : radius, radius, dstPoints[0], dstPoints[1]);
        transformDummy.postRotate(isFlippedHorizontal ? 360 - rotate : rotate, dstPoints[0], dstPoints[1]);
        set(transformDummy);
    }


    public static class Evaluator implements TypeEvaluator<Transformation> {

        Evaluator() {
        }

        @Override
        public Transformation evaluate(float fraction, Transformation startValue, Transformation endValue) {
            // A new Transformation per frame, so start and end stay untouched.
            Transformation result = new Transformation();
            result.set(startValue, endValue, fraction);
            return result;
        }
    }
}
