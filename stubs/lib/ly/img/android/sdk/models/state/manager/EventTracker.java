// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): a Parcelable listener of editor
// events: track(event, state, revert) calls its methods marked @OnEvent for that event.
package ly.img.android.sdk.models.state.manager;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class EventTracker implements Parcelable {
    protected EventTracker() {
    }

    protected EventTracker(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public void track(String event, Object state, boolean revert) {
        for (Class<?> c = getClass(); c != EventTracker.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                OnEvent on = method.getAnnotation(OnEvent.class);
                if (on == null || (revert && on.ignoreReverts())) continue;
                for (String name : on.value()) {
                    if (!name.equals(event)) continue;
                    method.setAccessible(true);
                    try {
                        if (method.getParameterCount() == 0) method.invoke(this);
                        else method.invoke(this, state);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
