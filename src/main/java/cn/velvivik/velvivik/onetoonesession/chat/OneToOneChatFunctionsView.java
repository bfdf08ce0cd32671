/*
 * Custom constraint-layout view for chat functions that binds itself with ButterKnife once its
 * children are inflated from XML.
 */
package cn.velvivik.velvivik.onetoonesession.chat;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import butterknife.ButterKnife;

public class OneToOneChatFunctionsView extends ConstraintLayout {
    public OneToOneChatFunctionsView(Context context) {
        super(context);
    }

    public OneToOneChatFunctionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OneToOneChatFunctionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binding must wait until inflation finishes, because child views do not exist yet when the
     * constructors run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
