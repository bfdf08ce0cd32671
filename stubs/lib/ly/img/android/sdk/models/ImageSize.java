// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): a width and height in pixels.
package ly.img.android.sdk.models;

public class ImageSize {
    public static final ImageSize ZERO = new ImageSize(0, 0);

    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** From {width, height}. */
    public ImageSize(int[] size) {
        this(size[0], size[1]);
    }
}
