// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): a small pool of spare bitmaps that
// are handed out again for the same size and format.
package ly.img.android.sdk.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UnusedBitmapPool {
    private static final int MAX_POOLED = 8;
    private static final UnusedBitmapPool instance = new UnusedBitmapPool();

    private final List<Bitmap> pool = new ArrayList<>();

    public static UnusedBitmapPool get() {
        return instance;
    }

    public synchronized Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        for (Iterator<Bitmap> it = pool.iterator(); it.hasNext(); ) {
            Bitmap bitmap = it.next();
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                it.remove();
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        return Bitmap.createBitmap(width, height, config);
    }

    /** Takes back a bitmap no longer used; past the pool's size it is recycled. */
    public synchronized void recycle(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable() || pool.contains(bitmap)) return;
        if (pool.size() < MAX_POOLED) pool.add(bitmap);
        else bitmap.recycle();
    }
}
