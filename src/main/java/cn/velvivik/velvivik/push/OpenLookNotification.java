/*
 * Posts a look-related notification for advice, ratings and mentions. The username is the title,
 * and the push type selects the text. The sender's profile picture, when the receiver managed to
 * load it, becomes the large icon. One class covers several push types, so run branches on the
 * type for the text. It then passes type, user id, look id and, when present, advice id to
 * TabActivity, which decides where to navigate. The receiver fills userId with the logged-in
 * user's id, not with a value from the payload.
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
import android.text.TextUtils;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.home.TabActivity;

class OpenLookNotification implements NotificationWithMedia {
    private final Context context;
    /**
     * Holds the id of the logged-in user, which the receiver takes from the credential repository.
     */
    private final String userId;
    private final String username;
    private final String lookId;
    private final String type;
    /**
     * May be null or empty. The receiver passes null for types outside its listed cases, and only
     * a non-empty value is forwarded as an extra.
     */
    private final String adviceId;

    private Bitmap bitmap;

    OpenLookNotification(final Context context,
                         final String userId,
                         final String username,
                         final String lookId,
                         final String type,
                         final String adviceId) {
        this.context = context;
        this.userId = userId;
        this.username = username;
        this.lookId = lookId;
        this.type = type;
        this.adviceId = adviceId;
    }

    @Override
    public void run() {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context)
                .setSmallIcon(R.drawable.ic_push_icon_small)
                .setContentTitle(this.username)
                .setLights(Color.YELLOW, Constant.LIGHT_ON_DURATION, Constant.LIGHT_OFF_DURATION)
                .setVibrate(PushReceiver.VIBRATION_PATTERN)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setGroup("FOLLOWER_GROUP_KEY")
                .setColor(ContextCompat.getColor(this.context, R.color.dark_red))
                .setAutoCancel(true);

        if (this.bitmap != null) {
            builder.setLargeIcon(this.bitmap);
        }

        // Each listed type gets its own text. NEW_LOOK_RATING and any type not listed fall through
        // to the look ranking text.
        switch (this.type) {
            case "NEW_ADVICE":
                builder.setContentText(this.context.getString(R.string.push_advice));
                break;
            case "NEW_ADVICE_RATING":
                builder.setContentText(this.context.getString(R.string.push_advice_ranking));
                break;
            case "MENTIONED_IN_ADVICE":
                builder.setContentText(this.context.getString(R.string.push_mentioned_in_advice));
                break;
            case "MENTIONED_IN_LOOK":
                builder.setContentText(this.context.getString(R.string.push_mentioned_in_look));
                break;
            // Reached by NEW_LOOK_RATING and by every unknown type the receiver sends through its
            // default branch.
            default:
                builder.setContentText(this.context.getString(R.string.push_look_ranking));
                break;
        }

        final Intent notificationIntent = new Intent(this.context, TabActivity.class);
        notificationIntent.putExtra("type", this.type);
        notificationIntent.putExtra("userId", this.userId);
        notificationIntent.putExtra("lookId", this.lookId);
        // The "adviceId" extra is added only when it has content, so the receiving screen sees no
        // key at all rather than an empty string.
        if (!TextUtils.isEmpty(this.adviceId)) {
            notificationIntent.putExtra("adviceId", this.adviceId);
        }
        // A per-call request code keeps each notification's look and advice ids in its own
        // PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would overwrite the extras of an
        // older notification that is still showing.
        final int operationId = (int) System.currentTimeMillis();
        final PendingIntent contentIntent = PendingIntent.getActivity(
                this.context, operationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        final NotificationManager notificationManager = (NotificationManager)
                this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id comes from a separate clock read, so a later push about the same look adds a
        // notification instead of replacing the first.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    @Override
    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
