// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): the region a render request covers.
package ly.img.android.sdk.models.chunk;

import android.graphics.Rect;
import android.graphics.RectF;

public interface ResultRegionI {
    Rect getRect();

    RectF getRectF();
}
