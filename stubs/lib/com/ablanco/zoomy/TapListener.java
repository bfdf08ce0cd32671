// Stand-in for Zoomy (com.ablanco.zoomy, not served): told of a single tap on a registered view.
package com.ablanco.zoomy;

import android.view.View;

public interface TapListener {
    void onTap(View v);
}
