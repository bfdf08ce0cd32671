// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): debug tracing to the log.
package ly.img.android.sdk.utils;

import android.util.Log;

public final class Trace {
    private Trace() {
    }

    public static void out(String tag, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(part);
        }
        Log.d(tag, sb.toString());
    }
}
