/*
 * Tutorial overlay inflated from tutorial_advice that shows a tab bar held on its second tab and a
 * next button. Tapping next asks the registered Listener to show the tap-me step; until
 * setListener is called, onNext does nothing.
 */
package cn.velvivik.velvivik.walkthrough.tutorial;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvivik.velvivik.R;

public class TutorialOverlayAdvice extends TutorialOverlay {
    @BindView(R.id.overlay_tab)
    TabLayout overlayTabLayout;

    private Listener listener;

    public TutorialOverlayAdvice(Context context) {
        super(context, R.layout.tutorial_advice);

        // overlayTabLayout is already bound by the super constructor, and the layout must hold at
        // least two tabs for index 1 to exist.
        overlayTabLayout.getTabAt(1).select();

        // The TabLayout's first child is taken to be the strip holding one child view per tab.
        LinearLayout linearLayout = (LinearLayout) overlayTabLayout.getChildAt(0);

        // Swallow touches so the tabs cannot be switched during the tutorial
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setOnTouchListener((view, motionEvent) -> true);
        }
    }

    public interface Listener {
        void showTutorialTapMe();
    }

    @OnClick(R.id.walkthrough_next)
    public void onNext() {
        if (listener != null) {
            listener.showTutorialTapMe();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
