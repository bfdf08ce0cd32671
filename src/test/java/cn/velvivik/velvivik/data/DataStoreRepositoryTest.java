/*
 * Checks DataStoreRepository, which keeps pending looks and tag history in SharedPreferences with
 * Moshi. Pending looks keep their insertion order and can be removed one at a time. Storing a tag
 * history replaces the old one, and a stored value that is not JSON reads back as an empty list
 * instead of failing. Flushing tokens through a CredentialRepository over the same preferences
 * clears both kinds of data.
 */
package cn.velvivik.velvivik.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.velvivik.velvivik.look.creation.PendingLook;
import cn.velvivik.velvivik.util.LocalDateTimeAdapter;

import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStoreRepositoryTest {

    /**
     * Kept so a test can write a raw value and build a CredentialRepository over the same store as
     * the repository.
     */
    private SharedPreferences prefs;
    private DataStoreRepository repository;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        repository = new DataStoreRepository(prefs, new Moshi.Builder().build());
    }

    @Test
    public void pendingLooksAreKeptUntilRemoved() {
        PendingLook first = new PendingLook("red dress #summer", "/tmp/a.jpg", "u1", false);
        PendingLook second = new PendingLook("coat", "/tmp/b.jpg", "u1", true);

        repository.storePendingLook(first);
        repository.storePendingLook(second);
        // The comparison relies on PendingLook equality after the JSON round trip, and on the list
        // keeping insertion order.
        assertEquals(Arrays.asList(first, second), repository.getPendingLooks());

        // Removal is by an equal value; only the matching entry goes and the other keeps its
        // place.
        repository.removePendingLook(first);
        assertEquals(Collections.singletonList(second), repository.getPendingLooks());
    }

    @Test
    public void tagHistoryIsReplacedAndUnreadableValuesGiveEmptyLists() {
        repository.storeTagHistory(Arrays.asList("summer", "street"));
        repository.storeTagHistory(Collections.singletonList("office"));
        assertEquals(Collections.singletonList("office"), repository.getTagHistory());

        // Overwrites the key the pending looks are read from with text that is not JSON; the read
        // must give an empty list rather than throw.
        prefs.edit().putString("fi_pending_looks", "not json").apply();
        assertTrue(repository.getPendingLooks().isEmpty());
    }

    @Test
    public void loggingOutDropsPendingLooksAndTagHistory() {
        repository.storePendingLook(new PendingLook("coat", "/tmp/b.jpg", "u1", false));
        repository.storeTagHistory(Collections.singletonList("office"));

        // A separate CredentialRepository over the same preferences: its logout also erases the
        // pending looks and tag history kept by the other repository.
        new CredentialRepository(prefs, new LocalDateTimeAdapter()).flushTokens();

        assertTrue(repository.getPendingLooks().isEmpty());
        assertTrue(repository.getTagHistory().isEmpty());
    }
}
