/*
 * A dialog that shows the content guidelines with an image, a "don't show again" checkbox and
 * cancel and OK buttons, and reports the user's choice to a listener. ButterKnife fills the
 * annotated view fields in onCreateView, and onViewCreated then sizes the image and wires the two
 * buttons. The listener has to be set through setOnDialogButtonClickedListener before either
 * button is tapped, because each click handler calls it before dismissing the dialog.
 */
package cn.velvivik.velvivik.look.guidelines;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.util.DeviceManager;
import cn.velvivik.velvivik.widget.text.VelvivikTextView;

public class ContentGuidelinesDialogFragment extends DialogFragment {


    @BindView(R.id.iv_coco)
    ImageView ivCoco;
    @BindView(R.id.lnl_dialog_content)
    LinearLayout lnlDialogContent;
    @BindView(R.id.tv_dialog_title)
    VelvivikTextView tvDialogTitle;
    @BindView(R.id.tv_dialog_message)
    VelvivikTextView tvDialogMessage;
    @BindView(R.id.cb_dont_show_again)
    CheckBox cbDontShowAgain;
    @BindView(R.id.tv_cancel)
    VelvivikTextView tvCancel;
    @BindView(R.id.tv_ok)
    VelvivikTextView tvOK;
    private OnDialogButtonClickedListener onDialogButtonClickedListener;

    public static ContentGuidelinesDialogFragment newInstance() {
        return new ContentGuidelinesDialogFragment();
    }

    public OnDialogButtonClickedListener getOnDialogButtonClickedListener() {
        return onDialogButtonClickedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The annotated fields stay null until the bind call below looks their ids up in this
        // inflated view, so nothing may use them earlier.
        View view = inflater.inflate(R.layout.dialog_accept_content_guidlines, container);

        //View Binding
        ButterKnife.bind(this, view);

        /**
         * Remove the default Android dialog window background.
         */
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Raises the image above its sibling views in the drawing order.
        ivCoco.bringToFront();

        // The image is a square a quarter of the screen width; on a 1080-pixel-wide screen that
        // gives 270 by 270.
        int imageSize = DeviceManager.getScreenWidth(getContext()) / 4;
        ivCoco.getLayoutParams().width = imageSize;
        ivCoco.getLayoutParams().height = imageSize;

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogButtonClickedListener.onCancel();
                dismiss();
            }
        });

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is read at click time, so the listener gets its state at the moment
                // OK is pressed.
                boolean isDontShowAgainEnabled = cbDontShowAgain.isChecked();
                onDialogButtonClickedListener.onOK(isDontShowAgainEnabled);
                dismiss();
            }
        });

    }

    public void setOnDialogButtonClickedListener(OnDialogButtonClickedListener onDialogButtonClickedListener) {
        this.onDialogButtonClickedListener = onDialogButtonClickedListener;
    }

    /**
     * Callback for the dialog buttons: onOK gets the checkbox state and onCancel gets nothing.
     * Both run before the dialog is dismissed.
     */
    public interface OnDialogButtonClickedListener {
        void onOK(boolean isDontShowAgainEnabled);

        void onCancel();
    }
}
