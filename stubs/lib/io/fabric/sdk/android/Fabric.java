// Stand-in for Fabric (io.fabric.sdk, not served; a reporting service): starts the kits it is
// given, once each, and logs that it did.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Fabric {
    private static final List<Kit> kits = new ArrayList<>();

    private Fabric() {
    }

    public static synchronized void with(Context context, Kit... newKits) {
        for (Kit kit : newKits) {
            if (kits.contains(kit)) continue;
            kits.add(kit);
            kit.onStart(context.getApplicationContext());
            Log.i("Fabric", "started " + kit.getClass().getSimpleName());
        }
    }
}
