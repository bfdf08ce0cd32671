/*
 * Butter Knife binding for LookInfoView: the constructor finds the look image and the heart count,
 * advice count and timestamp texts by id and writes them into the target's fields, and unbind
 * drops the target and nulls those fields.
 */
package cn.velvivik.velvivik.report;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.text.VelvivikTextView;

public final class LookInfoView_ViewBinding implements Unbinder {
  private LookInfoView target;

  @UiThread
  public LookInfoView_ViewBinding(LookInfoView target) {
    this(target, target);
  }

  @UiThread
  public LookInfoView_ViewBinding(LookInfoView target, View source) {
    this.target = target;

    // Each lookup throws from Butter Knife's Utils if the id is absent or the view has another
    // type, naming the field in the message.
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'ivLook'", ImageView.class);
    target.tvHeartCount = Utils.findRequiredViewAsType(source, R.id.tv_heart_count, "field 'tvHeartCount'", VelvivikTextView.class);
    target.tvAdviceCount = Utils.findRequiredViewAsType(source, R.id.tv_advice_count, "field 'tvAdviceCount'", VelvivikTextView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'tvTimestamp'", VelvivikTextView.class);
  }

  @Override
  public void unbind() {
    LookInfoView target = this.target;
    // Unbind works once; after target is cleared a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLook = null;
    target.tvHeartCount = null;
    target.tvAdviceCount = null;
    target.tvTimestamp = null;
  }
}
