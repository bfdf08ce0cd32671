// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): the camera's result extra.
package ly.img.android.ui.activities;

public final class ImgLyIntent {
    public static final String RESULT_IMAGE_PATH = "RESULT_IMAGE_PATH";

    private ImgLyIntent() {
    }
}
