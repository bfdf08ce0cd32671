/*
 * Parses ISO date-time strings and turns a zoned timestamp into localized "time ago" text. The
 * text is chosen from string and plural resources by how many milliseconds separate it from now.
 */
package cn.velvivik.velvivik.util;

import android.content.Context;
import android.content.res.Resources;

import cn.velvivik.velvivik.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

@Singleton
public class LocalDateTimeAdapter {

    /**
     * The largest derived constant, 2 * WEEK_MILLIS = 1,209,600,000, still fits in an int, so
     * these products do not overflow.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final int WEEK_MILLIS = 7 * DAY_MILLIS;

    @Inject
    public LocalDateTimeAdapter() {
        // empty
    }

    public LocalDateTime unmarshal(String v) {
        // Expects an ISO local date-time with no offset. Other input throws
        // DateTimeParseException.
        return LocalDateTime.parse(v);
    }

    /**
     * The string must carry a zone or offset. Its instant, with that offset applied, is compared
     * with the current UTC time, to the second. Future times give a negative difference and show
     * as "just now".
     */
    public String getTimeAgo(String str, final Context context) {

        final ZonedDateTime zonedDateTime = ZonedDateTime.parse(str);
        // Both instants are taken in whole seconds and then scaled to milliseconds, so sub-second
        // parts are dropped before comparison with the millisecond constants.
        final long time = zonedDateTime.toEpochSecond() * SECOND_MILLIS;
        final long now = LocalDateTime.now(ZoneOffset.UTC).toEpochSecond(ZoneOffset.UTC) * SECOND_MILLIS;

        final Resources resources = context.getResources();
        long diff = now - time;

        String messageString;

        // just now (<1 minute)
        if (diff < MINUTE_MILLIS) {
            messageString = resources.getString(R.string.just_now);
        }
        // x minutes ago (1-49 mins)
        else if (diff < 2 * MINUTE_MILLIS) {
            messageString = resources.getQuantityString(R.plurals.minutes_ago, 1, 1);
        } else if (diff < 50 * MINUTE_MILLIS) {
            // Integer division floors, so 4 minutes 59 seconds shows as 4 minutes.
            diff /= MINUTE_MILLIS;
            messageString = resources.getQuantityString(R.plurals.minutes_ago, (int) diff, (int) diff);
        }
        // x hours ago (1-23 hours)
        else if (diff < 90 * MINUTE_MILLIS) {
            messageString = resources.getQuantityString(R.plurals.hours_ago, 1, 1);
        } else if (diff < 24 * HOUR_MILLIS) {
            // For example, 5 h 30 min floors to 5 hours.
            diff /= HOUR_MILLIS;
            messageString = resources.getQuantityString(R.plurals.hours_ago, (int) diff, (int) diff);
        }
        // yesterday
        else if (diff < 48 * HOUR_MILLIS) {
            messageString = resources.getString(R.string.yesterday);
        }
        // x days ago (2-6 days)
        else if (diff < 7 * DAY_MILLIS) {
            // For example, 3 days 20 h gives 3. This branch uses a plain formatted string rather
            // than a plural.
            diff /= DAY_MILLIS;
            messageString = resources.getString(R.string.days_ago, (int) diff);
        }
        // 1 week (7-13 days)
        else if (diff < 2 * WEEK_MILLIS) {
            messageString = resources.getQuantityString(R.plurals.weeks_ago, 1, 1);
        } else {
            // For example, 20 days floors to 2 weeks.
            diff /= WEEK_MILLIS;
            messageString = resources.getQuantityString(R.plurals.weeks_ago, (int) diff, (int) diff);
        }

        return messageString;
    }
}
