/*
 * Injectable wrapper around TextUtils.isEmpty, which returns true for a null or zero-length
 * string.
 */
package cn.velvivik.velvivik.util;

import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidUtil {

    @Inject
    public AndroidUtil() {
    }

    public boolean isEmpty(final String string) {
        return TextUtils.isEmpty(string);
    }

}
