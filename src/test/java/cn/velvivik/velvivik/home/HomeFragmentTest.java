/*
 * Tests the home timeline of u-dan end to end under Robolectric. The sample data gets 20 extra
 * looks of u-ben, so the timeline holds 24 looks: a first page of 20 and a second page of 4.
 * Helpers bring a position on screen and wait for its row, fake a pull-to-refresh gesture, click a
 * span in a title, and check which fragment fills the container before popping back. Tests cover
 * paging, rating through the heart popup, liking the best advice, sharing a picture, and the
 * screens an item opens.
 */
package cn.velvivik.velvivik.home;

import static cn.velvivik.velvivik.SignedIn.click;
import static cn.velvivik.velvivik.SignedIn.clickShown;
import static cn.velvivik.velvivik.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SampleData;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.data.model.TimelineItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home timeline in TabActivity as dan (who follows anna and ben) sees it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private TabActivity tab;
    private HomeFragment home;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        // The sample data with 20 older looks of ben's, so that dan's timeline runs to 24 looks.
        SampleData.serve(data -> {
            // The generated looks x-0 to x-19 go before the sample looks in the array; the
            // timeline still shows them after the sample ones, with x-0 last at position 23.
            JsonArray looks = new JsonArray();
            for (int i = 0; i < 20; i++) {
                JsonObject look = new JsonObject();
                look.addProperty("lookId", "x-" + i);
                look.addProperty("userId", "u-ben");
                look.addProperty("color", "#9e9e9e");
                looks.add(look);
            }
            looks.addAll(data.getAsJsonArray("looks"));
            data.add("looks", looks);
        });
    }

    @Before
    public void signInAndOpenHome() throws InterruptedException {
        tab = new SignedIn("u-dan", "dan123").tab.get();
        // The first page has 20 items; waiting for that count makes sure the list exists and has
        // loaded before the fragment is looked up.
        waitFor(() -> items().size() == 20);
        home = (HomeFragment) tab.getSupportFragmentManager().findFragmentById(R.id.fragments_container);
    }

    private List<TimelineItem> items() {
        RecyclerView list = tab.findViewById(R.id.timeline_looks);
        // Gives an empty list until the timeline view exists, so waitFor can poll before the
        // fragment is laid out.
        return list == null ? List.of() : ((TimelineAdapter) list.getAdapter()).getItems();
    }

    private View item(int position) {
        home.timelineRecyclerView.scrollToPosition(position);
        // After a scroll or refresh the row can be missing or hidden for a while, so it is polled
        // instead of read once.
        waitFor(() -> row(position) != null && row(position).isShown()); // the list may be loading again
        return row(position);
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = home.timelineRecyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String text(int position, int id) {
        return ((TextView) item(position).findViewById(id)).getText().toString();
    }

    /** Scrolls to the top, pulls the list down well past the header's height and lets go, then waits for a new first page. */
    private void pullToRefresh() throws InterruptedException {
        // Kept to be compared by identity: the wait ends when the first item is a different
        // object, even if it shows the same look.
        TimelineItem first = items().get(0);
        item(0); // at the top of the list
        View layout = tab.findViewById(R.id.timeline_swipe_to_refresh);
        long t = SystemClock.uptimeMillis();
        // Down at y 10, moves to 60 and 700, then up at 700, all at x 100 and 20 ms apart from the
        // same down time.
        int[] ys = {10, 60, 700, 700};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
        waitFor(() -> items().size() > 0 && items().get(0) != first);
    }

    @Test
    public void theTimelinePagesOnScrollAndPullToRefreshStartsOver() throws InterruptedException {
        // The sample looks come first with the newest on top: l-5 at position 0 and l-1 at
        // position 3.
        assertEquals("l-5", items().get(0).getObject().getLookId());
        assertEquals("l-1", items().get(3).getObject().getLookId());

        // Bringing the last item of the first page on screen makes the list ask for the next page,
        // giving 24 items.
        home.timelineRecyclerView.scrollToPosition(19);
        waitFor(() -> items().size() == 24);
        assertEquals("x-0", items().get(23).getObject().getLookId());

        pullToRefresh();
        // Refreshing starts over from the first page, so there are 20 items again rather than 24
        // plus 20.
        assertEquals(20, items().size());
    }

    @Test
    public void aHeartInThePopupRatesTheLookAndTheTotalsFollow() throws InterruptedException {
        clickShown(item(0).findViewById(R.id.heart)); // anna's l-5, not rated yet
        ViewGroup hearts = home.ratingBar.getContentView().findViewById(R.id.lnl_heart_container);
        // Child 3 is the fourth heart, so four stars; l-5 had no rating, so "+4" and a total of 4
        // show before the server answers.
        hearts.getChildAt(3).performClick();
        assertEquals("+4", text(0, R.id.tv_rating));
        assertEquals("4", text(0, R.id.tv_heart_count));

        pullToRefresh(); // the server's totals
        assertEquals(4, items().get(0).getObject().getRating().getStars());
        assertEquals("4", text(0, R.id.tv_heart_count));
    }

    @Test
    public void reTappingHomeAfterAHeartKeepsTheRating() throws InterruptedException {
        // Child 2 below is the third heart, three stars; added to the four already on l-2, this
        // gives the total 7 checked at the end.
        clickShown(item(2).findViewById(R.id.heart)); // ben's l-2, rated 4 by anna, not by dan
        ViewGroup hearts = home.ratingBar.getContentView().findViewById(R.id.lnl_heart_container);
        hearts.getChildAt(2).performClick();
        pullToRefresh(); // the server has dan's 3
        assertEquals(3, items().get(2).getObject().getRating().getStars());

        // Taps the parent of the Home tab's custom view to select Home again; the rating must
        // survive this and another refresh.
        click((View) ((TabLayout) tab.findViewById(R.id.main_tab)).getTabAt(0).getCustomView().getParent()); // Home again
        pullToRefresh();
        assertEquals("+3", text(2, R.id.tv_rating));
        assertEquals("7", text(2, R.id.tv_heart_count));
    }

    @Test
    public void theThumbLikesTheBestAdviceOnce() throws InterruptedException {
        // The item object is kept because the like changes it in place, so the wait can watch it
        // directly; two likes become three.
        TimelineItem l1 = items().get(3); // chloe's advice on anna's l-1, liked by anna and ben
        clickShown(item(3).findViewById(R.id.iv_thumb));
        waitFor(() -> l1.getBestAdvice().isLiked());
        assertEquals("3", text(3, R.id.tv_liked_number));
        // A second tap must neither unlike nor count twice: after a refresh the count is still 3
        // and the advice is still liked.
        clickShown(item(3).findViewById(R.id.iv_thumb));

        pullToRefresh();
        assertEquals(3, items().get(3).getBestAdvice().getLikeCount());
        assertTrue(items().get(3).getBestAdvice().isLiked());
    }

    @Test
    public void sharingWritesTheWatermarkedPictureAndOpensTheChooser() throws InterruptedException {
        clickShown(item(0).findViewById(R.id.btn_share));
        // A one-element array lets the lambda keep the intent; getNextStartedActivity also removes
        // it from the started list, so it is read only once.
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(tab).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared as a content URI of the app's provider authority, while the file
        // tmp.jpg under the external Pictures directory must decode to a real bitmap.
        assertEquals("cn.velvivik.velvivik.provider", picture.getAuthority());
        File file = new File(tab.getExternalFilesDir("Pictures"), "tmp.jpg");
        assertTrue(BitmapFactory.decodeFile(file.getPath()).getWidth() > 0);
    }

    @Test
    public void anItemOpensItsLookAdviceAuthorHashtagAndMention() {
        clickShown(item(0).findViewById(R.id.timeline_item_image));
        assertOpened("LookDetailFragment");
        clickShown(item(3).findViewById(R.id.tv_read_advice));
        assertOpened("LookDetailFragment");
        clickShown(item(0).findViewById(R.id.user_info_header));
        assertOpened("ProfileFragment");
        // ben's l-2: "First try at layering, thoughts @anna? #autumn"
        TextView title = item(2).findViewById(R.id.look_title);
        // Both the hashtag and the mention are spans in the same title text.
        clickSpan(title, "#autumn");
        assertOpened("AllLooksFragment");
        clickSpan(title, "@anna");
        assertOpened("ProfileFragment");
    }

    /**
     * Takes the first ClickableSpan that covers the first character of the word's first occurrence
     * and calls onClick directly instead of touching; it fails with an exception if the word or
     * the span is missing.
     */
    private void clickSpan(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
    }

    /**
     * Idles the looper so pending fragment transactions commit, checks the shown fragment by
     * simple class name, then pops back and checks that home's view is back, so the same test can
     * click the next item.
     */
    private void assertOpened(String fragment) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fragment, tab.getSupportFragmentManager().findFragmentById(R.id.fragments_container)
                .getClass().getSimpleName());
        tab.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(null, home.getView());
    }
}
