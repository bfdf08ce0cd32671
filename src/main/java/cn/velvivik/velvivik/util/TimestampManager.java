/*
 * Turns a past instant, given as ISO-8601 zoned text or as epoch seconds, into a localized
 * relative label in minutes, hours, days, weeks, months or years. Both formatters take the
 * millisecond gap to the current UTC time and compare UTC calendar year, month and day, then pick
 * a string or plural resource from the passed Context's Resources. The calendar fields choose the
 * outer branch, and the gap only refines the label within the same day or month. unmarshal parses
 * zone-less text on its own, apart from the formatters. No fields are kept, so one instance can be
 * shared.
 */
package cn.velvivik.velvivik.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import cn.velvivik.velvivik.R;

import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class TimestampManager {

  //Computing a timestamp in simple time unit
  private static final int SECOND_MILLIS = 1000;
  /**
   * Each unit builds on the one before; the largest, WEEK_MILLIS, is 604,800,000 and still fits in
   * an int, and comparisons with the long gap widen these values to long.
   */
  private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
  private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
  private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
  private static final int WEEK_MILLIS = 7 * DAY_MILLIS;

  @Inject public TimestampManager() {
  }

  /**
   * Accepts text that ZonedDateTime.parse reads, with an offset or zone; malformed text makes that
   * parse throw DateTimeParseException, while null or empty text skips parsing and gives the
   * just_now string.
   */
  public String getTimeAgo(String time, Context context) {
    Resources res = context.getResources();

    String timestamp;
    if (TextUtils.isEmpty(time)) {
      timestamp = res.getString(R.string.just_now);
    } else {
      ZonedDateTime zonedDateTime = ZonedDateTime.parse(time);
      // The time is moved to UTC keeping the instant, so the epoch below reads it as UTC.
      // "10:00+08:00" counts as 02:00 UTC.
      LocalDateTime localDateTime = zonedDateTime.withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime();

      // Both ends are whole seconds scaled to milliseconds, so sub-second parts are dropped and
      // the gap is a multiple of 1000.
      long epoch = localDateTime.toEpochSecond(ZoneOffset.UTC) * SECOND_MILLIS;
      long now = LocalDateTime.now(ZoneOffset.UTC).toEpochSecond(ZoneOffset.UTC) * SECOND_MILLIS;
      // A time later than now gives a negative gap; on the same UTC day that lands in the first
      // bucket below.
      long diff = now - epoch;

      // Each field reads the clock again, and all of them use UTC to match the converted past
      // time.
      int nowMonth = LocalDateTime.now(ZoneOffset.UTC).getMonthValue();
      int nowYear = LocalDateTime.now(ZoneOffset.UTC).getYear();
      int nowDay = LocalDateTime.now(ZoneOffset.UTC).getDayOfMonth();

      int epochMonth = localDateTime.getMonthValue();
      int epochYear = localDateTime.getYear();
      int epochDay = localDateTime.getDayOfMonth();

      // Calendar fields decide the outer branch, so a gap of a few minutes across UTC midnight is
      // labelled yesterday rather than in minutes.
      if (nowYear == epochYear) {
        if (nowMonth == epochMonth) {
          if (nowDay == epochDay) {
            // Same-day buckets are exact minutes below 5, then fixed steps of 5, 10, 20 and 30
            // minutes: a 25-minute gap gives 20 and a 47-minute gap gives 30.
            if (diff < MINUTE_MILLIS) {
              timestamp = res.getString(R.string.timestamp_just_now);
            } else if (diff < 5 * MINUTE_MILLIS) {
              int minutes = (int) (diff / MINUTE_MILLIS);
              timestamp = res.getQuantityString(R.plurals.minutes_ago, minutes, minutes);
            } else if (diff >= 5 * MINUTE_MILLIS && diff < 10 * MINUTE_MILLIS) {
              int minutes = 5;
              timestamp = res.getQuantityString(R.plurals.minutes_ago, minutes, minutes);
            } else if (diff >= 10 * MINUTE_MILLIS && diff < 30 * MINUTE_MILLIS) {
              int minutes;
              if ((int) (diff / MINUTE_MILLIS) < 20) {
                minutes = 10;
              } else {
                minutes = 20;
              }
              timestamp = res.getQuantityString(R.plurals.minutes_ago, minutes, minutes);
            } else if (diff >= 30 * MINUTE_MILLIS && diff < 60 * MINUTE_MILLIS) {
              int minutes = 30;
              timestamp = res.getQuantityString(R.plurals.minutes_ago, minutes, minutes);
            } else if (diff < 24 * HOUR_MILLIS) {
              // Hours are floored, so a gap of 3 h 40 min shows 3 hours.
              int hours = (int) (diff / HOUR_MILLIS);
              timestamp = res.getQuantityString(R.plurals.hours_ago, hours, hours);
            } else {
              timestamp = res.getString(R.string.just_now);
            }
          } else {
            // Any time on the previous calendar day counts as yesterday, whatever the hour gap.
            if (nowDay == (epochDay + 1)) {
              timestamp = res.getString(R.string.yesterday);
            } else if (diff >= 24 * HOUR_MILLIS && diff < 7 * DAY_MILLIS) {
              // Counts calendar days, not 24-hour blocks: 23:00 on day 10 to 01:00 on day 14 is a
              // gap of about 3 days but gives 4.
              int days = nowDay - epochDay;
              if (days < 2) {
                timestamp = res.getString(R.string.yesterday);
              } else if (days >= 2 && days < 7) {
                timestamp = res.getString(R.string.days_ago, days);
              } else {
                int weeks = days / 7;
                timestamp = res.getQuantityString(R.plurals.weeks_ago, weeks, weeks);
              }
            } else if (diff >= WEEK_MILLIS) {
              // Weeks are floored from the gap, so 15 days gives 2 weeks.
              int weeks = (int) (diff / WEEK_MILLIS);
              timestamp = res.getQuantityString(R.plurals.weeks_ago, weeks, weeks);
            } else {
              timestamp = res.getString(R.string.just_now);
            }
          }
        } else if (nowMonth == epochMonth + 1) {
          // A one-month step shows last month even for times a day apart, such as the last day of
          // one month and the first of the next.
          timestamp = res.getString(R.string.last_month);
        } else {
          // Same year, so this is a plain difference: month 7 minus month 3 gives 4 months.
          int months = nowMonth - epochMonth;
          timestamp = res.getQuantityString(R.plurals.months_ago, months, months);
        }
      } else {
        // Whole years in between, plus months left in the past year and months elapsed in this
        // one: November of one year to February of the next gives 0 * 12 + (12 - 11 + 2) = 3.
        int months = (nowYear - epochYear - 1) * 12 + (12 - epochMonth + nowMonth);

        if (months == 1) {
          timestamp = res.getString(R.string.last_month);
        } else if (months >= 2 && months < 12) {
          timestamp = res.getQuantityString(R.plurals.months_ago, months, months);
        } else if (months >= 12 && months <= 23) {
          // Every count from 12 to 23 months shows one year.
          timestamp = res.getQuantityString(R.plurals.years_ago, 1, 1);
        } else {
          // Years are floored, so 30 months gives 2 years.
          int years = months / 12;
          timestamp = res.getQuantityString(R.plurals.years_ago, years, years);
        }
      }
    }
    return timestamp;
  }

  /**
   * Same buckets as getTimeAgo, but time is in epoch seconds and is multiplied by 1000. The past
   * instant's calendar fields use UTC, as does now.
   */
  public String getTimeAgoFromEpochSeconds(long time, Context context) {
    Resources res = context.getResources();

    String timestamp;
    // The calendar is pinned to UTC so its fields line up with the UTC fields read from the clock.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    // Seconds are scaled to milliseconds, so epoch below equals time * 1000 exactly.
    calendar.setTimeInMillis(time * SECOND_MILLIS);
    long epoch = calendar.getTimeInMillis();
    long now = LocalDateTime.now(ZoneOffset.UTC).toEpochSecond(ZoneOffset.UTC) * SECOND_MILLIS;
    long diff = now - epoch;

    int nowMonth = LocalDateTime.now(ZoneOffset.UTC).getMonthValue();
    int nowYear = LocalDateTime.now(ZoneOffset.UTC).getYear();
    int nowDay = LocalDateTime.now(ZoneOffset.UTC).getDayOfMonth();

    // Calendar.MONTH counts from 0, so 1 is added to match the 1 to 12 months from LocalDateTime.
    int epochMonth = calendar.get(Calendar.MONTH) + 1;
    int epochYear = calendar.get(Calendar.YEAR);
    int epochDay = calendar.get(Calendar.DAY_OF_MONTH);

    if (nowYear == epochYear) {
      if (nowMonth == epochMonth) {
        if (nowDay == epochDay) {
          if (diff < MINUTE_MILLIS) {
            timestamp = res.getString(R.string.timestamp_just_now);
          } else if (diff < 5 * MINUTE_MILLIS) {
            int minutes = (int) (diff / MINUTE_MILLIS);
            timestamp = res.getQuantityString(R.plurals.minutes_ago, minutes, minutes);
          } else if (diff >= 5 * MINUTE_MILLIS && diff < 10 * MINUTE_MILLIS) {
            int minutes = 5;
            timestamp = res.getQuantityString(R.plurals.minutes_ago, minutes, minutes);
          } else if (diff >= 10 * MINUTE_MILLIS && diff < 30 * MINUTE_MILLIS) {
            int minutes;
            if ((int) (diff / MINUTE_MILLIS) < 20) {
              minutes = 10;
            } else {
              minutes = 20;
            }
            timestamp = res.getQuantityString(R.plurals.minutes_ago, minutes, minutes);
          } else if (diff >= 30 * MINUTE_MILLIS && diff < 60 * MINUTE_MILLIS) {
            int minutes = 30;
            timestamp = res.getQuantityString(R.plurals.minutes_ago, minutes, minutes);
          } else if (diff < 24 * HOUR_MILLIS) {
            int hours = (int) (diff / HOUR_MILLIS);
            timestamp = res.getQuantityString(R.plurals.hours_ago, hours, hours);
          } else {
            timestamp = res.getString(R.string.just_now);
          }
        } else {
          if (nowDay == (epochDay + 1)) {
            timestamp = res.getString(R.string.yesterday);
          } else if (diff >= 24 * HOUR_MILLIS && diff < 7 * DAY_MILLIS) {
            int days = nowDay - epochDay;
            if (days < 2) {
              timestamp = res.getString(R.string.yesterday);
            } else if (days >= 2 && days < 7) {
              timestamp = res.getString(R.string.days_ago, days);
            } else {
              int weeks = days / 7;
              timestamp = res.getQuantityString(R.plurals.weeks_ago, weeks, weeks);
            }
          } else if (diff >= WEEK_MILLIS) {
            int weeks = (int) (diff / WEEK_MILLIS);
            timestamp = res.getQuantityString(R.plurals.weeks_ago, weeks, weeks);
          } else {
            timestamp = res.getString(R.string.just_now);
          }
        }
      } else if (nowMonth == epochMonth + 1) {
        timestamp = res.getString(R.string.last_month);
      } else {
        int months = nowMonth - epochMonth;
        timestamp = res.getQuantityString(R.plurals.months_ago, months, months);
      }
    } else {
      int months = (nowYear - epochYear - 1) * 12 + (12 - epochMonth + nowMonth);

      if (months == 1) {
        timestamp = res.getString(R.string.last_month);
      } else if (months >= 2 && months < 12) {
        timestamp = res.getQuantityString(R.plurals.months_ago, months, months);
      } else if (months >= 12 && months <= 23) {
        timestamp = res.getQuantityString(R.plurals.years_ago, 1, 1);
      } else {
        int years = months / 12;
        timestamp = res.getQuantityString(R.plurals.years_ago, years, years);
      }
    }
    return timestamp;
  }

  /**
   * Reads ISO-8601 local date-time text without an offset; text carrying an offset or zone fails
   * with DateTimeParseException.
   */
  public LocalDateTime unmarshal(String time) {
    return LocalDateTime.parse(time);
  }
}
