/*
 * A ConstraintLayout for one-to-one chat input that offers the three standard view constructors
 * and binds its ButterKnife views once its children have been inflated.
 */
package cn.velvivik.velvivik.onetoonesession;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import butterknife.ButterKnife;

public class OneToOneChatInputView extends ConstraintLayout {

    public OneToOneChatInputView(Context context) {
        super(context);
    }

    public OneToOneChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OneToOneChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because the child views do not exist yet while the
        // constructors run.
        ButterKnife.bind(this);
    }
}
