/*
 * Builds and posts the congratulation notification for a reached level. The push type and level
 * key choose the text and, for every type except the stylist one, a badge icon. Unlike the other
 * notification classes in this package, it takes no downloaded bitmap, so the receiver calls run
 * directly. Tapping the notification opens TabActivity with the push type in the "type" extra.
 */
package cn.velvivik.velvivik.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.util.LevelUtil;

import java.util.Locale;

class OpenAchievementsNotification implements Runnable {

    private final LevelUtil levelUtil;
    private final Context context;
    private final String type;
    private final String levelKey;

    OpenAchievementsNotification(final Context context,
                                 final String type,
                                 final String levelKey) {
        this.context = context;
        this.type = type;
        this.levelKey = levelKey;
        this.levelUtil = new LevelUtil();
    }

    @Override
    public void run() {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context)
                .setSmallIcon(R.drawable.ic_push_icon_small)
                .setContentTitle(this.context.getString(R.string.push_congrats))
                .setLights(Color.YELLOW, Constant.LIGHT_ON_DURATION, Constant.LIGHT_OFF_DURATION)
                .setVibrate(PushReceiver.VIBRATION_PATTERN)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setGroup("FOLLOWER_GROUP_KEY")
                .setColor(ContextCompat.getColor(this.context, R.color.dark_red))
                .setAutoCancel(true);

        // Only the stylist type puts the level into the text. Every other type, including the look
        // level type, gets the fixed look text plus a badge icon.
        if ("NEW_STYLIST_LEVEL_REACH".equals(this.type)) {
            builder.setContentText(context.getString(R.string.push_new_stylist_level, this.levelUtil.getLevelKey(this.levelKey)));
        } else {
            builder.setContentText(context.getString(R.string.push_new_look_level));

            // The badge drawable is looked up by name at runtime, so a level key of "LEVEL_ONE"
            // becomes "badge_level_one". Locale.ROOT keeps the lowercasing the same whatever the
            // device language is. getIdentifier returns 0 when no drawable of that name exists.
            final Resources resources = context.getResources();
            builder.setLargeIcon(BitmapFactory.decodeResource(resources, resources.getIdentifier(
                    String.format("badge_%s", this.levelKey.toLowerCase(Locale.ROOT)),
                    "drawable", context.getPackageName())));
        }

        final Intent notificationIntent = new Intent(this.context, TabActivity.class);
        notificationIntent.putExtra("type", this.type);
        // The truncated clock serves as the request code so that each tap target stays a separate
        // PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would overwrite the extras of an
        // earlier notification that is still showing.
        final int operationId = (int) System.currentTimeMillis();
        final PendingIntent contentIntent = PendingIntent.getActivity(
                this.context, operationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        final NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The clock is read again for the notification id, so each post normally adds a new
        // notification instead of replacing an earlier one.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
