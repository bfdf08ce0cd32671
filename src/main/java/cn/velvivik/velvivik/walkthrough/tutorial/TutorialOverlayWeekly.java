/*
 * Tutorial overlay inflated from tutorial_weekly with a done button. Its tap asks the registered
 * Listener to end the tutorial; with no listener set, the tap is ignored.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.content.Context;

import butterknife.OnClick;

import cn.velvivik.velvivik.R;

public class TutorialOverlayWeekly extends TutorialOverlay {
    private Listener listener;

    public TutorialOverlayWeekly(Context context) {
        super(context, R.layout.tutorial_weekly);
    }

    public interface Listener {
        void endTutorial();
    }

    @OnClick(R.id.walkthrough_done)
    public void onTapDone() {
        if (listener != null) {
            listener.endTutorial();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
