/*
 * Connects a OneToOneSessionFragment to views inside a given root view, wires two click handlers,
 * and undoes both on unbind. The constructor finds each required view by id, casts it to the
 * field's type and assigns it to the fragment. It also gives the two buttons
 * DebouncingOnClickListener instances that call clearTextClicked and cancelClicked. The button
 * views are kept in this object so that unbind can detach their listeners. unbind may run only
 * once: it clears the target reference first, then nulls the fragment's view fields and removes
 * the listeners.
 */
package cn.velvivik.velvivik.onetoonesession.sessionslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;

public class OneToOneSessionFragment_ViewBinding implements Unbinder {
  private OneToOneSessionFragment target;

  private View view2131755778;

  private View view2131755296;

  @UiThread
  public OneToOneSessionFragment_ViewBinding(final OneToOneSessionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class; the quoted string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", AppCompatTextView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", AppCompatEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.view_chat_search, "field 'searchBar'", ConstraintLayout.class);
    target.sessionProgresBar = Utils.findRequiredViewAsType(source, R.id.session_progress, "field 'sessionProgresBar'", ProgressBar.class);
    target.objectiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.session_objectives, "field 'objectiveRecyclerView'", RecyclerView.class);
    target.noSessionView = Utils.findRequiredViewAsType(source, R.id.no_session_view, "field 'noSessionView'", NoSessionView.class);
    // The local view is reused for both buttons; storing each one in its own field lets unbind
    // reach it later to remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_delete_search_conent, "method 'clearTextClicked'");
    view2131755778 = view;
    // The debouncing listener ignores a click that arrives right after an earlier one, so a quick
    // double tap calls clearTextClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelClicked'");
    view2131755296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneToOneSessionFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.edSearch = null;
    target.searchBar = null;
    target.sessionProgresBar = null;
    target.objectiveRecyclerView = null;
    target.noSessionView = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so buttons that
    // outlive it do not keep it reachable.
    view2131755778.setOnClickListener(null);
    view2131755778 = null;
    view2131755296.setOnClickListener(null);
    view2131755296 = null;
  }
}
