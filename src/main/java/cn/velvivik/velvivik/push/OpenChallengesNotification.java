/*
 * Posts the weekly challenge notification, which has a fixed title and text and uses the challenge
 * image as its large icon when one was supplied. The receiver hands it to its media helper. That
 * helper calls setBitmap once the image has loaded and then calls run. If loading fails or there
 * is no URL, run is called without a bitmap. Tapping the notification opens TabActivity with type
 * "NEW_WEEKLY_CHALLENGE".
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

class OpenChallengesNotification implements NotificationWithMedia {
    private final Context context;

    /**
     * Stays null unless setBitmap was called before run. When it is null, the notification shows
     * no large icon.
     */
    private Bitmap bitmap;

    OpenChallengesNotification(final Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context)
                .setSmallIcon(R.drawable.ic_push_icon_small)
                .setContentTitle(this.context.getString(R.string.push_new_weekly_challenge_title))
                .setContentText(this.context.getString(R.string.push_new_weekly_challenge_text))
                .setLights(Color.YELLOW, Constant.LIGHT_ON_DURATION, Constant.LIGHT_OFF_DURATION)
                .setVibrate(PushReceiver.VIBRATION_PATTERN)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setGroup("FOLLOWER_GROUP_KEY")
                .setColor(ContextCompat.getColor(this.context, R.color.dark_red))
                .setAutoCancel(true);

        if (this.bitmap != null) {
            builder.setLargeIcon(this.bitmap);
        }

        final Intent notificationIntent = new Intent(this.context, TabActivity.class);
        notificationIntent.putExtra("type", "NEW_WEEKLY_CHALLENGE");
        // A per-call request code keeps this PendingIntent separate from those of earlier
        // notifications, so FLAG_UPDATE_CURRENT does not rewrite their extras.
        final int operationId = (int) System.currentTimeMillis();
        final PendingIntent contentIntent = PendingIntent.getActivity(
                this.context, operationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        final NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fresh clock value as the id stops a new challenge push from replacing one that is
        // still showing.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
