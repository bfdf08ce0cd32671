/*
 * Connects the thumbnail field and click handler of AllLooksItemView to its layout, and undoes
 * both on unbind. The constructor finds the thumbnail by id, stores it in the field, and installs
 * a debouncing listener that forwards taps to onThumbnailClick. The view is kept so that unbind
 * can remove that listener.
 */
package cn.velvivik.velvivik.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class AllLooksItemView_ViewBinding implements Unbinder {
  private AllLooksItemView target;

  private View allLookThumbnailView;

  @UiThread
  public AllLooksItemView_ViewBinding(AllLooksItemView target) {
    // With one argument the cell is its own root, so the thumbnail is searched for among its own
    // children.
    this(target, target);
  }

  @UiThread
  public AllLooksItemView_ViewBinding(final AllLooksItemView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.all_look_thumbnail, "field 'allLookThumbnail' and method 'onThumbnailClick'");
    target.allLookThumbnail = Utils.castView(view, R.id.all_look_thumbnail, "field 'allLookThumbnail'", AppCompatImageView.class);
    allLookThumbnailView = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a fast
    // double tap does not call onThumbnailClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onThumbnailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLooksItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allLookThumbnail = null;

    // Removing the listener drops its reference to the cell; a second unbind throws before it
    // reaches this line.
    allLookThumbnailView.setOnClickListener(null);
    allLookThumbnailView = null;
  }
}
