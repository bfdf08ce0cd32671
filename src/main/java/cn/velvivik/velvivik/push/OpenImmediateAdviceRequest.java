/*
 * Posts the notification telling the user that someone asked for immediate advice on a look. The
 * sender's username is the title and the sender's profile picture is the optional large icon,
 * supplied through setBitmap before run. Tapping opens TabActivity with type
 * "NEW_IMMEDIATE_ADVICE_REQUEST" and the look id, so the app can go to that look.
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

class OpenImmediateAdviceRequest implements NotificationWithMedia {
    private final Context context;
    private final String lookId;
    private final String username;

    /**
     * Set by the receiver's image loader only when the profile image loads. If it is still null
     * when run is called, the notification is posted without a large icon.
     */
    private Bitmap bitmap;

    OpenImmediateAdviceRequest(final Context context, final String username, final String lookId) {
        this.context = context;
        this.lookId = lookId;
        this.username = username;
    }

    @Override
    public void run() {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context)
                .setSmallIcon(R.drawable.ic_push_icon_small)
                .setContentTitle(this.username)
                .setContentText(this.context.getString(R.string.immediate_advice_request_push_text))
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
        notificationIntent.putExtra("type", "NEW_IMMEDIATE_ADVICE_REQUEST");
        // The look id is passed on unchanged, even when it is null, because the push payload had
        // no "lookId" key.
        notificationIntent.putExtra("lookId", this.lookId);
        // Used as the request code so that two pending request notifications keep their own look
        // ids instead of sharing the latest one.
        final int operationId = (int) System.currentTimeMillis();
        final PendingIntent contentIntent = PendingIntent.getActivity(
                this.context, operationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        final NotificationManager notificationManager = (NotificationManager)
                this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The clock is read again for the id, so consecutive requests show as separate
        // notifications.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
