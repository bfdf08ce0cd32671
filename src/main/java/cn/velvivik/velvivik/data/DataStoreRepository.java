/*
 * Persists two JSON-encoded lists in SharedPreferences, pending looks and tag history, each
 * converted by a Moshi adapter built once in the constructor. Reads decode the stored string and
 * fall back to a new empty list when the key is absent or decoding throws IOException.
 * Pending-look updates read the whole list, change it and write all of it back, while tag history
 * is replaced in full on each store.
 */
package cn.velvivik.velvivik.data;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import cn.velvivik.velvivik.look.creation.PendingLook;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class DataStoreRepository {
  private static final String KEY_PENDING_LOOKS = "fi_pending_looks";
  private static final String KEY_TAG_HISTORY = "fi_tag_history";

  private final SharedPreferences prefs;
  private final JsonAdapter<List<PendingLook>> pendingLookAdapter;
  private final JsonAdapter<List<String>> tagHistoryAdapter;

  @Inject
  public DataStoreRepository(@NonNull SharedPreferences prefs, @NonNull Moshi moshi) {
    this.prefs = prefs;
    pendingLookAdapter = moshi.adapter(Types.newParameterizedType(List.class, PendingLook.class));
    tagHistoryAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
  }

  public @NonNull List<PendingLook> getPendingLooks() {
    final List<PendingLook> looks = new ArrayList<>();

    String value = prefs.getString(KEY_PENDING_LOOKS, null);
    if (value != null) {
      try {
        return pendingLookAdapter.fromJson(value);
      } catch (IOException e) {
        Timber.e(e, "Cannot moshi shared preference value %s", value);
      }
    }

    return looks;
  }

  public @NonNull List<String> getTagHistory() {
    final List<String> list = new ArrayList<>();

    String value = prefs.getString(KEY_TAG_HISTORY, null);
    if (value != null) {
      try {
        return tagHistoryAdapter.fromJson(value);
      } catch (IOException e) {
        Timber.e(e, "Cannot moshi shared preference value %s", value);
      }
    }

    return list;
  }

  public void removePendingLook(PendingLook look) {
    final List<PendingLook> looks = getPendingLooks();
    // List.remove(Object) drops only the first element equal to look; if none matches, the
    // unchanged list is still written back.
    looks.remove(look);

    prefs.edit().putString(KEY_PENDING_LOOKS, pendingLookAdapter.toJson(looks)).apply();
  }

  public void storePendingLook(PendingLook look) {
    final List<PendingLook> looks = getPendingLooks();
    // No duplicate check is made, so storing the same look twice leaves two entries.
    looks.add(look);

    // apply() updates the in-memory preferences at once and writes to disk in the background.
    prefs.edit().putString(KEY_PENDING_LOOKS, pendingLookAdapter.toJson(looks)).apply();
  }

  public void storeTagHistory(List<String> tags) {
    prefs.edit().putString(KEY_TAG_HISTORY, tagHistoryAdapter.toJson(tags)).apply();
  }
}
