package cn.velvivik.velvivik.achievement;

import static cn.velvivik.velvivik.SignedIn.click;
import static cn.velvivik.velvivik.SignedIn.row;
import static cn.velvivik.velvivik.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.badge.BadgeFragment;
import cn.velvivik.velvivik.badge.StylistLevelFragment;
import cn.velvivik.velvivik.challenge.ChallengeFragment;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** anna's weekly challenge and achievements from the Me tab, and the badge and stylist-level pages. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

    private static BackendServer server;
    private SignedIn anna;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        server = BackendServer.forTheApp();
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    @Before
    public void openMe() {
        anna = new SignedIn("u-anna", "anna123");
        anna.tapTab(4);
        anna.profileOpened("anna");
    }

    /**
     * Reads the text of a TextView found under the view by id; a wrong id gives null and then a
     * NullPointerException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theWeeklyChallengeShowsItsObjectivesWithScores() {
        click(anna.opened(ProfileFragment.class).getView().findViewById(R.id.profile_menu_challenges));
        View challenge = anna.opened(ChallengeFragment.class).getView();
        RecyclerView objectives = challenge.findViewById(R.id.challenge_objectives);
        // Waits until the server's objectives have reached the adapter, then expects exactly six
        // of them.
        waitFor(() -> objectives.getAdapter().getItemCount() > 0);
        assertEquals(6, objectives.getAdapter().getItemCount());
        View followers = row(objectives, 5); // the follows of the sample data are all this week's
        assertEquals("Get 3 new followers", text(followers, R.id.challenge_objective_description));
        // The score is polled rather than read once, since it may fill in after the row has been
        // laid out.
        waitFor(() -> text(followers, R.id.challenge_current_score).equals("3 / 3"));
        assertEquals(3, ((RecyclerView) challenge.findViewById(R.id.challenge_rewards)).getAdapter().getItemCount());
    }

    @Test
    public void achievementsShowTheScoresAndOpenTheBadgeAndStylistLevelPages() {
        click(anna.opened(ProfileFragment.class).getView().findViewById(R.id.profile_menu_achievements));
        View achievements = anna.opened(AchievementFragment.class).getView();
        // A non-empty score shows the data has arrived; the two-second idle then lets the count-up
        // finish, so the final values are the ones read.
        waitFor(() -> text(achievements, R.id.look_achievement_score).length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the count-up
        assertEquals("9 / 10", text(achievements, R.id.look_achievement_score)); // the hearts on l-1
        assertEquals("2 / 10", text(achievements, R.id.advice_achievement_score)); // the likes of a-1 and a-2
        click(achievements.findViewById(R.id.look_achievement_to_pic));
        anna.opened(BadgeFragment.class);
        // Pressing back leaves the badge page and returns to the achievements screen, which is
        // waited for again before its other link is clicked.
        anna.tab.get().onBackPressed();
        click(anna.opened(AchievementFragment.class).getView().findViewById(R.id.advice_achievement_to_style));
        anna.opened(StylistLevelFragment.class);
    }
}
