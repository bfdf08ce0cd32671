/*
 * Stores three content guideline values in the injected SharedPreferences: the "don't show again"
 * choice, a latest version string and a first-time flag. Getters return defaults when a key is
 * absent: false, an empty string and true. Setters write asynchronously with apply.
 */
package cn.velvivik.velvivik.look.guidelines;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContentGuidelinesSettings {

    private static final String KEY_DONT_SHOW_AGAIN = "key_dont_show_again";
    private static final String KEY_LATEST_VERSION = "key_latest_version";
    private static final String KEY_FIRST_TIME = "key_first_time";

    /**
     * Filled by member injection after the empty constructor runs, so it is null until injection
     * finishes.
     */
    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    public ContentGuidelinesSettings() {
    }

    public boolean isDontShowAgainEnabled() {

        return sharedPreferences.getBoolean(KEY_DONT_SHOW_AGAIN, false);
    }

    public void setDontShowAgain(boolean dontShowAgainEnabled) {

        sharedPreferences.edit().putBoolean(KEY_DONT_SHOW_AGAIN, dontShowAgainEnabled).apply();

    }

    public String getLatestVersion() {

        return sharedPreferences.getString(KEY_LATEST_VERSION, "");
    }

    public void setLatestVersion(String version) {

        sharedPreferences.edit().putString(KEY_LATEST_VERSION, version).apply();
    }

    public boolean isFirstTime() {

        // Defaults to true, so this reports a first time until setFirstTime(false) has been saved.
        return sharedPreferences.getBoolean(KEY_FIRST_TIME, true);

    }

    public void setFirstTime(boolean firstTime) {

        sharedPreferences.edit().putBoolean(KEY_FIRST_TIME, firstTime).apply();
    }
}
