/*
 * Receives push broadcasts that carry a JSON object as a string in the "cn.jpush.android.EXTRA"
 * extra, flattens it into a Bundle of strings and turns it into a system notification. onReceive
 * parses the payload first, then injects dependencies, then requires a logged-in user and a "type"
 * key. After that it announces the push with a broadcast and dispatches on the type to one of this
 * package's notification classes. Types with an image URL go through createNotificationWithMedia,
 * which loads the image with Glide before running the notification and also posts a group summary.
 * Achievement types are posted at once, with neither an image load nor a summary.
 */
package cn.velvivik.velvivik.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.velvivik.velvivik.VelviVikApp;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.CredentialRepository;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Shared by every notification class in this package. Android reads the entries as alternating
     * off and on times in milliseconds: no delay, buzz 400, pause 250, buzz 400.
     */
    static final long[] VIBRATION_PATTERN;

    static {
        VIBRATION_PATTERN = new long[]{0, 400, 250, 400};
    }

    /**
     * Set by the inject call in onReceive and null before it, so no code ahead of that call may
     * use it.
     */
    @Inject
    CredentialRepository credentialRepository;


    /**
     * The summary uses the same group key as every notification class here, which lets the system
     * bundle them under it. Below Android N this method posts nothing.
     */
    private void createGroupSummaryNotification(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Notification summaryNotification =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.ic_push_icon_small)
                            .setGroup("FOLLOWER_GROUP_KEY")
                            .setGroupSummary(true)
                            .setColor(ContextCompat.getColor(context, R.color.dark_red))
                            .setAutoCancel(true)
                            .build();
            final NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 1 makes each new summary replace the previous one rather than adding
            // another.
            notificationManager.notify(1, summaryNotification);
        }
    }

    private void createNotificationWithMedia(final Context context,
                                             final String mediaUrl,
                                             final NotificationWithMedia notification) {
        // With a URL, the notification is posted later from a Glide callback, after the image
        // loads or fails to load. A failed load still posts the notification, only without a large
        // icon.
        if (mediaUrl != null) {
            Glide.with(context).load(mediaUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(final Exception e, final Drawable errorDrawable) {
                    Timber.e(e, "Cannot load push media");
                    notification.run();
                }

                @Override
                public void onResourceReady(final Bitmap resource, final
                GlideAnimation<? super Bitmap> glideAnimation) {
                    notification.setBitmap(resource);
                    notification.run();
                }
            });
        } else {
            notification.run();
        }

        // Called right after the load starts, so when a URL is given the summary can be posted
        // before its child notification appears.
        this.createGroupSummaryNotification(context);
    }

    /**
     * Returns null for a null or empty string and for text that is not a valid JSON object, so
     * onReceive drops such a push without a notification.
     */
    private Bundle jsonStringToBundle(final String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        final Bundle bundle;
        try {
            bundle = jsonToBundle(toJsonObject(json));
        } catch (final JSONException ignore) {
            return null;
        }

        return bundle;
    }

    /**
     * Sends a broadcast announcing that a push was received.
     *
     * @param context
     */
    private void sendBroadcastNotify(final Context context) {
        Intent intent = new Intent("type");
        context.sendBroadcast(intent);
    }

    /**
     * Copies each top-level key into the bundle as a string. getString coerces values, so
     * {"userId":42} is stored as "42" and a nested object is stored as its JSON text.
     */
    public Bundle jsonToBundle(final JSONObject jsonObject) throws JSONException {
        final Bundle bundle = new Bundle();
        final Iterator iter = jsonObject.keys();
        while (iter.hasNext()) {
            final String key = (String) iter.next();
            String value = jsonObject.getString(key);
            bundle.putString(key, value);
        }
        return bundle;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The payload arrives as JSON text in this extra. A missing or unparseable payload ends
        // handling here, before injection.
        final Bundle bundle = jsonStringToBundle(intent.getExtras().getString("cn.jpush.android.EXTRA"));
        if (bundle == null) {
            return;
        }

        // Injection happens only once a usable payload is found. From this point
        // credentialRepository is set.
        VelviVikApp.get(context).component().inject(this);

        // Pushes that arrive while no user is logged in are ignored, before the broadcast and
        // before any notification.
        if (!this.credentialRepository.isLoggedIn()) {
            return;
        }

        if (bundle.getString("type") == null) {
            return;
        }

        final String type = bundle.getString("type");

        // Sent for every push that passed the checks above, whatever its type, and before any
        // notification is built.
        sendBroadcastNotify(context);

        switch (type) {
            case "NEW_FOLLOWER":
                createNotificationWithMedia(context, bundle.getString("profileMediaUrl"),
                        new OpenUserNotification(context, bundle.getString("userId"),
                                bundle.getString("username")));
                break;
            case "NEW_ADVICE":
            case "NEW_ADVICE_RATING":
            case "NEW_LOOK_RATING":
                // These three types share one notification class with the two mention cases below.
                // The user id placed in its intent is the logged-in user's.
                createNotificationWithMedia(context, bundle.getString("profileMediaUrl"),
                        new OpenLookNotification(context, this.credentialRepository.getUserId(),
                                bundle.getString("username"),
                                bundle.getString("lookId"),
                                bundle.getString("type"),
                                bundle.getString("adviceId")));
                break;
            // Achievement pushes skip the image loader and the group summary, and their
            // notification is built and posted synchronously.
            case "NEW_STYLIST_LEVEL_REACH":
            case "NEW_LOOK_LEVEL_REACH":
                new OpenAchievementsNotification(context, type,
                        bundle.getString("levelKey")).run();
                break;
            case "NEW_WEEKLY_CHALLENGE":
                createNotificationWithMedia(context, bundle.getString("challengeMediaUrl"),
                        new OpenChallengesNotification(context));
                break;
            case "NEW_IMMEDIATE_ADVICE_REQUEST":
                createNotificationWithMedia(context, bundle.getString("profileMediaUrl"),
                        new OpenImmediateAdviceRequest(context, bundle.getString("username"),
                                bundle.getString("lookId")));
                break;
            case "NEW_IMMEDIATE_ADVICE_RESULT":
                // The result notification uses the look image from "lookMediaUrl" rather than a
                // profile picture.
                createNotificationWithMedia(context, bundle.getString("lookMediaUrl"),
                        new OpenImmediateAdviceResult(context,
                                bundle.getString("lookId")));
                break;
            case "MENTIONED_IN_ADVICE":
                createNotificationWithMedia(context, bundle.getString("profileMediaUrl"),
                        new OpenLookNotification(context, this.credentialRepository.getUserId(),
                                bundle.getString("username"),
                                bundle.getString("lookId"),
                                bundle.getString("type"),
                                bundle.getString("adviceId")));
                break;
            case "MENTIONED_IN_LOOK":
                createNotificationWithMedia(context, bundle.getString("profileMediaUrl"),
                        new OpenLookNotification(context, this.credentialRepository.getUserId(),
                                bundle.getString("username"),
                                bundle.getString("lookId"),
                                bundle.getString("type"),
                                bundle.getString("adviceId")));
                break;
            // Any type not listed above still becomes a look notification, with no advice id and
            // with OpenLookNotification's look ranking text.
            default:
                createNotificationWithMedia(context, bundle.getString("profileMediaUrl"),
                        new OpenLookNotification(context, this.credentialRepository.getUserId(),
                                bundle.getString("username"),
                                bundle.getString("lookId"),
                                bundle.getString("type"),
                                null));
                break;
        }
    }

    public JSONObject toJsonObject(final String jsonStr) throws JSONException {
        return new JSONObject(jsonStr);
    }
}
