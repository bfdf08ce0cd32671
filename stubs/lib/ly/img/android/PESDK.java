// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): the app-wide context that
// the SDK's parts (and the app's copies of some of them) read.
package ly.img.android;

import android.content.Context;
import android.support.v8.renderscript.RenderScript;

public class PESDK {
    private static Context appContext;
    private static String licence;
    private static RenderScript rsContext;

    private PESDK() {
    }

    public static void init(Context context, String licencePath) {
        appContext = context.getApplicationContext();
        licence = licencePath;
    }

    public static Context getAppContext() {
        if (appContext == null) throw new IllegalStateException("PESDK.init was not called");
        return appContext;
    }

    /** The RenderScript context, made on first use. */
    public static synchronized RenderScript getAppRsContext() {
        if (rsContext == null) rsContext = RenderScript.create(getAppContext());
        return rsContext;
    }
}
