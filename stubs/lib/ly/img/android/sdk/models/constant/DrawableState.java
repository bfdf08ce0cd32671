// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): the view state a drawable is drawn in.
package ly.img.android.sdk.models.constant;

public class DrawableState {
    public final int[] stateList;

    public DrawableState(int... stateList) {
        this.stateList = stateList;
    }
}
