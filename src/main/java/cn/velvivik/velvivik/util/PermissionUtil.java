/*
 * Wraps the support-library permission calls around one Activity: hasPermission tests a runtime
 * permission against the application context, and shouldShowRequestPermissionRationale asks
 * whether to explain a permission before requesting it.
 */
package cn.velvivik.velvivik.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

  private Activity activity;

  public PermissionUtil(Activity activity) {
    this.activity = activity;
  }

  public boolean hasPermission(String permission) {
    return ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission)
        == PackageManager.PERMISSION_GRANTED;
  }

  public boolean shouldShowRequestPermissionRationale(String permission) {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
  }
}
