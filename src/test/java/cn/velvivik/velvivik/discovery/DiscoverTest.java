/*
 * Drives the Discover tab end to end under Robolectric against a stub backend that is started once
 * for the class. Before each test, the SignedIn helper signs in u-dan and taps tab 3. Tests then
 * click, type and fire the search key, using waitFor to poll until asynchronous results appear.
 * They cover recommended and trending looks opening a look's detail, and searching users and
 * hashtags through child result fragments. They also cover an empty search, which starts no
 * request.
 */
package cn.velvivik.velvivik.discovery;

import static cn.velvivik.velvivik.SignedIn.click;
import static cn.velvivik.velvivik.SignedIn.row;
import static cn.velvivik.velvivik.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.look.detail.LookDetailFragment;
import cn.velvivik.velvivik.profile.AllLooksFragment;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Discover tab as dan sees it: recommended and trending looks, and the search for users and hashtags. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /**
     * Static so one backend serves every test in the class; started in BeforeClass and stopped in
     * AfterClass.
     */
    private static BackendServer server;
    private SignedIn dan;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        server = BackendServer.forTheApp();
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    @Before
    public void openDiscover() {
        dan = new SignedIn("u-dan", "dan123");
        // Tab index 3 is the one that shows DiscoverFragment, as the tests below assert.
        dan.tapTab(3);
    }

    @Test
    public void recommendedAndTrendingLooksOpenTheirLook() {
        DiscoverFragment discover = dan.opened(DiscoverFragment.class);
        // The recommended looks and the trending row load separately, so the wait covers both
        // before any row is read.
        waitFor(() -> !discover.recommendedLooksAdapter.isEmpty() && !discover.recommendedLooksAdapter.trendingIsEmpty());
        assertEquals("l-3", discover.recommendedLooksAdapter.getItems().get(0).getLookId()); // chloe's, whom dan doesn't follow
        // Row 0 of the recommended list holds the nested trending list, so the later click at row
        // 1 lands on a recommended thumbnail.
        RecyclerView trending = row(discover.recommendedRecyclerView, 0).findViewById(R.id.trending_list);
        assertEquals(5, trending.getAdapter().getItemCount());
        click(row(trending, 0).findViewById(R.id.trending_look_thumbnail));
        dan.opened(LookDetailFragment.class);

        // Going back returns to Discover so the recommended list can be clicked next.
        dan.tab.get().onBackPressed();
        click(row(dan.opened(DiscoverFragment.class).recommendedRecyclerView, 1).findViewById(R.id.recommended_thumbnail));
        dan.opened(LookDetailFragment.class);
    }

    /**
     * Opens search from the options menu, selects the result tab by position, types the text and
     * fires IME_ACTION_SEARCH as the keyboard's search key would; it returns without waiting for
     * results.
     */
    private SearchFragment search(int tab, String text) {
        dan.opened(DiscoverFragment.class);
        shadowOf(dan.tab.get()).clickMenuItem(R.id.menu_item_search);
        SearchFragment search = dan.opened(SearchFragment.class);
        ((TabLayout) search.getView().findViewById(R.id.search_tab)).getTabAt(tab).select();
        search.searchInputEditText.setText(text);
        search.searchInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /** The first row of the results under a tab of the search, once they are there. */
    private static View firstResult(SearchFragment search, int tab) {
        // Each tab's results live in a child SearchByCriteriaFragment whose arguments carry its
        // SEARCH_TYPE; get() fails the test if no child matches the tab.
        RecyclerView list = search.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt(SearchByCriteriaFragment.SEARCH_TYPE) == tab)
                .map(f -> ((SearchByCriteriaFragment) f).searchRecyclerView).findFirst().get();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return row(list, 0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aUserIsFoundByUsernameAndOpens() {
        View anna = firstResult(search(SearchFragment.SEARCH_BY_USER_POS, "anna"), SearchFragment.SEARCH_BY_USER_POS);
        assertEquals("anna", text(anna, R.id.follow_username));
        click(anna.findViewById(R.id.follow_username));
        dan.profileOpened("anna");
    }

    @Test
    public void hashtagsAreFoundAndOpenTheirLooks() {
        // "sum" is only a prefix; the first hashtag row must end with summer and show a count
        // containing 2.
        View summer = firstResult(search(SearchFragment.SEARCH_BY_HASHTAG_POS, "sum"), SearchFragment.SEARCH_BY_HASHTAG_POS);
        assertTrue(text(summer, R.id.tag).endsWith("summer"));
        assertTrue(text(summer, R.id.hashtag_count).contains("2"));
        click(summer);
        RecyclerView looks = dan.opened(AllLooksFragment.class).getView().findViewById(R.id.all_look_list);
        waitFor(() -> looks.getAdapter().getItemCount() == 2); // anna's l-1 and l-5
    }

    @Test
    public void anEmptySearchIsNotSent() {
        SearchFragment search = search(SearchFragment.SEARCH_BY_USER_POS, "");
        // Idling the main looper lets anything the empty search would start run; the progress bar
        // and the no-data view both staying gone shows nothing was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, search.searchProgressBar.getVisibility());
        assertEquals(View.GONE, search.noDataView.getVisibility());
    }
}
