/*
 * Checks a look's detail screen as dan uses it, against sample data extended with a deletable look
 * of dan's and a second page of advice on l-1. Before each test dan signs in and the test waits
 * for a non-empty timeline. openLook() finds a look's row and taps its image, then waits for the
 * detail and its first page to load. In the advice list, position 0 is the user row and position 1
 * is the look, with advice starting at 2, which advice() and adviceCount() account for. row()
 * scrolls and idles before reading a holder, and dialog() finds a shown dialog fragment by its
 * class's simple name.
 */
package cn.velvivik.velvivik.look;

import static cn.velvivik.velvivik.SignedIn.clickShown;
import static cn.velvivik.velvivik.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SampleData;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.home.TabActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A look's detail, opened from dan's timeline (l-6 and l-4 his own, l-5, l-2, l-1), as dan uses it. */
@RunWith(RobolectricTestRunner.class)
public class LookDetailTest {

    /**
     * Rebuilt for each test by signInAndOpenHome(), which one test also calls again mid-test to
     * get a fresh tab.
     */
    private TabActivity tab;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        // The sample data with five more pieces of advice on anna's l-1, so that it has two pages,
        // and a look of dan's to delete.
        SampleData.serve(data -> {
            JsonObject look = new JsonObject();
            look.addProperty("lookId", "l-6");
            look.addProperty("userId", "u-dan");
            look.addProperty("title", "To be deleted");
            // The added look carries only an id, an owner and a title.
            data.getAsJsonArray("looks").add(look);
            JsonArray advice = data.getAsJsonArray("advice");
            for (int i = 0; i < 5; i++) {
                JsonObject one = new JsonObject();
                // Gives the ids b-0 to b-4, all advice from ben on l-1.
                one.addProperty("adviceId", "b-" + i);
                one.addProperty("lookId", "l-1");
                one.addProperty("adviserId", "u-ben");
                one.addProperty("text", "Idea number " + i);
                advice.add(one);
            }
        });
    }

    @Before
    public void signInAndOpenHome() {
        tab = new SignedIn("u-dan", "dan123").tab.get();
        waitFor(() -> list(R.id.timeline_looks) != null && !timeline().isEmpty());
    }

    private RecyclerView list(int id) {
        return tab.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private List<TimelineItem> timeline() {
        // Unchecked because the adapter's item type is not known to the RecyclerView.
        return ((BaseRecyclerViewAdapter<TimelineItem, ?>) list(R.id.timeline_looks).getAdapter()).getItems();
    }

    private View row(int listId, int position) {
        RecyclerView list = list(listId);
        // Scrolling and then idling binds the row, because findViewHolderForAdapterPosition gives
        // null for a position that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Fragment screen() {
        return tab.getSupportFragmentManager().findFragmentById(R.id.fragments_container);
    }

    private int position(String lookId) {
        int position = 0;
        // A linear scan of the timeline; a look id that is not there runs past the end and throws.
        while (!timeline().get(position).getObject().getLookId().equals(lookId)) {
            position++;
        }
        return position;
    }

    /** Opens the look from the timeline and waits for it and its first page of advice. */
    private void openLook(String lookId) {
        int at = position(lookId);
        // The image is clicked only once it is shown, since the click goes through clickShown.
        waitFor(() -> row(R.id.timeline_looks, at).findViewById(R.id.timeline_item_image).isShown());
        clickShown(row(R.id.timeline_looks, at).findViewById(R.id.timeline_item_image));
        assertEquals("LookDetailFragment", screen().getClass().getSimpleName());
        // The progress bar hiding means the look and its first page of advice have arrived.
        waitFor(() -> !tab.findViewById(R.id.frl_progress_bar).isShown());
    }

    /** The advice at this index (the user and look rows come first). */
    private View advice(int index) {
        // Index 0 is adapter position 2.
        return row(R.id.advice_list, 2 + index);
    }

    private int adviceCount() {
        return list(R.id.advice_list).getAdapter().getItemCount() - 2;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Uses the first occurrence of the word and the first clickable span over its first character,
     * then runs the work the click posted.
     */
    private void clickSpan(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText adviceInput() {
        return tab.findViewById(R.id.advice_form_input);
    }

    private DialogFragment dialog(String type) {
        // Idling first lets pending fragment transactions commit, so a dialog that has just been
        // shown or dismissed is seen correctly.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(type) && fragment.isAdded()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void theDetailShowsTheLookAndPagesItsAdvice() {
        openLook("l-1"); // anna's, with six pieces of advice
        // l-1 has six pieces of advice but the first page shows five, while the count on the look
        // row gives all six.
        assertEquals(5, adviceCount());
        assertEquals("Linen and sand for the weekend #summer #linen", text(row(R.id.advice_list, 1), R.id.look_title));
        assertEquals("6", text(row(R.id.advice_list, 1), R.id.tv_advice_count));
        // Scrolling to the last advice on the page makes the list load the next one.
        advice(4);
        waitFor(() -> ((BaseRecyclerViewAdapter<?, ?>) list(R.id.advice_list).getAdapter()).getItems().size() == 6); // the page, not the loading row
        assertTrue(text(advice(5), R.id.advice_content).startsWith("chloe Love the texture"));
    }

    @Test
    public void theHeartOfTheDetailRatesTheLook() {
        openLook("l-5"); // anna's, not rated yet
        clickShown(row(R.id.advice_list, 1).findViewById(R.id.heart));
        ViewGroup hearts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lnl_heart_container);
        // The third heart in the popup, index 2, rates the look +3.
        hearts.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View look = row(R.id.advice_list, 1);
        assertTrue(look.findViewById(R.id.heart).isShown());
        assertEquals("+3", text(look, R.id.tv_rating));
        assertEquals("3", text(look, R.id.tv_heart_count));

        // Back on the timeline, the row already shows the new rating without a reload.
        tab.getSupportFragmentManager().popBackStackImmediate();
        assertEquals("+3", text(row(R.id.timeline_looks, position("l-5")), R.id.tv_rating));

        signInAndOpenHome(); // the stars as the server stored them
        assertEquals("+3", text(row(R.id.timeline_looks, position("l-5")), R.id.tv_rating));
    }

    @Test
    public void adviceWithAMentionIsPostedAndReplyNamesTheAdviser() {
        openLook("l-2"); // ben's, with anna's advice
        int before = adviceCount();
        clickShown(tab.findViewById(R.id.advice_form_cta)); // nothing written: nothing is sent
        assertFalse(tab.findViewById(R.id.advice_form_loading).isShown());

        adviceInput().setText("@an");
        // "@an" matches exactly one followed user.
        waitFor(() -> list(R.id.lv_autocomplete_mentioned_users).getAdapter().getItemCount() == 1);
        clickShown(row(R.id.lv_autocomplete_mentioned_users, 0)); // anna, whom dan follows
        assertEquals("@anna ", adviceInput().getText().toString());
        adviceInput().append("try a belt");
        clickShown(tab.findViewById(R.id.advice_form_cta));
        waitFor(() -> adviceCount() == before + 1);
        // The new advice appears at the top, shown with its author's name in front.
        assertEquals("dan @anna try a belt", text(advice(0), R.id.advice_content));
        assertEquals(String.valueOf(before + 1), text(row(R.id.advice_list, 1), R.id.tv_advice_count));

        // The new advice pushed anna's down to index before, the last in the list.
        clickShown(advice(before).findViewById(R.id.tv_reply)); // anna's
        assertEquals("@anna ", adviceInput().getText().toString());
    }

    @Test
    public void theThumbLikesAnAdvice() {
        openLook("l-2");
        // ben's like puts the count at 1, so dan's makes it "2".
        int anna = adviceCount() - 1; // liked by ben
        clickShown(advice(anna).findViewById(R.id.like_advice));
        waitFor(() -> text(advice(anna), R.id.like_count).equals("2"));
    }

    @Test
    public void adviceIsCopiedAsShownAndReported() {
        openLook("l-4"); // dan's, with anna's advice
        adviceInput().setText("Belt + loafers = 100% sharper");
        clickShown(tab.findViewById(R.id.advice_form_cta));
        // l-4 had one piece of advice, so posting makes two.
        waitFor(() -> adviceCount() == 2);
        assertEquals("dan Belt + loafers = 100% sharper", text(advice(0), R.id.advice_content));

        clickShown(advice(0).findViewById(R.id.iv_options));
        clickShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) tab.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the advice as shown, author name included.
        assertEquals("dan Belt + loafers = 100% sharper", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        clickShown(advice(1).findViewById(R.id.iv_options)); // anna's
        clickShown(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_report));
        // Submitting closes the dialog once the report is sent.
        clickShown(dialog("ReportAdviceDialogFragment").getDialog().findViewById(R.id.tv_submit));
        waitFor(() -> dialog("ReportAdviceDialogFragment") == null);
    }

    @Test
    public void theOwnerDeletesTheLookAfterConfirming() {
        openLook("l-6");
        shadowOf(tab).clickMenuItem(R.id.menu_item_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves the detail open.
        clickShown(confirm.getButton(DialogInterface.BUTTON_NEGATIVE)); // cancelled: the look stays
        assertEquals("LookDetailFragment", screen().getClass().getSimpleName());

        shadowOf(tab).clickMenuItem(R.id.menu_item_delete);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        clickShown(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // After the deletion the app returns to the home screen, whose timeline no longer holds
        // l-6.
        waitFor(() -> screen().getClass().getSimpleName().equals("HomeFragment"));
        assertTrue(timeline().stream().noneMatch(item -> item.getObject().getLookId().equals("l-6")));
    }

    @Test
    public void aLookIsReportedUnlessCancelled() {
        openLook("l-5");
        shadowOf(tab).clickMenuItem(R.id.menu_item_report);
        clickShown(dialog("ReportLookDialogFragment").getDialog().findViewById(R.id.tv_cancel));
        // Cancelling removes the dialog fragment, so dialog() finds none.
        assertEquals(null, dialog("ReportLookDialogFragment"));

        shadowOf(tab).clickMenuItem(R.id.menu_item_report);
        Dialog report = dialog("ReportLookDialogFragment").getDialog();
        // A reason is ticked before submitting.
        clickShown(report.findViewById(R.id.cb_abusive_or_harmful));
        clickShown(report.findViewById(R.id.tv_submit));
        waitFor(() -> dialog("ReportLookDialogFragment") == null);
    }

    @Test
    public void aHashtagInTheTitleListsItsLooks() {
        openLook("l-1");
        // The hashtag in the title is a clickable span, which opens the list of looks for that
        // tag.
        clickSpan(row(R.id.advice_list, 1).findViewById(R.id.look_title), "#summer");
        assertEquals("AllLooksFragment", screen().getClass().getSimpleName());
        assertEquals("#summer", ((TextView) tab.findViewById(R.id.toolbar_title)).getText().toString());
        waitFor(() -> list(R.id.all_look_list).getAdapter().getItemCount() == 2); // l-5 and l-1
    }
}
