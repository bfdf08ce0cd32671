// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): an ImageSource drawn from a
// drawable at any size.
package ly.img.android.sdk.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;

import ly.img.android.sdk.models.constant.DrawableState;

public abstract class VectorDecoder extends ImageSource {
    protected VectorDecoder(Resources res, int resId) {
        super(res, resId);
    }

    protected VectorDecoder(Resources res, Uri uri) {
        super(res, uri);
    }

    /** Draws the source at width x height; only region of it when given. */
    protected abstract Bitmap decodeAsBitmap(int width, int height, RectF region, DrawableState drawableState);

    public abstract boolean isStateful();

    public abstract void recycle();
}
