/*
 * Runs the Rankings tab against a stub backend that is started once for the class and stopped
 * after it. Before each test dan signs in and taps the second tab, and the test waits until the
 * rankings pager has two pages and at least one child fragment. It then waits until the first
 * child's board has rows. Because of this, every test starts on a loaded looks board, and tests
 * read that board through text() and row().
 */
package cn.velvivik.velvivik.leaderboard;

import static cn.velvivik.velvivik.SignedIn.click;
import static cn.velvivik.velvivik.SignedIn.row;
import static cn.velvivik.velvivik.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Rankings tab as dan sees it. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    private static BackendServer server;
    private SignedIn dan;
    private LeaderBoardByTypeFragment looks;
    private RecyclerView looksBoard;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        server = BackendServer.forTheApp();
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    @Before
    public void openRankings() {
        dan = new SignedIn("u-dan", "dan123");
        dan.tapTab(1);
        LeaderBoardFragment rankings = dan.opened(LeaderBoardFragment.class);
        // Both checks are needed, because the pager can report two pages before any child fragment
        // is attached, and get(0) below would then fail on an empty list.
        waitFor(() -> rankings.viewPager.getAdapter().getCount() == 2 && rankings.getChildFragmentManager().getFragments().size() > 0);
        // The child fragment at index 0 is the one the tests treat as the looks board.
        looks = (LeaderBoardByTypeFragment) rankings.getChildFragmentManager().getFragments().get(0);
        looksBoard = looks.leaderBoardRecyclerView;
        // Without this wait, row() could look up a position on a list that has no items yet.
        waitFor(() -> looksBoard.getAdapter().getItemCount() > 0);
    }

    /**
     * Reads the text of the TextView with the given id inside the row at that adapter position.
     */
    private String text(int position, int id) {
        return ((TextView) row(looksBoard, position).findViewById(id)).getText().toString();
    }

    @Test
    public void theLooksBoardRanksUsersByTheirHearts() {
        // The expected order from top to bottom, so index i must show rank i + 1; for example,
        // chloe at index 0 shows "1".
        String[] users = {"chloe", "anna", "ben", "dan"};
        for (int i = 0; i < users.length; i++) {
            assertEquals(String.valueOf(i + 1), text(i, R.id.leader_board_user_rank));
            assertEquals(users[i], text(i, R.id.leader_board_username));
        }
        assertEquals("12", text(0, R.id.leader_board_user_score)); // the hearts on l-3
        // dan is fourth in the list, so his own ranking line reads "4" as well.
        assertEquals("4", looks.myRanking.getText().toString());
    }

    @Test
    public void aRankedUserOpensTheirProfile() {
        // Row 0 is chloe's, so tapping its container must open her profile.
        click(row(looksBoard, 0).findViewById(R.id.leader_board_item_container));
        dan.profileOpened("chloe");
    }
}
