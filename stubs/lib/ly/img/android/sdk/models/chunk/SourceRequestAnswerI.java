// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): what a render request gives back.
package ly.img.android.sdk.models.chunk;

import android.graphics.Bitmap;

public interface SourceRequestAnswerI {
    Bitmap getAsBitmap();
}
