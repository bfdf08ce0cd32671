/*
 * Tests the profile screens while signed in as "u-dan", against a backend whose sample data gains
 * 12 looks by "u-chloe" placed before the others. Before each test dan signs in and the fifth tab
 * opens his own profile. After each test the backend restarts on the same port from the same data
 * file, so follows, usernames and other changes never reach the next test. shown, text and view
 * idle the main looper and read the fragment in the container. home scrolls the timeline so a
 * row's holder exists, and openAnna uses the first timeline row to open anna's profile.
 */
package cn.velvivik.velvivik.profile;

import static cn.velvivik.velvivik.SignedIn.clickShown;
import static cn.velvivik.velvivik.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.PickPicture;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SampleData;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.following.FollowingFragment;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.stub.backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Profiles as dan (who follows anna and ben, and has no account status) sees them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The edited data file, reused for every restart.
     */
    private static Path data;
    private static BackendServer server;
    private SignedIn dan;
    private TabActivity tab;

    /** The sample data with 12 older looks of chloe's (whom dan does not follow): 13 in all. */
    @BeforeClass
    public static void startTheBackend() throws IOException {
        data = SampleData.edited(sample -> {
            JsonArray looks = new JsonArray();
            // Look ids c-0 to c-11, each by chloe, with a plain color value.
            for (int i = 0; i < 12; i++) {
                JsonObject look = new JsonObject();
                look.addProperty("lookId", "c-" + i);
                look.addProperty("userId", "u-chloe");
                look.addProperty("color", "#000000");
                looks.add(look);
            }
            // The sample's own looks come after chloe's, so the new ones lead the array.
            looks.addAll(sample.getAsJsonArray("looks"));
            sample.add("looks", looks);
        });
        server = SampleData.serve(data);
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    /** Signs dan in and taps the Me tab. */
    @Before
    public void signInAndOpenMe() {
        dan = new SignedIn("u-dan", "dan123");
        tab = dan.tab.get();
        waitFor(() -> tab.findViewById(R.id.timeline_looks) != null);
        ((TabLayout) tab.findViewById(R.id.main_tab)).getTabAt(4).select();
        waitForProfileOf("dan");
    }

    /** Lets ButterKnife turn clicks back on (in a post), and gives the next test fresh data on the same address. */
    @After
    public void letButterKnifeClickAgainAndRestartTheBackend() throws IOException {
        SignedIn.letButterKnifeClickAgain();
        // The restart keeps the port, so the address the app already uses stays valid.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        server = BackendServer.start(port, data);
    }

    private Fragment shown() {
        // Idles first so pending fragment transactions are committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return tab.getSupportFragmentManager().findFragmentById(R.id.fragments_container);
    }

    private String text(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    private View view(int id) {
        return shown().getView().findViewById(id);
    }

    private void waitForProfileOf(String username) {
        // The username check tells apart two profiles that use the same fragment type, e.g. dan's
        // still showing while anna's loads.
        waitFor(() -> shown() instanceof ProfileFragment && shown().getView() != null
                && username.equals(text(R.id.profile_username)));
    }

    private View home(int position) {
        // Waits until the adapter holds more than position items, so the position below exists.
        waitFor(() -> tab.findViewById(R.id.timeline_looks) != null && ((BaseRecyclerViewAdapter<?, ?>)
                ((RecyclerView) tab.findViewById(R.id.timeline_looks)).getAdapter()).getItems().size() > position);
        RecyclerView list = tab.findViewById(R.id.timeline_looks);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling and idling lay the row out; otherwise the holder would be null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void openAnna() {
        ((TabLayout) tab.findViewById(R.id.main_tab)).getTabAt(0).select();
        clickShown(home(0).findViewById(R.id.user_info_header)); // anna's l-5
        waitForProfileOf("anna");
    }

    private List<String> usernames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.follow_username);
            // Rows without a username view add "" so the list keeps one entry per child.
            names.add(name == null ? "" : name.getText().toString());
        }
        return names;
    }

    @Test
    public void meShowsOnesOwnProfileAndTheTimelineAnAuthorsOrAMentionedUsers() {
        // dan has no followers and follows anna and ben.
        assertEquals("0", text(R.id.tv_followers_count));
        assertEquals("2", text(R.id.tv_followings_count));
        assertEquals(tab.getString(R.string.looks_count, 1), text(R.id.tv_looks_count));
        waitFor(() -> ((RecyclerView) view(R.id.profile_look_list)).getChildCount() == 1);

        openAnna();
        assertEquals("3", text(R.id.tv_followers_count));
        assertEquals(tab.getString(R.string.looks_count, 2), text(R.id.tv_looks_count));
        // dan follows anna, so her profile shows the unfollow button.
        assertTrue(view(R.id.btn_unfollow).isShown());
        waitFor(() -> ((RecyclerView) view(R.id.profile_look_list)).getChildCount() == 2);

        // Goes back to the timeline.
        tab.getSupportFragmentManager().popBackStackImmediate();
        TextView title = home(2).findViewById(R.id.look_title); // ben's l-2 mentions @anna
        Spanned spanned = (Spanned) title.getText();
        // Takes the span at the first character of "@anna"; index 0 is the first ClickableSpan
        // there, and onClick with the title acts as the tap.
        int at = spanned.toString().indexOf("@anna");
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(title);
        waitForProfileOf("anna");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels
    public void aPickedPhotoReplacesOnesProfilePhoto() throws IOException {
        ImageView photo = (ImageView) view(R.id.profile_photo);
        clickShown(photo);
        PickPicture.into(tab);
        // Passes once the upload loader is hidden and the photo view shows the picked picture.
        waitFor(() -> !view(R.id.profile_photo_loader).isShown() && PickPicture.isShownIn(photo));
    }

    @Test
    public void unfollowingAndFollowingAgainFlipsTheButtonAndTheCount() {
        openAnna();
        clickShown(view(R.id.btn_unfollow));
        // The button flips at once, but the count is checked by reopening the profile, so it comes
        // from the server.
        waitFor(() -> view(R.id.btn_follow).isShown());
        tab.getSupportFragmentManager().popBackStackImmediate();
        openAnna();
        // anna's followers drop from 3 to 2 when dan unfollows.
        assertEquals("2", text(R.id.tv_followers_count));

        clickShown(view(R.id.btn_follow));
        waitFor(() -> view(R.id.btn_unfollow).isShown());
        tab.getSupportFragmentManager().popBackStackImmediate();
        openAnna();
        assertEquals("3", text(R.id.tv_followers_count));
    }

    @Test
    public void theCountsOpenTheFollowingAndFollowersLists() {
        clickShown(view(R.id.lnl_following));
        waitFor(() -> shown() instanceof FollowingFragment // the latest first
                && usernames((RecyclerView) view(R.id.following_list)).equals(List.of("ben", "anna")));
        tab.getSupportFragmentManager().popBackStackImmediate();

        openAnna();
        clickShown(view(R.id.lnl_followers));
        waitFor(() -> shown() instanceof FollowingFragment
                && usernames((RecyclerView) view(R.id.following_list)).equals(List.of("dan", "chloe", "ben")));
    }

    @Test
    public void aFollowersListWithNoOneOnItSaysSoRatherThanShowingAnError() {
        clickShown(view(R.id.lnl_followers)); // dan has no followers
        waitFor(() -> shown() instanceof FollowingFragment && view(R.id.no_data_view).isShown());
        // The empty state shows the no-followers text instead of an error.
        assertEquals(tab.getString(R.string.follower_empty), text(R.id.no_data_text));
    }

    @Test
    public void pullingTheFollowingListDownReloadsItFromTheStart() {
        clickShown(view(R.id.lnl_following));
        waitFor(() -> shown() instanceof FollowingFragment
                && usernames((RecyclerView) view(R.id.following_list)).equals(List.of("ben", "anna")));
        RecyclerView list = (RecyclerView) view(R.id.following_list);
        // Row 0 is ben's; unfollowing him changes the list the reload will return.
        clickShown(list.getChildAt(0).findViewById(R.id.btn_unfollow)); // ben
        waitFor(() -> list.getChildAt(0).findViewById(R.id.btn_follow).isShown());

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) view(R.id.following_swipe_to_refresh);
        swipe.setRefreshing(true); // as the pull does: the spinner, then the listener
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // After the reload the unfollowed ben is gone and only anna remains.
        assertEquals(List.of("anna"), usernames((RecyclerView) view(R.id.following_list)));
        assertTrue(list.isShown());
    }

    @Test
    public void applyForAStatusWritesAMail() {
        clickShown(view(R.id.btn_apply));
        Intent chooser = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // "message/rfc822" asks for mail apps only.
        assertEquals("message/rfc822", mail.getType());
        assertEquals(tab.getString(R.string.apply_user_status_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aReportOnAUserIsFiledAndItsDialogCloses() {
        openAnna();
        // clickMenuItem returns whether the menu handled the item.
        assertTrue(shadowOf(tab).clickMenuItem(R.id.menu_item_report));
        DialogFragment report = dialog();
        clickShown(report.getView().findViewById(R.id.cb_abusive_or_harmful));
        clickShown(report.getView().findViewById(R.id.tv_submit));
        // The dialog closes once the report has been filed.
        waitFor(() -> dialog() == null);
    }

    private DialogFragment dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first DialogFragment in the activity's manager, or null once it has closed,
        // which the waits rely on.
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void editingTheUsernameChecksItAndSavesIt() {
        clickShown(view(R.id.profile_username));
        View edit = dialog().getView();
        // The username field is the first child of the edt_username container.
        EditText input = (EditText) ((ViewGroup) edit.findViewById(R.id.edt_username)).getChildAt(0);
        TextView message = edit.findViewById(R.id.tv_username_availability);
        input.setText("da");
        // "da" is too short, and the message appears without waiting for the server.
        assertEquals(tab.getString(R.string.walkthrough_size_error), message.getText().toString());
        input.setText("ben");
        // Whether "ben" is taken comes from the server, so this waits for the message.
        waitFor(() -> tab.getString(R.string.walkthrough_username_taken).contentEquals(message.getText()));
        input.setText("danny");
        waitFor(() -> tab.getString(R.string.walkthrough_username_available).contentEquals(message.getText()));

        clickShown(edit.findViewById(R.id.tv_ok));
        // OK closes the dialog, and the profile shows the saved name.
        waitFor(() -> dialog() == null && "danny".equals(text(R.id.profile_username)));
    }

    @Test
    public void anEditUsernameDialogTheSystemRebuildsClosesRatherThanServeTheScreenItReplaced() {
        clickShown(view(R.id.profile_username));
        // recreate rebuilds the activity as after a configuration change; the restored dialog must
        // not come back.
        tab = dan.tab.recreate().get();
        assertNull(dialog());
    }

    @Test
    public void theLooksCountOpensAllOfAUsersLooks() {
        openAnna();
        clickShown(view(R.id.profile_user_look_count_container));
        waitFor(() -> shown() instanceof AllLooksFragment
                && ((RecyclerView) view(R.id.all_look_list)).getChildCount() == 2);
    }

    @Test
    public void theMenuRowsOpenTheirScreens() {
        // opened[i] is the screen that rows[i] must open; the arrays are matched by index.
        String[] opened = {"AchievementFragment", "ChallengeFragment", "OneToOneSessionFragment", "CreditOverviewFragment"};
        int[] rows = {R.id.profile_menu_achievements, R.id.profile_menu_challenges, R.id.profile_menu_sessions, R.id.profile_menu_credit};
        for (int i = 0; i < rows.length; i++) {
            clickShown(view(rows[i]));
            String name = opened[i];
            waitFor(() -> name.equals(shown().getClass().getSimpleName()));
            // Goes back to the profile before the next row.
            tab.getSupportFragmentManager().popBackStackImmediate();
        }
        assertTrue(shadowOf(tab).clickMenuItem(R.id.menu_item_settings));
        // Settings is checked at once, without a wait.
        assertEquals("SettingsFragment", shown().getClass().getSimpleName());
    }

    @Test
    public void theProfileGridLoadsTheLooksPageByPage() {
        openAnna();
        clickShown(view(R.id.lnl_followers));
        waitFor(() -> shown() instanceof FollowingFragment && ((RecyclerView) view(R.id.following_list)).getChildCount() == 3);
        // Child 1 is chloe, since the followers list shows dan, chloe and ben in that order.
        clickShown(((RecyclerView) view(R.id.following_list)).getChildAt(1).findViewById(R.id.follow_username));
        waitForProfileOf("chloe");
        assertEquals(tab.getString(R.string.looks_count, 13), text(R.id.tv_looks_count));
        // Pages hold 10 looks; the grid lies whole in the scrolling profile, so the next page follows at once.
        waitFor(() -> ((RecyclerView) view(R.id.profile_look_list)).getAdapter().getItemCount() == 13);
    }
}
