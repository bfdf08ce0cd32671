/*
 * Keeps the signed-in user's credentials as strings in SharedPreferences: user id, signature,
 * username, refresh and session tokens with their expiry dates, and a device token. Login and
 * session state are not stored as flags; isLoggedIn and isSessionActive work them out on each call
 * from key presence and from expiry strings parsed by the LocalDateTimeAdapter. The two-argument
 * storeSessionInfo writes a full login. The one-argument variant and storeUsername change only the
 * session part. flushTokens wipes every key, so both checks then report false.
 */
package cn.velvivik.velvivik.data;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import cn.velvivik.velvivik.data.model.RefreshToken;
import cn.velvivik.velvivik.data.model.Session;
import cn.velvivik.velvivik.util.LocalDateTimeAdapter;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import timber.log.Timber;

/**
 * Provide access to tokens in {@link SharedPreferences}
 */
@Singleton
public class CredentialRepository {

    /**
     * These string values are the keys already saved on devices, so renaming one leaves old data
     * unreadable under the new key.
     */
    private static final String FICON_USER_ID_KEY = "fi_user_id";
    private static final String FICON_USER_SIG_KEY = "fi_user_sig";
    private static final String FICON_USERNAME_KEY = "fi_username";
    private static final String FICON_REFRESH_TOKEN_KEY = "fi_refresh_token";
    private static final String FICON_REFRESH_TOKEN_EXPIRY_DATE_KEY = "fi_refresh_token_expiry_date";
    private static final String FICON_SESSION_TOKEN_KEY = "fi_session_token";
    private static final String FICON_SESSION_TOKEN_EXPIRY_DATE_KEY = "fi_session_token_expiry_date";
    private static final String FICON_DEVICE_TOKEN_KEY = "fi_device_token";
    private static final String FICON_PENDING_LOOKS_KEY = "fi_pending_looks";
    private static final String FICON_TAG_HISTORY_KEY = "fi_tag_history";

    private final SharedPreferences prefs;
    private final LocalDateTimeAdapter localDateTimeAdapter;

    @Inject
    public CredentialRepository(@NonNull SharedPreferences prefs, @NonNull LocalDateTimeAdapter localDateTimeAdapter) {
        this.prefs = prefs;
        this.localDateTimeAdapter = localDateTimeAdapter;
    }

    /**
     * Returns false when the key is absent or its value cannot be unmarshalled, in which case the
     * failure is logged and the caller continues. Stored dates are compared against the current
     * UTC wall-clock time with a 10-second margin. For example, an expiry of 12:00:05 checked at
     * 11:59:58 is compared with 12:00:08, so the result is false.
     */
    private boolean isAfter(String key) {
        boolean valid = false;
        String expiryDate = prefs.getString(key, null);
        if (expiryDate != null) {
            try {
                LocalDateTime parsedExpiryDate = localDateTimeAdapter.unmarshal(expiryDate);

                // Require that tokens be valid for at least 10s
                valid = parsedExpiryDate.isAfter(LocalDateTime.now(ZoneOffset.UTC).plusSeconds(10));
            } catch (Exception e) {
                Timber.e(e, "Cannot unmarshal expiry date: %s", expiryDate);
            }
        }
        return valid;
    }

    private boolean isRefreshTokenValid() {
        return isAfter(FICON_REFRESH_TOKEN_EXPIRY_DATE_KEY);
    }

    private boolean isSessionTokenValid() {
        return isAfter(FICON_SESSION_TOKEN_EXPIRY_DATE_KEY);
    }

    /**
     * Each key is removed in its own editor with apply(), so the removals are written
     * asynchronously. This also clears the pending-looks and tag-history keys, which no other
     * method here writes.
     */
    public void flushTokens() {
        prefs.edit().remove(FICON_USER_ID_KEY).apply();
        prefs.edit().remove(FICON_USER_SIG_KEY).apply();
        prefs.edit().remove(FICON_REFRESH_TOKEN_KEY).apply();
        prefs.edit().remove(FICON_USERNAME_KEY).apply();
        prefs.edit().remove(FICON_REFRESH_TOKEN_EXPIRY_DATE_KEY).apply();
        prefs.edit().remove(FICON_SESSION_TOKEN_KEY).apply();
        prefs.edit().remove(FICON_SESSION_TOKEN_EXPIRY_DATE_KEY).apply();
        prefs.edit().remove(FICON_DEVICE_TOKEN_KEY).apply();
        prefs.edit().remove(FICON_PENDING_LOOKS_KEY).apply();
        prefs.edit().remove(FICON_TAG_HISTORY_KEY).apply();
    }

