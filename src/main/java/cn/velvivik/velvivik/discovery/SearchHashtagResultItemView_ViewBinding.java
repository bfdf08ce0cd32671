/*
 * Binds the tag and count text views of a SearchHashtagResultItemView to its fields with
 * ButterKnife. The one-argument constructor searches the row view's own children.
 */
package cn.velvivik.velvivik.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class SearchHashtagResultItemView_ViewBinding implements Unbinder {
  private SearchHashtagResultItemView target;

  @UiThread
  public SearchHashtagResultItemView_ViewBinding(SearchHashtagResultItemView target) {
    this(target, target);
  }

  @UiThread
  public SearchHashtagResultItemView_ViewBinding(SearchHashtagResultItemView target, View source) {
    this.target = target;

    // Both ids are required: a missing view, or one of another type, raises an exception that
    // names the field.
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagText'", AppCompatTextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.hashtag_count, "field 'countText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHashtagResultItemView target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagText = null;
    target.countText = null;
  }
}
