/*
 * Binds LoginActivity's login-screen views to its fields and sends clicks on five views to its
 * handler methods. The constructor finds each view under a source view, casts it to the field's
 * type, and where a method is bound attaches a DebouncingOnClickListener that calls that method on
 * the target. Each clickable view is also kept in a field of this binding so unbind() can detach
 * its listener. unbind() may run only once; after it the target's view fields are null and this
 * binding holds no views.
 */
package cn.velvivik.velvivik.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private LoginActivity target;

  /**
   * Each of the five View fields holds one clickable view found in the constructor, kept only so
   * unbind() can remove its click listener.
   */
  private View view2131755177;

  private View view2131755184;

  private View view2131755178;

  private View view2131755185;

  private View view2131755186;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and fails if the view is missing; the
    // quoted text only names the binding in that failure message.
    target.loginProgressBar = Utils.findRequiredViewAsType(source, R.id.wechat_login_progress, "field 'loginProgressBar'", ProgressBar.class);
    // This view needs both a field and a click handler, so it is found once, cast separately for
    // the field, and kept for unbind().
    view = Utils.findRequiredView(source, R.id.btn_login_wechat_container, "field 'loginWechatButtonContainer' and method 'loginWithWechat'");
    target.loginWechatButtonContainer = Utils.castView(view, R.id.btn_login_wechat_container, "field 'loginWechatButtonContainer'", FrameLayout.class);
    view2131755177 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls loginWithWechat
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithWechat();
      }
    });
    target.loginWechatButton = Utils.findRequiredViewAsType(source, R.id.btn_login_wechat, "field 'loginWechatButton'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_by_user_id, "field 'loginWithUserId' and method 'signInWithUsername'");
    target.loginWithUserId = Utils.castView(view, R.id.btn_login_by_user_id, "field 'loginWithUserId'", AppCompatTextView.class);
    view2131755184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInWithUsername();
      }
    });
    target.pager_indicator = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'pager_indicator'", LinearLayout.class);
    target.intro_images = Utils.findRequiredViewAsType(source, R.id.pager_introduction, "field 'intro_images'", ViewPager.class);
    // This container gets a click handler but no field on the target, so the binding's own field
    // is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btn_login_phone_number_container, "method 'loginWithPhoneNumber'");
    view2131755178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithPhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_terms_of_service, "method 'btnTermsOfServiceClicked'");
    view2131755185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTermsOfServiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'btnPrivacyPolicyClicked'");
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnPrivacyPolicyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call instead of failing on the already-nulled view fields below; clearing
    // target first makes the check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references held by the activity.
    target.loginProgressBar = null;
    target.loginWechatButtonContainer = null;
    target.loginWechatButton = null;
    target.loginWithUserId = null;
    target.pager_indicator = null;
    target.intro_images = null;

    // Removing the listeners stops the views from holding the anonymous classes, each of which
    // captures target.
    view2131755177.setOnClickListener(null);
    view2131755177 = null;
    view2131755184.setOnClickListener(null);
    view2131755184 = null;
    view2131755178.setOnClickListener(null);
    view2131755178 = null;
    view2131755185.setOnClickListener(null);
    view2131755185 = null;
    view2131755186.setOnClickListener(null);
    view2131755186 = null;
  }
}
