/*
 * A progress dialog that always uses the spinner style; the second constructor also applies the
 * given theme resource.
 */
package cn.velvivik.velvivik.onetoonesession.chat.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class WaitingDialog extends ProgressDialog {

    public WaitingDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    public WaitingDialog(Context context, int theme) {
        super(context, theme);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }
}
