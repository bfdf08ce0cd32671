// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): the names of editor events.
package ly.img.sdk.android.events;

public final class Events {
    public static final String CameraSettings_CAMERA_ROLL_INTENT = "CameraSettings.CAMERA_ROLL_INTENT";
    public static final String EditorMenuState_ACCEPT_AND_LEAVE = "EditorMenuState.ACCEPT_AND_LEAVE";
    public static final String EditorMenuState_CANCEL_AND_LEAVE = "EditorMenuState.CANCEL_AND_LEAVE";
    public static final String EditorMenuState_ENTER_TOOL = "EditorMenuState.ENTER_TOOL";

    private Events() {
    }
}
