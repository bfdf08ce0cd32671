/*
 * Holds app-wide constants in one class that cannot be instantiated: string keys, list page sizes,
 * HTTP header names and formats, regex patterns, push payload keys and type values,
 * shared-preference keys, and numeric limits. A few values are computed from others when the class
 * initializes, namely TRENDING_PAGE_SIZE, USERNAME_REGEX and CHAT_CONTENT_PIC_KEY, so editing a
 * base constant changes them too.
 */
package cn.velvivik.velvivik;

import android.text.style.UnderlineSpan;

import java.util.Locale;

public class Constant {

    /**
     * -1 lies outside the two mode values 0 and 1, so it can stand for no mode without clashing
     * with either.
     */
    public static final int NO_MODE = -1;
    public static final int SEE_ADVICE_MODE = 0;
    public static final int WRITE_ADVICE_MODE = 1;

    public static final String ENCODE_UTF8 = "UTF-8";
    public static final String HEADER_AUTHORIZATION = "Authorization";
    /**
     * Passed through String.format, a token "abc" gives "bearer abc".
     */
    public static final String HEADER_BEARER = "bearer %s";
    public static final String HEADER_LANGUAGE = "Accept-Language";
    public static final String HTTP_CACHE_DIR = "http";
    /**
     * 1024 * 1024 * 30 is evaluated in int arithmetic as 31,457,280 (30 MiB), which is below
     * Integer.MAX_VALUE and so widens to long intact. A multiplier of 2048 or more would overflow
     * the int before widening.
     */
    public static final long DISK_CACHE_SIZE = 1024 * 1024 * 30;
    /**
     * A single UnderlineSpan instance shared by every user of this constant.
     */
    public static final UnderlineSpan UNDERLINE_SPAN = new UnderlineSpan();
    public final static int PROFILE_LOOKS_PAGE_SIZE = 10;
    public final static int ALL_LOOKS_PAGE_SIZE = 30;
    public final static int NOTIFICATIONS_PAGE_SIZE = 10;
    public final static int RECOMMENDED_PAGE_SIZE = 15;
    public final static int PEOPLE_TO_FOLLOW_COUNT = 5;
    public final static int FOLLOWER_FOLLOWING_PAGE_SIZE = 20;
    public final static int LEADER_BOARD_PAGE_SIZE = 100;
    public final static String FAS_LOOK_ID = "FAS_LOOK_ID";
    public final static String FAS_LOOK = "FAS_LOOK";
    public final static String FAS_ADVICE_ID = "ADVICE_ID";
    public final static String FAS_HASHTAG = "FAS_HASHTAG";
    public final static String FAS_USER = "FAS_USER";
    public final static String FAS_USERNAME = "FAS_USERNAME";
    public static final String FAS_PHONE = "FAS_PHONE";
    public final static String FAS_USER_PIC = "FAS_USER_PIC";
    public final static String FAS_USER_ID = "FAS_USER_ID";
    public static final String SELECT_A_PHOTO_MODE = "SELECT_A_PHOTO_MODE";
    public static final String FAS_PROFILE_FROM = "FAS_PROFILE_FROM";
    public static final String FAS_LOOK_DETAIL_FROM = "FAS_LOOK_DETAIL_FROM";
    public static final String FAS_MODE = "FAS_MODE";
    public final static String FEEDBACK_EMAIL = "contact@mail.example";
    public final static String FEEDBACK_EMAIL_SUBJECT = "VelviVik App Feedback";
    public final static int TIMELINE_PAGE_SIZE = 20;
    public final static String IMAGE_EXTENSION = ".jpg";
    public final static String IMAGE_FOLDER = "velvivik";
    public final static String UPDATE_USER_PIC_KEY = "UPDATE_USER_PIC_KEY";
    /**
     * Holds the same string as UPDATE_USER_PIC_KEY, so both names read and write the same key.
     */
    public final static String CHAT_CONTENT_PIC_KEY = UPDATE_USER_PIC_KEY;
    public final static String CHAT_CONTENT_NEW_CHAT = "CHAT_CONTENT_NEW_CHAT";
    public final static String UPDATE_USER_PIC_FILENAME = "profilePhotoFile";
    /**
     * With "abc" as the argument, this gives "abc-result-", and IMAGE_PREFIX_SOURCE gives
     * "abc-source-".
     */
    public static final String IMAGE_PREFIX_RESULT = "%s-result-";
    public static final String IMAGE_PREFIX_SOURCE = "%s-source-";
    /**
     * With TIMELINE_PAGE_SIZE at 20, this is 20*2 + 20/2 = 40 + 10 = 50. Integer division drops a
     * half for an odd base, so 21 gives 42 + 10 = 52.
     */
    public static final int TRENDING_PAGE_SIZE = TIMELINE_PAGE_SIZE * 2 + TIMELINE_PAGE_SIZE / 2;
    public static final int ONE_TO_ONE_CHAT_FRAGMRNT_ID = 10001;

