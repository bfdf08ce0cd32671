/*
 * Loads two typefaces from the app's assets on first request and caches them in companion fields,
 * so each font file is read only once and later calls return the same Typeface.
 */
package cn.velvivik.velvivik.util

import android.content.Context
import android.graphics.Typeface

class FontManagerUtil {
    companion object {
        /**
         * The path is a var, but changing it after boldFont is cached has no effect, because the
         * cache is only filled while it is null.
         */
        var BOLD_FONT_PATH = "SFText-Bold.otf";
        var boldFont: Typeface? = null;

        var SEMIBOLD_FONT_PATH = "SFText-Semibold.otf";
        var semiBoldFont: Typeface? = null;

        fun getFontBold(context: Context) : Typeface {
            if(boldFont==null) {
                boldFont = Typeface.createFromAsset(context.assets, BOLD_FONT_PATH);
            }

            return boldFont!!
        }

        fun getFontSemiBold(context: Context) : Typeface {
            if(semiBoldFont==null) {
                semiBoldFont = Typeface.createFromAsset(context.assets, SEMIBOLD_FONT_PATH);
            }

            return semiBoldFont!!
        }
    }
}
