/*
 * Holds a bitmap as a request's output and copies it into a cache entry, reusing the cache's
 * bitmap when the dimensions match or taking one from UnusedBitmapPool. The RenderScript context
 * fetched at construction serves only that pixel copy. markInvalid turns the object into a mere
 * memory holder without dropping its bitmap.
 */
package ly.img.android.sdk.models.chunk;

import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;

import ly.img.android.PESDK;
import ly.img.android.sdk.utils.UnusedBitmapPool;

public class RequestResult implements RequestResultI, SourceRequestAnswerI {
    private final RenderScript rs;
    private Bitmap bitmap = null;
    private boolean hasAllocationResult = false;
    private boolean onlyMemoryHolder = false;

    public RequestResult() {
        rs = PESDK.getAppRsContext();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RequestResult that = (RequestResult) o;

        if (hasAllocationResult != that.hasAllocationResult)
            return false;
        return bitmap != null ? bitmap.equals(that.bitmap) : that.bitmap == null;

    }

    @Override
    public Bitmap getAsBitmap() {
        return bitmap;
    }

    @Override
    public int getByteSize() {
        // Zero when no bitmap has been set.
        return bitmap != null ? bitmap.getByteCount() : 0;
    }

    @Override
    public RequestResultI getCacheCopy(RequestResultI cache) {
        // Any cache that is not a RequestResult, null included, counts as having no reusable
        // bitmap.
        RequestResult old = null;
        if (cache instanceof RequestResult) { old = ((RequestResult) cache); }
        RequestResult result = new RequestResult();

        if (bitmap != null) {
            Bitmap cacheBitmap;
            if (old == null) {
                cacheBitmap = UnusedBitmapPool.get().getBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            } else {
                cacheBitmap = old.bitmap;
            }

            // A 100x50 result into a 100x50 cache bitmap copies pixels through a RenderScript
            // Allocation; an 80x50 cache bitmap, or none from the pool, falls back to a new
            // mutable ARGB_8888 copy. When reused, the returned object and the old cache hold the
            // same Bitmap.
            if (cacheBitmap != null && cacheBitmap.getWidth() == bitmap.getWidth() && cacheBitmap.getHeight() == bitmap.getHeight()) {
                Allocation allocation = Allocation.createFromBitmap(rs, bitmap);
                allocation.copyTo(cacheBitmap);
                allocation.destroy();
                result.bitmap = cacheBitmap;
            } else {
                result.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        }
        return result;
    }

    @Override
    public SourceRequestAnswerI getRequestAnswer() {
        return this;
    }

    @Override
    public int hashCode() {
        int result = bitmap != null ? bitmap.hashCode() : 0;
        result = 31 * result + (hasAllocationResult ? 1 : 0);
        return result;
    }

    @Override
    public boolean isOnlyMemoryHolder() {
        return onlyMemoryHolder;
    }

    @Override
    public void markInvalid() {
        onlyMemoryHolder = true;
    }

    @Override
    public void recycle() {
        // Hands the bitmap to UnusedBitmapPool, the pool getCacheCopy draws from.
        UnusedBitmapPool.get().recycle(bitmap);
    }

    @Override
    public void setResult(Bitmap bitmap) {
        // Setting a bitmap clears hasAllocationResult, which equals and hashCode compare.
        hasAllocationResult = false;
        this.bitmap = bitmap;
    }
}