    public final static int ADD_LOOK_ACTIVITY_ID = 1;
    /**
     * These bounds feed the quantifier of USERNAME_REGEX when the class initializes, so changing
     * them changes the pattern.
     */
    public static final int MIN_USERNAME_LENGTH = 3;
    public static final int MAX_USERNAME_LENGTH = 25;
    /**
     * Locale.ENGLISH keeps the %d digits ASCII, giving "[\p{L}.0-9_-]{3,25}": 3 to 25 letters,
     * dots, digits, underscores or hyphens. The pattern has no anchors, so it checks a whole name
     * only when used with a whole-string match.
     */
    public static final String USERNAME_REGEX = String.format(Locale.ENGLISH, "%s{%d,%d}",
            "[\\p{L}.0-9_-]", MIN_USERNAME_LENGTH, MAX_USERNAME_LENGTH);
    public static final String HASH = "#";
    /**
     * The ^ anchor ties the match to the start of the text: "#" followed by 1 to 40 symbols,
     * letters, digits or underscores. "#ootd" matches, while a lone "#" does not.
     */
    public static final String HASH_REGEXP = "^#[\\p{So}\\p{L}0-9_]{1,40}";
    public static final String USERNAME_PARSER_REGEX = "@[\\p{L}0-9A-Za-z._-]{1,}";
    /**
     * Same pattern string as USERNAME_PARSER_REGEX.
     */
    public static final String USERNAME_PARSER_REGEX_FOR_SEARCH = "@[\\p{L}0-9A-Za-z._-]{1,}";
    public static final String SPACE = " ";

    /* push fields */
    public static final String PUSH_GROUP_KEY = "FOLLOWER_GROUP_KEY";
    public static final String PUSH_TYPE_KEY = "type";
    public static final String PUSH_TYPE_FOLLOWER = "NEW_FOLLOWER";
    public static final String PUSH_TYPE_ADVICE = "NEW_ADVICE";
    public static final String PUSH_TYPE_ADVICE_RATING = "NEW_ADVICE_RATING";
    public static final String PUSH_USER_ID_KEY = "userId";
    public static final String PUSH_LOOK_ID_KEY = "lookId";
    public static final String PUSH_ADVICE_ID_KEY = "adviceId";
    public static final String PUSH_USERNAME_KEY = "username";
    public static final String PUSH_PROFILE_MEDIA_URL_KEY = "profileMediaUrl";
    public static final String PUSH_LOOK_MEDIA_URL_KEY = "lookMediaUrl";
    public static final String PUSH_CHALLENGE_MEDIA_URL_KEY = "challengeMediaUrl";
    public static final String PUSH_LEVEL_KEY = "levelKey";
    public static final String PUSH_PUSHY_ACTION = "pushy.me";
    public static final String PUSH_TYPE_LOOK_RATING = "NEW_LOOK_RATING";
    public final static int START_LENGTH_TO_HIGHLIGHT = 1;

    public static final String PUSH_TYPE_MENTION_IN_ADVICE = "MENTIONED_IN_ADVICE";
    public static final String PUSH_TYPE_MENTION_IN_LOOK = "MENTIONED_IN_LOOK";
    public static final String PUSH_TYPE_NEW_LOOK_LEVEL = "NEW_LOOK_LEVEL_REACH";
    public static final String PUSH_TYPE_NEW_STYLIST_LEVEL = "NEW_STYLIST_LEVEL_REACH";
    public static final String PUSH_TYPE_NEW_WEEKLY_CHALLENGE = "NEW_WEEKLY_CHALLENGE";
    public static final String PUSH_TYPE_NEW_IMMEDIATE_ADVICE_REQUEST = "NEW_IMMEDIATE_ADVICE_REQUEST";
    public static final String PUSH_TYPE_IMMEDIATE_ADVICE_POSTED = "NEW_IMMEDIATE_ADVICE_POSTED";
    public static final String PUSH_TYPE_IMMEDIATE_ADVICE_RESULT = "NEW_IMMEDIATE_ADVICE_RESULT";

