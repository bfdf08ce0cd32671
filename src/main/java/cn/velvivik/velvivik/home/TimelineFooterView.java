/*
 * Footer row of the timeline list that holds a pagination spinner, shown or hidden by the number
 * passed to bindView.
 */
package cn.velvivik.velvivik.home;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;

public class TimelineFooterView extends FrameLayout {
    @BindView(R.id.timeline_pagination_spinner)
    ProgressBar progressBar;

    public TimelineFooterView(@NonNull Context context) {
        super(context);
    }

    public TimelineFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimelineFooterView(@NonNull Context context, @Nullable AttributeSet attrs,
                              @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindView(int size) {
        // Any nonzero value shows the spinner. The adapter passes the footer's position, so 0
        // means an empty timeline and the spinner is hidden.
        if (size != 0) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding after inflation finishes is what sets progressBar; calling bindView before this
        // would find it null.
        ButterKnife.bind(this);
    }
}
