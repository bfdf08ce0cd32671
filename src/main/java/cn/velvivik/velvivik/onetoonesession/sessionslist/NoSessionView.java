/*
 * Empty-state panel for the session list: a RelativeLayout whose title and message text views are
 * bound once inflation has finished. All three constructors only forward to the superclass.
 */
package cn.velvivik.velvivik.onetoonesession.sessionslist;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;

public class NoSessionView extends RelativeLayout {

    @BindView(R.id.message_content)
    AppCompatTextView messageContent;

    @BindView(R.id.message_title)
    AppCompatTextView messageTitle;

    public NoSessionView(Context context) {
        super(context);
    }

    public NoSessionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSessionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because the child views exist only after the XML
        // children have been inflated.
        ButterKnife.bind(this);
    }
}