    public final static int MAX_PROGRESS = 1000;
    public final static int LIGHT_ON_DURATION = 1000;
    public final static int LIGHT_OFF_DURATION = 1000;
    // time for achievement reaching
    public final static int ACHIEVEMENT_ANIMATION_DURATION = 500;
    public static final float THUMBNAIL_RATIO = 0.1f;
    public static final float DISABLE_BUTTON_ALPHA = 0.3f;
    /**
     * Formatting ("1.0", 7, "abc") gives "Version: 1.0(#7)_abc". The middle argument must be an
     * integer type, or String.format throws IllegalFormatConversionException.
     */
    public static final String VERSION_TEMPLATE = "Version: %s(#%d)_%s";
    public static final String REPORT_EMAIL = "report@mail.example";
    public static final String SHARE_TYPE = "image/*";
    /**
     * 1224 by 1632 is exactly 3:4, since 1224 / 1632 = 0.75.
     */
    public static final int COMPRESS_WIDTH = 1224;
    public static final int COMPRESS_HEIGHT = 1632;
    public static final int COMPRESS_QUALITY = 95;
    public static final int JPEG_QUALITY = 100;
    public static final String SHOW_TUTORIAL = "SHOW_TUTORIAL";
    public static final float SMOOTH_SCROLL_SPEED = 5;
    public static final int MAX_VOTERS_COUNT = 100;
    /**
     * "%%" emits a literal percent sign, so 42 gives "42%".
     */
    public static final String PERCENT_FORMAT = "%d%%";
    public static final int TAG_HISTORY_SIZE = 20;

    public static final String DRAWABLE_TYPE = "drawable";
    /**
     * With "gold" as the argument, this gives "badge_gold".
     */
    public static final String BADGE_NAME_FORMAT = "badge_%s";
    /**
     * For example, 7 gives "velvivik-look-7.jpg".
     */
    public static final String PIC_NAME_PATTERN = "velvivik-look-%d.jpg";
    public static final String WECHAT_ERROR = "WECHAT_ERROR";
    public static final String WECHAT_CODE = "WECHAT_CODE";
    public static final String PRODUCTION = "production";
    public static final String LEADER_BOARD_TYPE = "LEADER_BOARD_TYPE";
    public static final String LEADER_BOARD_RANK = "LEADER_BOARD_RANK";
    public static final String LEADER_BOARD_LIST = "LEADER_BOARD_LIST";

    /* prefs fields */
    public static final String PREFS_KEY_DEVICE_TOKEN = "fi_device_token";
    public static final String PREFS_KEY_SESSION_TOKEN = "fi_session_token";
    public static final String PREFS_KEY_SESSION_TOKEN_EXPIRY_DATE = "fi_session_token_expiry_date";
    public static final String PREFS_KEY_REFRESH_TOKEN = "fi_refresh_token";
    public static final String PREFS_KEY_REFRESH_TOKEN_EXPIRY_DATE = "fi_refresh_token_expiry_date";
    public static final String PREFS_KEY_USER_ID = "fi_user_id";
    public static final String PREFS_KEY_USERNAME = "fi_username";
    public static final String PREFS_KEY_PENDING_LOOKS = "fi_pending_looks";
    public static final String PREFS_KEY_USER_SIG = "fi_user_sig";
    public static final String PREFS_KEY_TAG_HISTORY = "fi_tag_history";
    public static final String PREFS_KEY_FIRST_TIME = "key_first_time";
    public static final String PREFS_KEY_DONT_SHOW_AGAIN = "key_dont_show_again";
    public static final String PREFS_KEY_LATEST_VERSION = "key_latest_version";
    public static final String VELVIVIK_USER_ID = "velvivik";
    public static final String PENDING_LOOKS_CREATED = "PENDING_LOOKS_CREATED";
    public static final String PENDING_LOOK_CANCEL = "PENDING_LOOK_CANCEL";
    public static final String USER_KEY = "USER_KEY";

    /* advices fields */
    public final static int ADVICE_MAX_LENGTH = 400;
    public final static int ADVICE_PAGE_SIZE = 5;
    public static final String DEFAULT_RANK_VALUE = "-";
    public static final int GLIDE_TIMEOUT = 20;
    public static final int TIMEOUT = 30;
    public static final int PLUS_SECONDS_SESSION_COMPARISON = 10;
    /**
     * 60 * 5 * 1000 = 300,000, computed in int arithmetic, where it fits.
     */
    public static final int PUSH_IMMEDIATE_ADVICE_RESULT_DELAY = 60 * 5 * 1000;

    /**
     * The private constructor keeps the class from being instantiated, so its members are reached
     * only as static fields.
     */
    private Constant() {
    }
}
