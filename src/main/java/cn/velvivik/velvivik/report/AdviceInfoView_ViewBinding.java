/*
 * Butter Knife binding that looks up the adviser profile image and the advice text in a view tree,
 * stores them in AdviceInfoView's fields, and clears those fields on unbind.
 */
package cn.velvivik.velvivik.report;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.text.VelvivikTextView;

public final class AdviceInfoView_ViewBinding implements Unbinder {
  private AdviceInfoView target;

  @UiThread
  public AdviceInfoView_ViewBinding(AdviceInfoView target) {
    // The view is its own search root, so the ids must belong to its own subtree.
    this(target, target);
  }

  @UiThread
  public AdviceInfoView_ViewBinding(AdviceInfoView target, View source) {
    this.target = target;

    target.ivAdviserProfile = Utils.findRequiredViewAsType(source, R.id.iv_adviser_profile, "field 'ivAdviserProfile'", ImageView.class);
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", VelvivikTextView.class);
  }

  @Override
  public void unbind() {
    AdviceInfoView target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdviserProfile = null;
    target.tvAdvice = null;
  }
}
