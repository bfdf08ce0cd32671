/*
 * Finds the activity's toolbar, title and country list by id under a root view and writes them
 * into its fields; unbind clears them again. The one-argument constructor uses the window's decor
 * view as that root, so setContentView must already have run.
 */
package cn.velvivik.velvivik.login.phonenumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class CountryPickerActivity_ViewBinding implements Unbinder {
  private CountryPickerActivity target;

  @UiThread
  public CountryPickerActivity_ViewBinding(CountryPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryPickerActivity_ViewBinding(CountryPickerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.countryList = Utils.findRequiredViewAsType(source, R.id.country_list, "field 'countryList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryPickerActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.countryList = null;
  }
}
