/*
 * Custom constraint-layout view for the give-or-request session panel; the fragment's binding
 * finds it by id and the view binds its own children with ButterKnife after inflation.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import butterknife.ButterKnife;

public class OneToOneChatGiveOrRequestSessionView extends ConstraintLayout {
    public OneToOneChatGiveOrRequestSessionView(Context context) {
        super(context);
    }

    public OneToOneChatGiveOrRequestSessionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OneToOneChatGiveOrRequestSessionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls super first, then binds, so ButterKnife sees the fully inflated child hierarchy.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }
}
