// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): an ImageSource of pixels,
// decoded whole or in part and scaled down by a sample size.
package ly.img.android.sdk.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import ly.img.android.sdk.models.chunk.MultiRect;

public abstract class RasterDecoder extends ImageSource {
    protected RasterDecoder(Resources res, int resId) {
        super(res, resId);
    }

    protected RasterDecoder(Resources res, Uri uri) {
        super(res, uri);
    }

    /** The region (in full-size pixels, whole picture when null) at 1/sampleSize scale. */
    public abstract Bitmap decodeAsBitmap(MultiRect region, int sampleSize);

    /** Cuts region (full-size pixels) out of a bitmap decoded at 1/sampleSize scale. */
    protected Bitmap fallbackCrop(Bitmap bitmap, MultiRect region, int sampleSize) {
        if (bitmap == null || region == null) return bitmap;
        float scale = 1f / Math.max(1, sampleSize);
        Rect r = new MultiRect(region.left * scale, region.top * scale,
                region.right * scale, region.bottom * scale).getRoundOut();
        if (!r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) return null;
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }
}
