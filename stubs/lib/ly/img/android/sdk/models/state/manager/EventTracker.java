// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): a Parcelable listener of editor
// events, whose methods are marked @OnEvent.
package ly.img.android.sdk.models.state.manager;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class EventTracker implements Parcelable {
    protected EventTracker() {
    }

    protected EventTracker(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
