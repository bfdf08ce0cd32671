/*
 * Listens to photo-editor SDK state events and reports each one to Answers as a custom event that
 * carries only a type name. The SDK delivers events to the methods marked with @OnEvent.
 * onTakePhoto has no such annotation, so it logs only when it is called directly. The class adds
 * no state of its own, so reading and writing a parcel is left entirely to EventTracker.
 */
package cn.velvivik.velvivik.core.answers;

import static cn.velvivik.velvivik.core.answers.CameraEvents.*;

import android.os.Parcel;
import android.os.Parcelable;

import cn.velvivik.velvivik.look.CameraTools;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import ly.img.android.sdk.models.state.EditorMenuState;
import ly.img.android.sdk.models.state.manager.EventTracker;
import ly.img.android.sdk.models.state.manager.OnEvent;

public class CameraEventTracker extends EventTracker {

  /**
   * Parcelable needs this creator to rebuild the tracker, which it does through the protected
   * Parcel constructor.
   */
  public static final Parcelable.Creator<CameraEventTracker> CREATOR =
      new Parcelable.Creator<CameraEventTracker>() {
        @Override public CameraEventTracker createFromParcel(Parcel in) {
          return new CameraEventTracker(in);
        }

        @Override public CameraEventTracker[] newArray(int size) {
          return new CameraEventTracker[size];
        }
      };

  protected CameraEventTracker(Parcel in) {
    super(in);
  }

  public CameraEventTracker() {
  }

  /**
   * Each event is logged with its name alone and no attributes.
   */
  private void logEvent(String type) {
    Answers.getInstance().logCustom(new CustomEvent(type));
  }

  @Override public int describeContents() {
    return 0;
  }

  @OnEvent(ignoreReverts = true, value = ly.img.sdk.android.events.Events.CameraSettings_CAMERA_ROLL_INTENT)
  protected void onCameraGallery(EditorMenuState menuState) {
    logEvent(CAMERA_GALLERY);
  }

  @OnEvent(ignoreReverts = true, value = ly.img.sdk.android.events.Events.EditorMenuState_ACCEPT_AND_LEAVE)
  protected void onLeaveToolWithAccept(EditorMenuState menuState) {
    logEvent(CAMERA_EDIT_VALIDATE);
  }

  @OnEvent(ignoreReverts = true, value = ly.img.sdk.android.events.Events.EditorMenuState_CANCEL_AND_LEAVE)
  protected void onLeaveToolWithCancel(EditorMenuState menuState) {
    logEvent(CAMERA_EDIT_CANCEL);
  }

  protected void onTakePhoto() {
    logEvent(CAMERA_TAKE_PHOTO);
  }

  /**
   * Unlike the other handlers, this one does not set ignoreReverts.
   */
  @OnEvent(ly.img.sdk.android.events.Events.EditorMenuState_ENTER_TOOL)
  protected void onToolStackChanged(EditorMenuState menuState) {
    // The tool name is compared with each tool's name in turn. For example, entering the tool
    // whose name equals FILTER_EDITOR_TOOL.getName() logs CAMERA_EDIT_FILTER. A null name or an
    // unmatched tool logs nothing, and because the checks are separate ifs, a name that matches
    // several tools logs each of them.
    String toolName = menuState.getCurrentTool().getName();
    if (toolName != null) {

      if(toolName.equals(CameraTools.TRANSFORM_EDITOR_TOOL.getName())){
        logEvent(CAMERA_EDIT_TRANSFORM);
      }
      if(toolName.equals(CameraTools.FILTER_EDITOR_TOOL.getName())){
        logEvent(CAMERA_EDIT_FILTER);
      }
      if(toolName.equals(CameraTools.COLOR_ADJUSTMENT_TOOL.getName())){
        logEvent(CAMERA_EDIT_ADJUST);
      }
      if(toolName.equals(CameraTools.TEXT_EDITOR_TOOL.getName())){
        logEvent(CAMERA_EDIT_TEXT);
      }
      if(toolName.equals(CameraTools.FOCUS_EDITOR_TOOL.getName())){
        logEvent(CAMERA_EDIT_FOCUS);
      }
      if(toolName.equals(CameraTools.BRUSH_EDITOR_TOOL.getName())){
        logEvent(CAMERA_EDIT_BRUSH);
      }

    }
  }

  /**
   * Only the parent's state is written, which matches the constructor that reads through
   * super(in).
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }
}
