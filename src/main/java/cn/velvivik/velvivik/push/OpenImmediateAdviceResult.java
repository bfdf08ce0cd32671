/*
 * Posts the notification telling the user that immediate advice on their look is ready. It has a
 * fixed title and text, and the look's own image is the optional large icon. The receiver loads
 * that image from the payload's "lookMediaUrl" and calls setBitmap before run, or calls run alone
 * if there is no image. Tapping opens TabActivity with type "NEW_IMMEDIATE_ADVICE_RESULT" and the
 * look id.
 */
package cn.velvivik.velvivik.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.home.TabActivity;

class OpenImmediateAdviceResult implements NotificationWithMedia {
    private final Context context;
    private final String lookId;

    /**
     * Null until the image loader delivers the look picture. A null value leaves the large icon
     * unset.
     */
    private Bitmap bitmap;

    OpenImmediateAdviceResult(final Context context,final String lookId) {
        this.context = context;
        this.lookId = lookId;
    }

    @Override
    public void run() {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context)
                .setSmallIcon(R.drawable.ic_push_icon_small)
                .setContentTitle(this.context.getString(R.string.immediate_advice_result_push_title))
                .setContentText(this.context.getString(R.string.immediate_advice_result_push_text))
                .setLights(Color.YELLOW, Constant.LIGHT_ON_DURATION, Constant.LIGHT_OFF_DURATION)
                .setVibrate(PushReceiver.VIBRATION_PATTERN)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setGroup("FOLLOWER_GROUP_KEY")
                .setColor(ContextCompat.getColor(context, R.color.dark_red))
                .setAutoCancel(true);

        if (this.bitmap != null) {
            builder.setLargeIcon(this.bitmap);
        }

        final Intent notificationIntent = new Intent(this.context, TabActivity.class);
        // The type and look id are the only extras, so the receiving screen has to find the advice
        // through the look.
        notificationIntent.putExtra("type", "NEW_IMMEDIATE_ADVICE_RESULT");
        notificationIntent.putExtra("lookId", this.lookId);
        // A distinct request code per call keeps each result's look id attached to its own tap
        // target under FLAG_UPDATE_CURRENT.
        final int operationId = (int) System.currentTimeMillis();
        final PendingIntent contentIntent = PendingIntent.getActivity(
                this.context, operationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        final NotificationManager notificationManager = (NotificationManager)
                this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A second clock read supplies the id, so each result is a new notification rather than an
        // update of an earlier one.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
