/*
 * Glide bitmap transformation that copies the source into a same-sized ARGB_8888 bitmap and paints
 * only a rounded rectangle inset by the margin. It gets the Glide bitmap pool once, in the
 * constructor. The pool supplies the output bitmap when one fits and takes it back through the
 * returned resource. Radius and margin also form the id Glide keys results by.
 */
package cn.velvivik.velvivik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Draws the source with rounded corners of the given radius, inset by margin on every side; the
 * area outside the rounded rectangle is not painted.
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    private final BitmapPool mBitmapPool;
    private final int mRadius;
    private final int mMargin;

    public RoundedCornersTransformation(final Context context, final int radius, final int margin) {
        this.mBitmapPool = Glide.get(context).getBitmapPool();
        this.mRadius = radius;
        this.mMargin = margin;
    }

    @Override
    public Resource<Bitmap> transform(final Resource<Bitmap> resource, final int outWidth, final int outHeight) {
        final Bitmap source = resource.get();
        final int width = source.getWidth();
        final int height = source.getHeight();

        // The output keeps the source's size, not outWidth and outHeight. A pool miss gives null,
        // so a fresh bitmap is made instead.
        Bitmap result = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        final Canvas canvas = new Canvas(result);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader paints the source at its own coordinates, so the rectangle shows the source
        // where it already was; with width 200 and margin 10 it spans x from 10 to 190.
        canvas.drawRoundRect(new RectF(mMargin, mMargin, width - mMargin, height - mMargin),
                mRadius, mRadius, paint);

        return BitmapResource.obtain(result, mBitmapPool);
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache key, so two instances with the same radius and margin
        // share cached results.
        return "RoundedCornersTransformation(radius=" + mRadius + ", margin=" + mMargin + ")";
    }
}
