/*
 * Posts the new-follower notification. The follower's username is the title, and the follower's
 * profile picture is the large icon when the receiver loaded one through setBitmap before run.
 * Tapping opens TabActivity with type "NEW_FOLLOWER" and the follower's user id.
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

import lombok.Getter;

class OpenUserNotification implements NotificationWithMedia {

    private final String userId;
    private final String username;
    private final Context context;

    /**
     * Lombok adds a getBitmap accessor. The field stays null until the receiver's image load
     * succeeds, and a null value means no large icon.
     */
    @Getter
    private Bitmap bitmap;

    OpenUserNotification(final Context context,
                         final String userId,
                         final String username) {
        this.context = context;
        this.userId = userId;
        this.username = username;
    }

    @Override
    public void run() {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context)
                .setSmallIcon(R.drawable.ic_push_icon_small)
                .setContentTitle(this.username)
                .setContentText(this.context.getString(R.string.push_follower))
                .setLights(Color.YELLOW, Constant.LIGHT_ON_DURATION, Constant.LIGHT_OFF_DURATION)
                .setVibrate(PushReceiver.VIBRATION_PATTERN)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setGroup("FOLLOWER_GROUP_KEY")
                .setColor(ContextCompat.getColor(this.context, R.color.dark_red))
                .setAutoCancel(true);

        // A failed or skipped image load leaves the bitmap null. The notification is still posted,
        // only without a picture.
        if (this.bitmap != null) {
            builder.setLargeIcon(this.bitmap);
        }

        final Intent notificationIntent = new Intent(this.context, TabActivity.class);
        notificationIntent.putExtra("type", "NEW_FOLLOWER");
        notificationIntent.putExtra("userId", this.userId);
        // One clock read serves as both the request code and, below, the notification id, so the
        // tap target and the notification share a value.
        final int operationId = (int) System.currentTimeMillis();
        final PendingIntent contentIntent = PendingIntent.getActivity(
                this.context, operationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        final NotificationManager notificationManager = (NotificationManager)
                this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the id changes per call, several follower pushes appear as separate
        // notifications within the shared group.
        notificationManager.notify(operationId, builder.build());
    }

    @Override
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
