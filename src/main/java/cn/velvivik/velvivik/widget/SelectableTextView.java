/*
 * A text view that adds one behaviour to its parent: right after it attaches to a window, it
 * switches itself disabled and then enabled again. The three constructors only pass their
 * arguments up.
 */
package cn.velvivik.velvivik.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.velvivik.velvivik.widget.text.VelvivikTextView;

public class SelectableTextView extends VelvivikTextView {
  public SelectableTextView(Context context) {
    super(context);
  }

  public SelectableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SelectableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Toggling the enabled state re-applies text selection once attached.
    super.setEnabled(false);
    super.setEnabled(true);
  }
}
