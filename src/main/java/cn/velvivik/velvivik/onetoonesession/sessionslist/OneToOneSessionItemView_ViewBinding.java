/*
 * Binds the child views of a OneToOneSessionItemView and its own click handler. The one-argument
 * constructor passes the item view as both target and lookup root, so every id is searched inside
 * the item itself. The view with id one_to_one_session_item_view does two jobs: it is cast and
 * stored in itemView, and it receives a debouncing listener that calls itemViewClicked. unbind is
 * allowed once and nulls every field and detaches that listener.
 */
package cn.velvivik.velvivik.onetoonesession.sessionslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.ProfilePhotoImageView;

public class OneToOneSessionItemView_ViewBinding implements Unbinder {
  private OneToOneSessionItemView target;

  private View view2131755654;

  @UiThread
  public OneToOneSessionItemView_ViewBinding(OneToOneSessionItemView target) {
    // The child views must already be inside the item when this runs, or the required lookups
    // throw.
    this(target, target);
  }

  @UiThread
  public OneToOneSessionItemView_ViewBinding(final OneToOneSessionItemView target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_stylist_avatar, "field 'imgAvatar'", ProfilePhotoImageView.class);
    target.tvLastestChat = Utils.findRequiredViewAsType(source, R.id.tv_lastest_chat, "field 'tvLastestChat'", AppCompatTextView.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvBadge'", AppCompatTextView.class);
    target.tvSessionTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvSessionTime'", AppCompatTextView.class);
    target.tvStylistLevel = Utils.findRequiredViewAsType(source, R.id.tv_stylist_level, "field 'tvStylistLevel'", AppCompatTextView.class);
    target.tvSessionStatus = Utils.findRequiredViewAsType(source, R.id.tv_session_type, "field 'tvSessionStatus'", AppCompatTextView.class);
    target.tvChatSessionCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'tvChatSessionCount'", AppCompatTextView.class);
    // The view is looked up once and then cast, so the same object fills itemView and is kept for
    // unbind; castView throws if it is not a OneToOneSessionItemView.
    view = Utils.findRequiredView(source, R.id.one_to_one_session_item_view, "field 'itemView' and method 'itemViewClicked'");
    target.itemView = Utils.castView(view, R.id.one_to_one_session_item_view, "field 'itemView'", OneToOneSessionItemView.class);
    view2131755654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneToOneSessionItemView target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvLastestChat = null;
    target.tvBadge = null;
    target.tvSessionTime = null;
    target.tvStylistLevel = null;
    target.tvSessionStatus = null;
    target.tvChatSessionCount = null;
    target.itemView = null;

    // Detaching the listener drops the reference from the anonymous class to the item view before
    // the stored view is released.
    view2131755654.setOnClickListener(null);
    view2131755654 = null;
  }
}
