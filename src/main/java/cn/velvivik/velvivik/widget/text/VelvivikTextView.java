package cn.velvivik.velvivik.widget.text;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view; layouts and views name it where the app's text style applies.
 */
public class VelvivikTextView extends AppCompatTextView {

    public VelvivikTextView(Context context) {
        super(context);
    }

    public VelvivikTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VelvivikTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
