/*
 * Connects the fields of LookEditorFragment to views found by resource id in the given source
 * hierarchy, and routes clicks on the post button to onClickPostLook. The constructor must run
 * before the fragment reads any of these fields. unbind undoes all of it and can be called only
 * once. Each lookup is required, so a missing view or a view of the wrong type fails at once with
 * an exception that quotes the description string passed with it.
 */
package cn.velvivik.velvivik.look.editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.look.detail.autocomplete.EditorUsernameAutocompleteView;

public class LookEditorFragment_ViewBinding implements Unbinder {
  private LookEditorFragment target;

  /**
   * Holds the post button so that unbind can still remove its click listener after the fragment's
   * own field has been set to null.
   */
  private View view2131755413;

  @UiThread
  public LookEditorFragment_ViewBinding(final LookEditorFragment target, View source) {
    this.target = target;

    View view;
    target.previewThumbnail = Utils.findRequiredViewAsType(source, R.id.preview_thumbnail, "field 'previewThumbnail'", AppCompatImageView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.post_look_progress, "field 'loadingProgress'", ProgressBar.class);
    target.lookTitle = Utils.findRequiredViewAsType(source, R.id.look_title_editor, "field 'lookTitle'", EditText.class);
    // The plain findRequiredView is used because postLookButton is typed as View, so no cast is
    // needed; the description names both the field and the method so an error message points to
    // both.
    view = Utils.findRequiredView(source, R.id.btn_post_look, "field 'postLookButton' and method 'onClickPostLook'");
    target.postLookButton = view;
    view2131755413 = view;
    // The debouncing listener ignores a second click that arrives before its reset runs on the
    // main thread, so a quick double tap calls onClickPostLook only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPostLook();
      }
    });
    target.immediateAdviceSwitch = Utils.findRequiredViewAsType(source, R.id.immediate_switch, "field 'immediateAdviceSwitch'", SwitchCompat.class);
    target.hashtagLayout = Utils.findRequiredViewAsType(source, R.id.look_editor_hashtag, "field 'hashtagLayout'", LinearLayout.class);
    target.hashtagLoader = Utils.findRequiredViewAsType(source, R.id.look_editor_hashtag_load, "field 'hashtagLoader'", ProgressBar.class);
    target.hashtagTitle = Utils.findRequiredViewAsType(source, R.id.look_editor_hashtag_title, "field 'hashtagTitle'", AppCompatTextView.class);
    target.hashtagLoadText = Utils.findRequiredViewAsType(source, R.id.look_editor_hashtag_load_text, "field 'hashtagLoadText'", AppCompatTextView.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.look_editor_action, "field 'actionLayout'", ScrollView.class);
    target.hashtagRecycler = Utils.findRequiredViewAsType(source, R.id.hashtag_recycler, "field 'hashtagRecycler'", RecyclerView.class);
    target.usernameAutocompleteView = Utils.findRequiredViewAsType(source, R.id.username_autocomplete_view, "field 'usernameAutocompleteView'", EditorUsernameAutocompleteView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookEditorFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of running on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewThumbnail = null;
    target.loadingProgress = null;
    target.lookTitle = null;
    target.postLookButton = null;
    target.immediateAdviceSwitch = null;
    target.hashtagLayout = null;
    target.hashtagLoader = null;
    target.hashtagTitle = null;
    target.hashtagLoadText = null;
    target.actionLayout = null;
    target.hashtagRecycler = null;
    target.usernameAutocompleteView = null;

    // The anonymous listener captures the fragment, so removing it keeps the button from holding a
    // reference to the fragment after unbind.
    view2131755413.setOnClickListener(null);
    view2131755413 = null;
  }
}
