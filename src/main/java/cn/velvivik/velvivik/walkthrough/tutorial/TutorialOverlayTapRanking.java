/*
 * Tutorial overlay inflated from tutorial_tap_ranking. Tapping the ranking_tab view asks the
 * registered Listener to show the looks step; before setListener is called the tap has no effect.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.content.Context;

import butterknife.OnClick;

import cn.velvivik.velvivik.R;

public class TutorialOverlayTapRanking extends TutorialOverlay {
    private Listener listener;

    public TutorialOverlayTapRanking(Context context) {
        super(context, R.layout.tutorial_tap_ranking);
    }

    public interface Listener {
        void showTutorialLooks();
    }

    @OnClick(R.id.ranking_tab)
    public void onTapRanking() {
        if (listener != null) {
            listener.showTutorialLooks();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
