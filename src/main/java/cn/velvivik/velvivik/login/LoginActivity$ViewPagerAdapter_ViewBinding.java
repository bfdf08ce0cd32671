/*
 * Looks up the four required child views of one login pager page and stores them in the adapter's
 * fields; unbind nulls them and can run only once. The adapter holds a single set of these fields.
 * Each new binding therefore overwrites the views stored by the previous page.
 */
package cn.velvivik.velvivik.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class LoginActivity$ViewPagerAdapter_ViewBinding implements Unbinder {
  private LoginActivity.ViewPagerAdapter target;

  /**
   * There is no single-argument form, because the adapter is not a view; the root view of the page
   * must be passed as source.
   */
  @UiThread
  public LoginActivity$ViewPagerAdapter_ViewBinding(LoginActivity.ViewPagerAdapter target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_pager_item, "field 'imageView'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pager_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pager_content, "field 'tvContent'", AppCompatTextView.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'layContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity.ViewPagerAdapter target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.layContent = null;
  }
}
