// Stand-in for androidx.core's ViewCompat (the part FlexboxLayout calls); hands on to support-compat.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static int getLayoutDirection(View view) {
        return android.support.v4.view.ViewCompat.getLayoutDirection(view);
    }
}
