/*
 * Two static helpers over InputMethodManager. Each does nothing if the view or the context is
 * null.
 */
package cn.velvivik.velvivik.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view.
 */
class KeyboardManager {
    companion object {

        fun hideSoftKeyboard(view: View?, context: Context?) {
            if (view == null || context == null) return
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding goes by the view's window token, so any view in the same window will do.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun showSoftKeyboard(view: View?, context: Context?) {
            if (view == null || context == null) return
            // The view takes focus first, as the keyboard is shown for the focused view;
            // SHOW_IMPLICIT makes this an unforced request.
            view.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
