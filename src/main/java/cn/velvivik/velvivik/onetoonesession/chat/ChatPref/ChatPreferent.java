/*
 * Lazily creates one shared instance that reads and writes string values in a private preferences
 * store named VELVIVIK_PREF. Only the context of the first getInstance call opens the store, and
 * get or save work only after that call.
 */
package cn.velvivik.velvivik.onetoonesession.chat.ChatPref;

import android.content.Context;
import android.content.SharedPreferences;

public class ChatPreferent {
  static SharedPreferences sharedPreferences;
  private static ChatPreferent instance;

  public static String KEY_USER_SIGNATURE = "KEY_USER_SIGNATURE";

  public static ChatPreferent getInstance(Context context) {
    if (instance == null) {
      instance = new ChatPreferent();
      sharedPreferences = context.getSharedPreferences("VELVIVIK_PREF", Context.MODE_PRIVATE);
    }
    return instance;
  }

  public String get(String key) {
    // A key that was never saved returns an empty string.
    return sharedPreferences.getString(key, "");
  }

  public void save(String key, String value) {
    SharedPreferences.Editor edit = sharedPreferences.edit();
    edit.putString(key, value);
    edit.commit();
  }
}
