/*
 * Tutorial overlay inflated from tutorial_looks that shows a tab bar the user cannot switch and a
 * next button. Tapping next asks the registered Listener to show the advice step. No tab is
 * selected here, unlike the advice overlay.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvivik.velvivik.R;

public class TutorialOverlayLooks extends TutorialOverlay {
    @BindView(R.id.overlay_tab)
    TabLayout overlayTabLayout;

    private Listener listener;

    public TutorialOverlayLooks(Context context) {
        super(context, R.layout.tutorial_looks);

        // overlayTabLayout is bound during super(...); its first child is taken to be the strip
        // holding one view per tab.
        LinearLayout linearLayout = (LinearLayout) overlayTabLayout.getChildAt(0);

        // Swallow touches so the tabs cannot be switched during the tutorial
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setOnTouchListener((view, motionEvent) -> true);
        }
    }

    public interface Listener {
        void showTutorialAdvice();
    }

    @OnClick(R.id.walkthrough_next)
    public void onNext() {
        // A null listener makes the tap a no-op, so setListener must come before the user taps
        // next.
        if (listener != null) {
            listener.showTutorialAdvice();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
