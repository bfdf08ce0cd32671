/*
 * Drives WalkthroughActivity for new users. The class backend gets five extra users that have only
 * a userId and a password. Each test signs in a different one of them. The server is static and
 * keeps its state across tests, so a username saved by one test would otherwise affect another.
 * signInAndOpenTheWalkthrough must run first: it starts TabActivity, asserts that TabActivity
 * launches the walkthrough, and keeps the built walkthrough in the walkthrough field. The tests
 * cover the username checks, picking a profile photo, the follow-suggestion countdown, and the
 * tutorial overlay that skipping leads to.
 */
package cn.velvivik.velvivik.walkthrough;

import static cn.velvivik.velvivik.SignedIn.clickShown;
import static cn.velvivik.velvivik.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivik.velvivik.PickPicture;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SampleData;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.profile.ProfileFragment;
import cn.velvivik.stub.backend.BackendServer;

import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The walkthrough as new users see it: each test signs in one who has no username yet. */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughTest {

    private static BackendServer server;
    /**
     * Set by signInAndOpenTheWalkthrough; message() and type() read it, so they work only after
     * that call.
     */
    private WalkthroughActivity walkthrough;

    /** The sample data with five new users (one a test) who have no username yet. */
    @BeforeClass
    public static void startTheBackend() throws IOException {
        server = SampleData.serve(data -> {
            // Each of these names is used by exactly one test: eve, ivy, fay, gus and hal.
            for (String name : new String[] {"eve", "fay", "gus", "hal", "ivy"}) {
                JsonObject user = new JsonObject();
                user.addProperty("userId", "u-" + name);
                user.addProperty("password", name + "123");
                // The entries carry no username, which is what makes TabActivity send these users
                // to the walkthrough.
                data.getAsJsonArray("users").add(user);
            }
        });
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    /** Signs the new user in, and opens what the launcher opens for a user without a username. */
    private void signInAndOpenTheWalkthrough(String name) {
        // The password follows the name + "123" pattern used when the users were added.
        SignedIn.signIn("u-" + name, name + "123");
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The walkthrough is started by TabActivity, not opened by hand, so this assertion checks
        // the redirect itself.
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(WalkthroughActivity.class.getName(), next.getComponent().getClassName());
        // Building from the recorded intent passes along whatever TabActivity put into it.
        walkthrough = Robolectric.buildActivity(WalkthroughActivity.class, next).setup().get();
    }

    @After
    public void letButterKnifeClickAgain() {
        // Runs after every test, including failed ones.
        SignedIn.letButterKnifeClickAgain();
    }

    private TextView message() {
        return walkthrough.findViewById(R.id.walkthrough_message_username);
    }

    private void type(String username) {
        ((EditText) walkthrough.findViewById(R.id.walkthrough_username)).setText(username);
        // Each call waits until the check message is visible before the caller reads its text.
        waitFor(() -> message().getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFreeUsernameIsCheckedAndSaved() {
        signInAndOpenTheWalkthrough("eve");
        // Two characters is below the minimum of three, so the size error shows.
        type("ab");
        assertEquals(walkthrough.getString(R.string.walkthrough_size_error), message().getText().toString());
        type("Anna");
        assertEquals(walkthrough.getString(R.string.walkthrough_username_taken), message().getText().toString());
        type("eve");
        assertEquals(walkthrough.getString(R.string.walkthrough_username_available), message().getText().toString());

        // Only after the name is reported available does Next lead on to the follow suggestions.
        walkthrough.findViewById(R.id.walkthrough_next).performClick();
        waitFor(() -> walkthrough.findViewById(R.id.walkthrough_people_to_follow) != null);
    }

    @Test
    public void usernamesHave3To25LettersDigitsDotsDashesOrUnderscores() {
        signInAndOpenTheWalkthrough("ivy");
        // i-v-y, dot, d-a-s-h, dash, u-n-d-e-r, underscore, s-c-o-r-e, underscore, 2-3-4-5 comes
        // to 25 characters, the longest accepted; the next name adds one digit to reach 26.
        type("ivy.dash-under_score_2345"); // 25
        assertEquals(walkthrough.getString(R.string.walkthrough_username_available), message().getText().toString());
        type("ivy.dash-under_score_23456");
        assertEquals(walkthrough.getString(R.string.walkthrough_size_error), message().getText().toString());
        // A space is outside letters, digits, dots, dashes and underscores, so the unsupported
        // message shows.
        type("ivy blue");
        assertEquals(walkthrough.getString(R.string.walkthrough_username_unsupported), message().getText().toString());

        // Next with a rejected name leaves the message as it was and keeps Next on screen, so the
        // flow does not advance.
        walkthrough.findViewById(R.id.walkthrough_next).performClick();
        assertEquals(walkthrough.getString(R.string.walkthrough_username_unsupported), message().getText().toString());
        assertTrue(walkthrough.findViewById(R.id.walkthrough_next).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels
    public void aPickedPhotoBecomesTheProfilePhoto() throws IOException {
        signInAndOpenTheWalkthrough("fay");
        ImageView picture = walkthrough.findViewById(R.id.walkthrough_pic);
        picture.performClick();
        PickPicture.into(walkthrough);
        // Passes once the loading indicator is GONE and PickPicture finds the picked image shown
        // in the view.
        waitFor(() -> walkthrough.findViewById(R.id.walkthrough_pic_loading).getVisibility() == View.GONE
                && PickPicture.isShownIn(picture));
    }

    @Test
    public void followingSuggestedUsersCountsDownAndSkipOpensTheTutorial() {
        signInAndOpenTheWalkthrough("gus");
        type("gus");
        walkthrough.findViewById(R.id.walkthrough_next).performClick();
        waitFor(() -> walkthrough.findViewById(R.id.walkthrough_people_to_follow) != null
                && walkthrough.findViewById(R.id.walkthrough_people_to_follow).isShown());
        RecyclerView people = walkthrough.findViewById(R.id.walkthrough_people_to_follow);
        TextView title = walkthrough.findViewById(R.id.walkthrough_follow_title);
        // The title starts at a count of 5. Following the first row brings it to 4, following the
        // second row to 3, and unfollowing that same second row back to 4.
        assertEquals(walkthrough.getString(R.string.walkthrough_start_following, 5), title.getText().toString());

        clickShown(people.getChildAt(0).findViewById(R.id.btn_follow));
        waitFor(() -> title.getText().toString().equals(walkthrough.getString(R.string.walkthrough_start_following, 4)));
        clickShown(people.getChildAt(1).findViewById(R.id.btn_follow));
        waitFor(() -> title.getText().toString().equals(walkthrough.getString(R.string.walkthrough_start_following, 3)));
        clickShown(people.getChildAt(1).findViewById(R.id.btn_unfollow));
        waitFor(() -> title.getText().toString().equals(walkthrough.getString(R.string.walkthrough_start_following, 4)));

        // Skipping finishes the walkthrough and starts TabActivity with SHOW_TUTORIAL set to true.
        clickShown(walkthrough.findViewById(R.id.btn_skip_following));
        Intent tabs = shadowOf(walkthrough).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), tabs.getComponent().getClassName());
        assertTrue(tabs.getBooleanExtra("SHOW_TUTORIAL", false));
        assertTrue(walkthrough.isFinishing());
    }

    @Test
    public void theTutorialOverlaysEndOnTheMeTab() {
        signInAndOpenTheWalkthrough("hal");
        type("hal");
        walkthrough.findViewById(R.id.walkthrough_next).performClick();
        waitFor(() -> walkthrough.findViewById(R.id.btn_skip_following) != null);
        clickShown(walkthrough.findViewById(R.id.btn_skip_following));
        // Building the tabs from that recorded intent carries SHOW_TUTORIAL over, which is why the
        // overlay is shown.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, shadowOf(walkthrough).getNextStartedActivity())
                .setup().get();

        ViewGroup overlay = tab.findViewById(R.id.tutorial_overlay_container);
        assertTrue(overlay.isShown());
        clickShown(overlay.findViewById(R.id.walkthrough_next));
        // Tapping the overlay's Me tab ends the tutorial, and the overlay is hidden as GONE.
        clickShown(overlay.findViewById(R.id.tab_me));
        assertEquals(View.GONE, overlay.getVisibility());
        // The main looper is idled before the fragment is looked up in the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.getSupportFragmentManager().findFragmentById(R.id.fragments_container) instanceof ProfileFragment);
        // The profile shows "hal", the username saved earlier in this test.
        waitFor(() -> "hal".contentEquals(((TextView) tab.findViewById(R.id.profile_username)).getText()));
    }
}
