/*
 * Opening tutorial overlay inflated from tutorial_opening_new with only a next button. That
 * button's tap asks the registered Listener to show the tab-me step; with no listener set, the tap
 * is ignored.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.content.Context;

import butterknife.OnClick;

import cn.velvivik.velvivik.R;

public class TutorialOverlayOpening extends TutorialOverlay {
    private Listener listener;

    public TutorialOverlayOpening(Context context) {
        super(context, R.layout.tutorial_opening_new);
    }

    public interface Listener {
        void showTutorialTabMe();
    }

    @OnClick(R.id.walkthrough_next)
    public void onNext() {
        if (listener != null) {
            listener.showTutorialTabMe();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
