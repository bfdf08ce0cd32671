/*
 * Assigns the HashtagItemView's two text fields by looking up required views by id under a source
 * view. unbind sets both fields back to null again.
 */
package cn.velvivik.velvivik.look.editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class HashtagItemView_ViewBinding implements Unbinder {
  private HashtagItemView target;

  @UiThread
  public HashtagItemView_ViewBinding(HashtagItemView target) {
    this(target, target);
  }

  @UiThread
  public HashtagItemView_ViewBinding(HashtagItemView target, View source) {
    this.target = target;
    // Throws if the id is absent or has another view type; the quoted field name goes into that
    // error message.
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagText'", AppCompatTextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.hashtag_count, "field 'countText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HashtagItemView target = this.target;
    // Clearing target makes a second unbind throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagText = null;
    target.countText = null;
  }
}
