// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): a value holder that tells its
// callbacks when it changes.
package ly.img.android.sdk.models.state.manager.observ;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseObservable {
    private final transient List<Runnable> callbacks = new CopyOnWriteArrayList<>();

    public void addCallback(Runnable callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Runnable callback) {
        callbacks.remove(callback);
    }

    public void notifyChange() {
        for (Runnable callback : callbacks) callback.run();
    }
}
