// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): a float rectangle that rounds to an int one.
package ly.img.android.sdk.models.chunk;

import android.graphics.Rect;
import android.graphics.RectF;

public class MultiRect extends RectF {
    public MultiRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public Rect getRounded() {
        Rect rect = new Rect();
        round(rect);
        return rect;
    }

    public Rect getRoundOut() {
        Rect rect = new Rect();
        roundOut(rect);
        return rect;
    }
}
