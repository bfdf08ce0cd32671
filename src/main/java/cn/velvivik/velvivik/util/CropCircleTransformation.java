/*
 * Glide Transformation that crops a bitmap to its centred square and draws it as an anti-aliased
 * circle. The output bitmap comes from Glide's BitmapPool when one of the right size is free, and
 * the result is returned wrapped for that same pool.
 */
package cn.velvivik.velvivik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CropCircleTransformation implements Transformation<Bitmap> {

    private BitmapPool mBitmapPool;

    public CropCircleTransformation(final Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CropCircleTransformation(final BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(final Resource<Bitmap> resource, final int outWidth, final int outHeight) {

        final Bitmap source = resource.get();
        // The side is the shorter dimension, and x and y centre the square. For example, a 300x200
        // source gives size 200, x 50 and y 0.
        final int size = Math.min(source.getWidth(), source.getHeight());

        final int x = (source.getWidth() - size) / 2;
        final int y = (source.getHeight() - size) / 2;

        // Reuses a pooled size-by-size ARGB_8888 bitmap and creates one only when the pool has
        // none.
        Bitmap result = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);

        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        final Canvas canvas = new Canvas(result);
        final Paint paint = new Paint();

        final BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Shifting the shader by -x,-y puts source pixel (x,y) at the canvas origin, so the centre
        // square is drawn. A square source needs no shift.
        if (x != 0 || y != 0) {
            final Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // Radius is half the side, centred. A side of 200 gives a circle of radius 100 at
        // (100,100).
        final float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        return BitmapResource.obtain(result, mBitmapPool);
    }

    @Override
    public String getId() {
        // Glide uses this id in cache keys. Being constant, it makes every instance count as the
        // same transformation.
        return "CropCircleTransformation()";
    }
}
