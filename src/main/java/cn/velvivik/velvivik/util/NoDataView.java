/*
 * ConstraintLayout that shows a message in its child text view with id no_data_text. The child is
 * bound once inflation has finished, and setText then changes the message from a string resource.
 */
package cn.velvivik.velvivik.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;

public class NoDataView extends ConstraintLayout {

    @BindView(R.id.no_data_text)
    AppCompatTextView noDataTextView;

    public NoDataView(final Context context) {
        super(context);
    }

    public NoDataView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDataView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding waits for onFinishInflate because the XML children exist only then. Calling
        // setText before this leaves noDataTextView null.
        ButterKnife.bind(this);
    }

    public void setText(@StringRes final int id) {
        noDataTextView.setText(id);
    }
}
