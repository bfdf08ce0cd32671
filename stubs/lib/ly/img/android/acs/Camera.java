// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): the SDK's camera, handing on to
// android.hardware.Camera (opened on first use); focus results go to the registered callback.
package ly.img.android.acs;

import java.util.List;

public class Camera {
    public interface AutoFocusCallback {
        void onAutoFocus(boolean success, Camera camera);
    }

    private static final Camera instance = new Camera();

    private android.hardware.Camera device;
    private AutoFocusCallback autoFocusCallback;

    public static Camera getInstance() {
        return instance;
    }

    public void setAutoFocusCallback(AutoFocusCallback callback) {
        this.autoFocusCallback = callback;
    }

    /** Focuses on the areas (camera coordinates, -1000..1000); false to the callback when it can't. */
    public synchronized void setFocus(List<android.hardware.Camera.Area> areas) {
        try {
            if (device == null) device = android.hardware.Camera.open();
            if (device == null) throw new RuntimeException("no camera");
            android.hardware.Camera.Parameters parameters = device.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) parameters.setFocusAreas(areas);
            device.setParameters(parameters);
            device.autoFocus((success, c) -> report(success));
        } catch (RuntimeException e) {
            report(false);
        }
    }

    private void report(boolean success) {
        if (autoFocusCallback != null) autoFocusCallback.onAutoFocus(success, this);
    }
}
