/*
 * Connects ImageViewActivity's layout to its fields and click handlers. The one-argument
 * constructor uses the window's decor view as the lookup root. It fills imageView and progressBar,
 * and routes clicks on the image to imageClicked and clicks on the content layout to bgClicked.
 * Both clicked views are kept in fields so that unbind can later detach their listeners and null
 * every reference.
 */
package cn.velvivik.velvivik.onetoonesession.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  private View view2131755500;

  private View view2131755499;

  @UiThread
  public ImageViewActivity_ViewBinding(ImageViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewActivity_ViewBinding(final ImageViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the id is absent from the layout,
    // so a missing id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.detail_image, "field 'imageView' and method 'imageClicked'");
    target.imageView = Utils.castView(view, R.id.detail_image, "field 'imageView'", AppCompatImageView.class);
    view2131755500 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.lay_content, "method 'bgClicked'");
    view2131755499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bgClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewActivity target = this.target;
    // target is cleared before anything else, so any later unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;

    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
  }
}
