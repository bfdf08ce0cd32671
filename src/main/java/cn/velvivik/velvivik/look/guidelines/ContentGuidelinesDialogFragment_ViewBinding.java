/*
 * Fills the view fields of a ContentGuidelinesDialogFragment from an inflated layout and clears
 * them again. The constructor looks up each of the seven ids in the source view. It fails if a
 * view is missing or has the wrong type. It keeps the target so that unbind can null every field
 * later. A second unbind is rejected instead of being ignored.
 */
package cn.velvivik.velvivik.look.guidelines;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.widget.text.VelvivikTextView;

public class ContentGuidelinesDialogFragment_ViewBinding implements Unbinder {
    private ContentGuidelinesDialogFragment target;

    @UiThread
    public ContentGuidelinesDialogFragment_ViewBinding(ContentGuidelinesDialogFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the failure message when this id is missing or the
        // view has another type.
        target.ivCoco = Utils.findRequiredViewAsType(source, R.id.iv_coco, "field 'ivCoco'", ImageView.class);
        target.lnlDialogContent = Utils.findRequiredViewAsType(source, R.id.lnl_dialog_content, "field 'lnlDialogContent'", LinearLayout.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", VelvivikTextView.class);
        target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvDialogMessage'", VelvivikTextView.class);
        target.cbDontShowAgain = Utils.findRequiredViewAsType(source, R.id.cb_dont_show_again, "field 'cbDontShowAgain'", CheckBox.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", VelvivikTextView.class);
        target.tvOK = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOK'", VelvivikTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentGuidelinesDialogFragment target = this.target;
        // target is nulled by the first unbind, so a repeat call throws IllegalStateException
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the fragment's references to the views of the discarded
        // layout.
        target.ivCoco = null;
        target.lnlDialogContent = null;
        target.tvDialogTitle = null;
        target.tvDialogMessage = null;
        target.cbDontShowAgain = null;
        target.tvCancel = null;
        target.tvOK = null;
    }
}
