// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): starts the stand-in camera,
// CameraPreviewActivity, which hands the chosen picture back unchanged.
package ly.img.android.ui.activities;

import android.app.Activity;
import android.content.Intent;

import ly.img.android.sdk.models.state.manager.SettingsList;

public class CameraPreviewBuilder {
    private final Intent intent;

    public CameraPreviewBuilder(Activity activity) {
        intent = new Intent(activity, CameraPreviewActivity.class);
    }

    public CameraPreviewBuilder setSettingsList(SettingsList settingsList) {
        return this;
    }

    public void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
