/*
 * Defines a notification task that can take a downloaded bitmap before it runs.
 */
package cn.velvivik.velvivik.push;

import android.graphics.Bitmap;

interface NotificationWithMedia extends Runnable {
    void setBitmap(Bitmap bitmap);
}
