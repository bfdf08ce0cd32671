// Stand-in for Zoomy (com.ablanco.zoomy, not served): a registered view can be pinched to zoom
// (it scales about the pinch point and springs back when released); a single tap goes to the
// tap listener.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class Zoomy {
    private static final float MAX_SCALE = 4f;

    private Zoomy() {
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private TapListener tapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder tapListener(TapListener listener) {
            this.tapListener = listener;
            return this;
        }

        /**
         * Only a single-tap listener is wired here, while Zoomy's builder also takes double-tap,
         * long-press and zoom listeners.
         */
        public void register() {
            if (target == null) throw new IllegalStateException("Zoomy needs a target view");
            final View view = target;
            final TapListener tap = tapListener;
            final ScaleGestureDetector scale = new ScaleGestureDetector(activity,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScaleBegin(ScaleGestureDetector detector) {
                            view.setPivotX(detector.getFocusX());
                            view.setPivotY(detector.getFocusY());
                            return true;
                        }

                        @Override
                        public boolean onScale(ScaleGestureDetector detector) {
                            // Pinching scales the target view itself, clamped between 1x and
                            // MAX_SCALE, and release animates it back; Zoomy instead zooms a copy
                            // of the view in an overlay above the activity's window.
                            float s = Math.max(1f, Math.min(MAX_SCALE, view.getScaleX() * detector.getScaleFactor()));
                            view.setScaleX(s);
                            view.setScaleY(s);
                            return true;
                        }
                    });
            final GestureDetector taps = new GestureDetector(activity,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDown(MotionEvent e) {
                            return true;
                        }

                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            if (tap != null) tap.onTap(view);
                            return tap != null;
                        }
                    });
            view.setOnTouchListener((v, event) -> {
                scale.onTouchEvent(event);
                if (event.getPointerCount() > 1 && v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                }
                return taps.onTouchEvent(event) || scale.isInProgress();
            });
        }
    }
}
