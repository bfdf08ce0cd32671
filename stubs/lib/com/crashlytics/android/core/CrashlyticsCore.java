// Stand-in for Crashlytics (not served; a crash-reporting service): when enabled, uncaught
// exceptions are written to the log before the default handler runs.
package com.crashlytics.android.core;

import android.content.Context;
import android.util.Log;

public class CrashlyticsCore {
    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public void start(Context context) {
        if (disabled) return;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("Crashlytics", "uncaught in " + thread.getName(), e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
