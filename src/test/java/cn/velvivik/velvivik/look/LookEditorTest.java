/*
 * Drives posting a look end to end under Robolectric, signed in as dan against a backend started
 * once for the class. Each test opens the editor by selecting the add tab and building
 * AddLookActivity from the intent the tabs started. It then gives the editor the result of a
 * camera activity that picked a gallery picture. The helpers read the editor's suggestion lists
 * and the guidelines dialog, post, resume the paused tabs and run the upload service by hand,
 * because Robolectric only records a started service. timeline() reads the adapter's items, so a
 * test can wait on data rather than on views.
 */
package cn.velvivik.velvivik.look;

import static cn.velvivik.velvivik.SignedIn.clickShown;
import static cn.velvivik.velvivik.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivik.velvivik.BaseRecyclerViewAdapter;
import cn.velvivik.velvivik.PickPicture;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.look.creation.LookPendingService;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;
import java.util.List;

import ly.img.android.ui.activities.CameraPreviewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Posting a look from the add tab as dan: the camera, the editor and the pending upload. */
@RunWith(RobolectricTestRunner.class)
public class LookEditorTest {

    /**
     * Kept so the tabs can be paused while the editor is in front and resumed after posting, as
     * Android would do.
     */
    private ActivityController<TabActivity> tabController;
    private TabActivity tab;
    private AddLookActivity addLook;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        // One backend serves every test in the class; each test signs in afresh against it.
        BackendServer.forTheApp();
    }

    @Before
    public void signInAndOpenHome() {
        tabController = new SignedIn("u-dan", "dan123").tab;
        tab = tabController.get();
        // Waiting here lets aPendingLookIsShownUntilCancelled read the first look's id straight
        // away.
        waitFor(() -> !timeline().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private List<TimelineItem> timeline() {
        RecyclerView list = tab.findViewById(R.id.timeline_looks);
        // Gives an empty list while the timeline view is not yet inflated, so waitFor can poll
        // before the view exists instead of failing on null.
        return list == null ? List.of() : ((BaseRecyclerViewAdapter<TimelineItem, ?>) list.getAdapter()).getItems();
    }

    /** Taps the add tab, picks a picture in the camera and waits for the editor to take it. */
    private void openTheEditorOnAPicture() throws IOException {
        ((TabLayout) tab.findViewById(R.id.main_tab)).getTabAt(2).select();
        // Selecting the add tab starts AddLookActivity rather than showing a fragment. Robolectric
        // only records that start, so the intent is taken here and the activity is built by hand.
        Intent started = shadowOf(tab).getNextStartedActivity();
        // Paused as it would be under the editor; post() resumes it.
        tabController.pause();
        addLook = Robolectric.buildActivity(AddLookActivity.class, started).setup().get();

        // Once set up, AddLookActivity has already started the camera.
        Intent cameraIntent = shadowOf(addLook).getNextStartedActivity();
        Activity camera = Robolectric.buildActivity(CameraPreviewActivity.class, cameraIntent).setup().get();
        PickPicture.fromTheGallery(camera);
        // A finishing camera shows it has set the result that is handed back on the next line.
        assertTrue(camera.isFinishing());
        shadowOf(addLook).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The null check is needed because the post button may not be in the layout until the
        // editor has taken the picture.
        waitFor(() -> addLook.findViewById(R.id.btn_post_look) != null && addLook.findViewById(R.id.btn_post_look).isEnabled());
    }

    private EditText title() {
        return addLook.findViewById(R.id.look_title_editor);
    }

    private View firstRow(int listId) {
        RecyclerView list = addLook.findViewById(listId);
        // Idling after the items arrive lets the RecyclerView lay out; without it,
        // findViewHolderForAdapterPosition(0) can still be null.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private DialogFragment guidelines() {
        // Idling runs any pending fragment transaction, so a dialog that has just been shown is in
        // the list. The method gives null when no DialogFragment is added.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : addLook.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** Posts the look, agreeing to the content guidelines, and comes back to the tabs. */
    private void post() {
        // This first tap only brings up the guidelines dialog; the post waits for tv_ok.
        clickShown(addLook.findViewById(R.id.btn_post_look));
        clickShown(guidelines().getDialog().findViewById(R.id.tv_ok));
        assertTrue(addLook.isFinishing());
        // Resuming the tabs and idling lets the timeline show the pending look on top.
        tabController.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the upload service that the app started, as Android would. */
    private void runTheUpload() {
        // The app may start other services first, so their intents are taken off the queue and
        // dropped until the LookPendingService one comes.
        Intent upload;
        do {
            upload = shadowOf(tab.getApplication()).getNextStartedService();
        } while (!upload.getComponent().getClassName().equals(LookPendingService.class.getName()));
        // Runs onCreate, onHandleIntent and onDestroy in turn on the test thread, so the upload is
        // done when this returns.
        Robolectric.buildIntentService(LookPendingService.class, upload).create().handleIntent().destroy();
    }

    private View timelineRow(int position) {
        RecyclerView list = tab.findViewById(R.id.timeline_looks);
        // Scrolling first binds the row, and idling lays it out; otherwise the holder at that
        // position can be null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aNewLookTakesASuggestedMentionAndHashtagAndComesOnTop() throws IOException {
        openTheEditorOnAPicture();
        // The partial "@b" is what brings up the mention suggestions, with ben first.
        title().setText("Autumn walk @b");
        View ben = firstRow(R.id.lv_autocomplete_mentioned_users);
        assertTrue(title().isShown());
        // While suggestions are listed, the title stays shown and the editor's action view is
        // hidden.
        assertFalse(addLook.findViewById(R.id.look_editor_action).isShown());
        assertEquals("ben", ((TextView) ben.findViewById(R.id.follow_username)).getText().toString());
        clickShown(ben);
        // Picking ben replaces "@b" with "@ben" and a trailing space.
        assertEquals("Autumn walk @ben ", title().getText().toString());

        title().append("#au");
        // Puts the cursor after the appended "#au" before the hashtag list is read.
        title().setSelection(title().length());
        View autumn = firstRow(R.id.hashtag_recycler);
        assertEquals("autumn", ((TextView) autumn.findViewById(R.id.tag)).getText().toString());
        clickShown(autumn);
        assertEquals("Autumn walk @ben #autumn ", title().getText().toString());

        clickShown(addLook.findViewById(R.id.btn_post_look));
        clickShown(guidelines().getDialog().findViewById(R.id.tv_cancel)); // not agreed: nothing is posted
        assertFalse(addLook.isFinishing());
        post();
        // Before the upload runs, the top row is the pending look with its cancel control.
        assertTrue(timelineRow(0).findViewById(R.id.look_pending_cancel).isShown());

        runTheUpload();
        // The title that comes back has no trailing space, unlike the editor text.
        waitFor(() -> timeline().get(0).getObject().getTitle().equals("Autumn walk @ben #autumn"));
        assertEquals("Autumn walk @ben #autumn",
                ((TextView) timelineRow(0).findViewById(R.id.look_title)).getText().toString());
    }

    @Test
    public void aPendingLookIsShownUntilCancelled() throws IOException {
        // The newest look before posting, to check later that the cancelled one never takes its
        // place.
        String first = timeline().get(0).getObject().getLookId();
        openTheEditorOnAPicture();
        title().setText("Not this one");
        post();
        clickShown(timelineRow(0).findViewById(R.id.look_pending_cancel));
        // After cancelling, the top row is an ordinary look row again, with a title view.
        assertFalse(timelineRow(0).findViewById(R.id.look_title) == null);

        // The upload service still runs, as Android would run it, after the cancel.
        runTheUpload();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, timeline().get(0).getObject().getLookId());
    }
}
