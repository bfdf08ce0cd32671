// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): a pull-to-refresh
// layout. Its children are an optional RefreshHeader view and the content. Pulling the content
// down while it is scrolled to the top moves it down (at half the finger's speed, up to
// MAX_DRAG_RATE header heights); released past the header's height it refreshes (the listener is
// called) until finishRefresh(), otherwise it slides back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * This stub has no load-more footer, auto refresh, nested scrolling or horizontal drag, all of
 * which the library offers, and it never calls the header's onHorizontalDrag or setPrimaryColors.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {
    private static final float MAX_DRAG_RATE = 1.8f;
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader header;
    private View content;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private int headHeight = -1;
    private int offset;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first RefreshHeader child becomes the header and the first other child the content;
        // any further child is never measured or laid out.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) header = (RefreshHeader) child;
            else if (content == null) content = child;
        }
        if (header != null) {
            // drawn first, so the content covers it
            removeView(header.getView());
            addView(header.getView(), 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) width = content.getMeasuredWidth();
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) height = content.getMeasuredHeight();
        }
        if (header != null) {
            header.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (headHeight < 0) {
                headHeight = Math.max(1, header.getView().getMeasuredHeight());
                header.onInitialized(this, headHeight, (int) (headHeight * (MAX_DRAG_RATE - 1)));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            int top = header.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : offset - view.getMeasuredHeight();
            view.layout(0, top, view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (header == null || child != header.getView() || header.getSpinnerStyle() != SpinnerStyle.FixedBehind) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // a header behind the content shows only in the room the pulled content leaves
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), offset);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    private int headHeight() {
        return headHeight > 0 ? headHeight : (int) (getResources().getDisplayMetrics().density * 100);
    }

    private boolean contentAtTop() {
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || state == RefreshState.Refreshing) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && event.getY() - downY > touchSlop && contentAtTop()) {
                    dragging = true;
                    downY = event.getY();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || state == RefreshState.Refreshing) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float pulled = Math.max(0, (event.getY() - downY) * DRAG_RATE);
                moveTo((int) Math.min(pulled, headHeight() * MAX_DRAG_RATE), false);
                setState(offset >= headHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void release() {
        if (offset >= headHeight()) {
            setState(RefreshState.Refreshing);
            animateTo(headHeight());
            if (header != null) header.onStartAnimator(this, headHeight(), (int) (headHeight() * (MAX_DRAG_RATE - 1)));
            if (refreshListener != null) refreshListener.onRefresh(this);
        } else {
            if (offset > 0) setState(RefreshState.PullDownCanceled);
            animateTo(0);
            setState(RefreshState.None);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state != RefreshState.Refreshing) return this;
        setState(RefreshState.RefreshFinish);
        int delay = header == null ? 0 : header.onFinish(this, true);
        postDelayed(() -> {
            animateTo(0);
            setState(RefreshState.None);
        }, Math.max(0, delay));
        return this;
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), true));
        animator.start();
    }

    private void moveTo(int newOffset, boolean releasing) {
        offset = newOffset;
        if (content != null) content.setTranslationY(offset);
        if (header != null) {
            float percent = offset / (float) headHeight();
            int extend = (int) (headHeight() * (MAX_DRAG_RATE - 1));
            if (releasing) header.onReleasing(percent, offset, headHeight(), extend);
            else header.onPullingDown(percent, offset, headHeight(), extend);
        }
        requestLayout();
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState old = state;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
    }
}