    public String getDeviceToken() {
        return prefs.getString(FICON_DEVICE_TOKEN_KEY, null);
    }

    public String getRefreshToken() {
        return prefs.getString(FICON_REFRESH_TOKEN_KEY, null);
    }

    public String getSessionToken() {
        return prefs.getString(FICON_SESSION_TOKEN_KEY, null);
    }

    public String getUserId() {
        return prefs.getString(FICON_USER_ID_KEY, null);
    }

    public String getUserSig() {
        return prefs.getString(FICON_USER_SIG_KEY, null);
    }

    /**
     * Unlike the other getters, which return null, this returns an empty string when no username
     * is stored. Use hasUsername to tell an absent name from an empty one.
     */
    public String getUsername() {
        return prefs.getString(FICON_USERNAME_KEY, "");
    }

    public boolean hasUsername() {
        return prefs.getString(FICON_USERNAME_KEY, null) != null;
    }

    /**
     * Retrieves the auth info from the shared prefs.
     *
     * @return true only if the credentials of a user exist, and the refresh token
     * is valid.
     */
    public boolean isLoggedIn() {
        // The session token is not examined, so this can be true while isSessionActive is false.
        return getUserId() != null && getRefreshToken() != null && isRefreshTokenValid();
    }

    /**
     * Independent of the user id and refresh token; only the session token and its expiry are
     * checked.
     */
    public boolean isSessionActive() {
        return getSessionToken() != null && isSessionTokenValid();
    }

    public void removeDeviceToken() {
        prefs.edit().remove(FICON_DEVICE_TOKEN_KEY).apply();
    }

    public void storeDeviceToken(String deviceToken) {
        prefs.edit().putString(FICON_DEVICE_TOKEN_KEY, deviceToken).apply();
    }

    /**
     * All seven values go through one editor, so they are applied together. The expiry strings
     * must be in a form localDateTimeAdapter.unmarshal accepts, otherwise the validity checks
     * quietly return false.
     */
    public void storeSessionInfo(RefreshToken token, Session session) {
        prefs
                .edit()
                .putString(FICON_USER_ID_KEY, session.getUserId())
                .putString(FICON_USER_SIG_KEY, session.getUserSig())
                .putString(FICON_REFRESH_TOKEN_KEY, token.getToken())
                .putString(FICON_USERNAME_KEY, session.getUsername())
                .putString(FICON_REFRESH_TOKEN_EXPIRY_DATE_KEY, token.getParsableExpiryDate())
                .putString(FICON_SESSION_TOKEN_KEY, session.getToken())
                .putString(FICON_SESSION_TOKEN_EXPIRY_DATE_KEY, session.getParsableExpiryDate())
                .apply();
    }

    /**
     * Leaves the user id, signature, refresh token and refresh expiry as they are, so isLoggedIn
     * is unaffected by this call.
     */
    public void storeSessionInfo(Session session) {
        prefs
                .edit()
                .putString(FICON_SESSION_TOKEN_KEY, session.getToken())
                .putString(FICON_USERNAME_KEY, session.getUsername())
                .putString(FICON_SESSION_TOKEN_EXPIRY_DATE_KEY, session.getParsableExpiryDate())
                .apply();
    }

    /**
     * Removing the session token makes isSessionActive false until a new session is stored, even
     * though the session expiry key is left in place.
     */
    public void storeUsername(String username) {
        prefs
                .edit()
                .remove(FICON_SESSION_TOKEN_KEY)
                .putString(FICON_USERNAME_KEY, username)
                .apply();
    }

}
