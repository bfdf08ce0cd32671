/*
 * Tutorial overlay inflated from tutorial_tab_me_new. Tapping the tab_me view asks the registered
 * Listener to show the profile; without a listener the tap is ignored.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.content.Context;

import butterknife.OnClick;

import cn.velvivik.velvivik.R;

public class TutorialOverlayTapMe extends TutorialOverlay {
    private Listener listener;

    public TutorialOverlayTapMe(Context context) {
        super(context, R.layout.tutorial_tab_me_new);
    }

    public interface Listener {
        void showProfile();
    }

    @OnClick(R.id.tab_me)
    public void onTapMe() {
        if (listener != null) {
            listener.showProfile();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
