package cn.velvivik.velvivik.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.SampleData;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.credit.redeem.RedeemCreditActivity;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.wxapi.WXEntryActivity;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The credits screens, reached from the Credits row of one's own profile (the Me tab). */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

    private static BackendServer server;
    private ActivityController<TabActivity> tabs;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        // The sample data with ben's and chloe's WeChat accounts linked already (chloe, who has
        // no credits there, gets 400); anna's is not.
        server = SampleData.serve(data -> {
            // Indexes 1 and 2 of the users array are taken to be ben and chloe, so reordering the
            // sample data changes who is linked.
            data.getAsJsonArray("users").get(1).getAsJsonObject().addProperty("wechatOpenId", "wx-ben");
            data.getAsJsonArray("users").get(2).getAsJsonObject().addProperty("wechatOpenId", "wx-chloe");
            data.getAsJsonArray("users").get(2).getAsJsonObject().addProperty("credits", 400);
        });
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    /** Signs in, opens the Me tab, waits for the balance there, taps the Credits row and waits for it again. */
    private void openCredits(String userId, String password, String balance) {
        SignedIn user = new SignedIn(userId, password);
        tabs = user.tab;
        user.tapTab(4);
        assertTrue(Wait.until(() -> shown(balance) != null)); // the profile, loaded
        tap(shown("Credits"));
        assertTrue(Wait.until(() -> shown("Top up") != null && shown(balance) != null));
    }

    private TextView shown(String text) {
        // Searches the tab activity's whole window and returns null when no shown TextView has
        // exactly this text.
        return find(tabs.get().getWindow().getDecorView(), text);
    }

    /** The first shown view that is wanted, depth first. */
    static View find(View view, Predicate<View> wanted) {
        // A hidden view ends the search of its whole subtree, since its children cannot be shown
        // either. A shown view that matches is returned before its children are checked, so an
        // outer match wins over an inner one.
        if (!view.isShown() || wanted.test(view)) {
            return view.isShown() ? view : null;
        }
        // The loop runs only for a ViewGroup; children are tried in index order, and the first hit
        // is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static TextView find(View root, String text) {
        // The whole text must match exactly, so "600 credits" does not match "1600 credits".
        return (TextView) find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** Taps the row that holds the text, as a finger on the text does. */
    static void tap(TextView text) {
        View view = text;
        // Climbs from the text to the nearest ancestor with a click listener, because the listener
        // may sit on the row rather than on its label; the text view itself is clicked if it has
        // one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static Intent nextStarted() {
        // Takes and removes the next intent the application recorded, so each call moves past one
        // start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theBalanceShowsOnTheProfileAndTheCreditsScreen() {
        openCredits("u-dan", "dan123", "50 credits");
        assertEquals(tabs.get().getString(R.string.credits_toolbar_title),
                ((TextView) tabs.get().findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void theTopUpListShowsTheServersItemsWithTheThirdAsBestSeller() {
        openCredits("u-dan", "dan123", "50 credits");
        tap(shown("Top up"));
        assertTrue(Wait.until(() -> shown("Best seller") != null));
        assertNotNull(shown("600 credits"));
        assertNotNull(shown("¥6.0"));
        assertNotNull(shown("3000 credits"));
        assertNotNull(shown("¥68.0"));
    }

    @Test
    public void aTopUpPaidWithWeChatPayIsRefusedAsUnpaid() {
        openCredits("u-dan", "dan123", "50 credits");
        tap(shown("Top up"));
        assertTrue(Wait.until(() -> shown("600 credits") != null));
        tap(shown("600 credits"));
        assertTrue(Wait.until(() -> shown("Pay with WeChat") != null));
        assertNotNull(shown("¥6.0"));

        tap(shown("Pay with WeChat"));
        // Waits for any toast to appear, then checks that it is the payment-failed message.
        assertTrue(Wait.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(tabs.get().getString(R.string.creditsPayment_weChatPayFail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemingTakesTheAmountOffTheBalanceButNotAnEmptyOne() {
        openCredits("u-ben", "ben123", "300 credits"); // WeChat linked: Redeem opens at once
        tap(shown("Redeem"));
        Intent redeem = nextStarted();
        assertEquals(RedeemCreditActivity.class.getName(), redeem.getComponent().getClassName());
        RedeemCreditActivity screen = Robolectric.buildActivity(RedeemCreditActivity.class, redeem).setup().get();
        View root = screen.getWindow().getDecorView();
        // 300 credits show as ¥1.5 and chloe's 400 as ¥2.0, so 200 credits make one yuan; the wait
        // also shows that the screen has loaded.
        assertTrue(Wait.until(() -> find(root, "¥1.5") != null));

        // Tapping Redeem with the field empty shows a dialog and sends no request; the dialog is
        // dismissed so that the next tap reaches the screen.
        tap(find(root, "Redeem"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.redeem_emptyInput), message.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) find(root, v -> v instanceof EditText)).setText("1");
        tap(find(root, "Redeem"));
        assertTrue(Wait.until(() -> find(root, "Redeem again") != null));
        // 300 credits less 200 for the 1 entered leaves the 100 credits shown.
        assertTrue(Wait.until(() -> find(root, "100 credits") != null));
    }

    @Test
    public void aRedeemThatFailsLeavesTheScreenForInput() {
        openCredits("u-chloe", "chloe123", "400 credits"); // WeChat linked: Redeem opens at once
        tap(shown("Redeem"));
        RedeemCreditActivity screen = Robolectric.buildActivity(RedeemCreditActivity.class, nextStarted()).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Wait.until(() -> find(root, "¥2.0") != null));
        server.endSessions("u-chloe"); // as signing out on another device: the request gets 401

        ((EditText) find(root, v -> v instanceof EditText)).setText("1");
        tap(find(root, "Redeem"));

        // Wait.until gives up after 5 s, so this asserts that the success text does not show in
        // that time; the Redeem button stays for another try.
        assertFalse(Wait.until(() -> find(root, "Redeem again") != null));
        assertNotNull(find(root, "Redeem"));
    }

    @Test
    public void linkingWeChatBeforeRedeemingOpensTheRedeemScreen() {
        openCredits("u-anna", "anna123", "1200 credits");
        tap(shown("Redeem"));

        // WeChat (the stand-in) answers the auth request at the app's WXEntryActivity, which hands
        // the code back to the tabs; the credits screen links the account and opens Redeem.
        Intent answer = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building the activity runs onCreate, which hands the intent to the WeChat API. Because
        // the credits screen set the redemption flag before its auth request, the answer goes to
        // TabActivity.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        Intent withCode = nextStarted();
        assertEquals(TabActivity.class.getName(), withCode.getComponent().getClassName());
        // Delivers the code as the tab activity's new intent; the credit overview reads it there,
        // links the account and then starts Redeem, which the next line waits for.
        tabs.newIntent(withCode);
        // peek leaves the intent in place, so the next line can take it and check it.
        assertTrue(Wait.until(() -> shadowOf(tabs.get()).peekNextStartedActivity() != null));
        assertEquals(RedeemCreditActivity.class.getName(),
                shadowOf(tabs.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
