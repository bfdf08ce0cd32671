/*
 * Checks three timeline rules apart from any screen: when RateLook sends a rating, how Look
 * adjusts its total when the viewer's rating changes, and when EndlessRecyclerViewScrollListener
 * asks for another page. The last test builds a bare RecyclerView with fixed-height rows and lays
 * it out by hand. It then calls the listener's scroll callback directly and records the item count
 * passed to each onLoadMore.
 */
package cn.velvivik.velvivik.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.Rating;
import cn.velvivik.velvivik.home.domain.usecase.RateLook;
import cn.velvivik.velvivik.util.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimelineRulesTest {

    /**
     * stars is the viewer's stored rating as text, or null for none; the look id and rater are
     * fixed.
     */
    private static Look look(String stars, int total) {
        Look look = new Look();
        look.setLookId("l-1");
        look.setTotalRating(total);
        if (stars != null) {
            look.setRating(new Rating("u-dan", "l-1", stars));
        }
        return look;
    }

    @Test
    public void aRatingIsSentOnlyWhenItChangesTheStoredOne() {
        // Null collaborators are enough because only shouldSendRatingRequest is called.
        RateLook rateLook = new RateLook(null, new SchedulerProvider(), null);

        // Cases: no rating and 3 stars sends; no rating and 0 does not; stored 3 and 3 again does
        // not; stored 3 and 0 sends, clearing the rating.
        assertTrue(rateLook.shouldSendRatingRequest(new RateLook.RequestValues("u-dan", look(null, 0), 3)));
        assertFalse(rateLook.shouldSendRatingRequest(new RateLook.RequestValues("u-dan", look(null, 0), 0)));
        assertFalse(rateLook.shouldSendRatingRequest(new RateLook.RequestValues("u-dan", look("3", 3), 3)));
        assertTrue(rateLook.shouldSendRatingRequest(new RateLook.RequestValues("u-dan", look("3", 3), 0)));
    }

    @Test
    public void aNewRatingReplacesTheOldStarsInTheTotal() {
        Look look = look("3", 10);

        // Old stars come out of the total and new ones go in: 10 − 3 + 5 = 12, then 12 − 5 + 0 =
        // 7.
        look.setRatingWithTotalRating(new Rating("u-dan", "l-1", "5"));
        assertEquals(12, look.getTotalRating());
        look.setRatingWithTotalRating(new Rating("u-dan", "l-1", "0"));
        assertEquals(7, look.getTotalRating());
    }

    @Test
    public void theListAsksForOnePageAtATimeAndStartsOverAfterAReset() {
        List<Integer> loads = new ArrayList<>();
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layoutManager = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(layoutManager);
        // A one-element array so the adapter and the runnable read a count the test can change
        // between scrolls.
        int[] count = {21};
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Rows are 10 px tall in a list 50 px tall, so five rows fit and the last position
                // is on screen after scrolling to it.
                row.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count[0];
            }
        });
        EndlessRecyclerViewScrollListener listener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loads.add(totalItemsCount);
            }
        };
        // Notifies, scrolls to the last position, then measures and lays out at 100 by 50 so the
        // layout manager knows which positions are visible before the scroll callbacks run.
        Runnable scrollToEnd = () -> {
            list.getAdapter().notifyDataSetChanged();
            list.scrollToPosition(count[0] - 1);
            list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 100, 50);
            listener.onScrolled(list, 0, 10);
            // A second scroll with the same item count must not ask again.
            listener.onScrolled(list, 0, 10);
        };

        scrollToEnd.run();
        assertEquals(List.of(21), loads); // once, until the page arrives
        // Growing to 25 stands for the requested page having arrived, which allows the next
        // request.
        count[0] = 25;
        scrollToEnd.run();
        assertEquals(List.of(21, 25), loads);

        listener.resetState(); // pulled to refresh: the first page comes again
        // After the reset, 21 is reported again even though it is less than the 25 seen before.
        count[0] = 21;
        scrollToEnd.run();
        assertEquals(List.of(21, 25, 21), loads);
    }
}
