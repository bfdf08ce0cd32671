// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): reads a picture's size without
// decoding its pixels.
package ly.img.android.sdk.utils;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapFactoryUtils {
    private BitmapFactoryUtils() {
    }

    /** {width, height} of a drawable resource. */
    public static int[] decodeSize(Resources res, int resId) {
        BitmapFactory.Options options = boundsOnly();
        BitmapFactory.decodeResource(res, resId, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /** {width, height} of the picture in the stream, which is closed. */
    public static int[] decodeSize(InputStream in) {
        BitmapFactory.Options options = boundsOnly();
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    private static BitmapFactory.Options boundsOnly() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inScaled = false;
        return options;
    }
}
