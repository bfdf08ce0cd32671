/*
 * Tutorial overlay inflated from tutorial_tap_challenges. Tapping the challenge_text view, not a
 * next button, asks the registered Listener to show the challenges step; the tap does nothing
 * until setListener supplies a listener.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.content.Context;

import butterknife.OnClick;

import cn.velvivik.velvivik.R;

public class TutorialOverlayTapChallenges extends TutorialOverlay {
    private Listener listener;

    public TutorialOverlayTapChallenges(Context context) {
        super(context, R.layout.tutorial_tap_challenges);
    }

    public interface Listener {
        void showTutorialChallenges();
    }

    @OnClick(R.id.challenge_text)
    public void onTapChallenge() {
        if (listener != null) {
            listener.showTutorialChallenges();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
