// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): the camera's settings, of
// which the app sets only the event tracker.
package ly.img.android.sdk.models.state.manager;

public class SettingsList {
    private EventTracker eventTracker;

    public SettingsList setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
        return this;
    }
}
