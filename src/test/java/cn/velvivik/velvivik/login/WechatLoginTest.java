/*
 * Follows a WeChat sign-in through three activities. The login button's request is answered with
 * an intent to WXEntryActivity. That activity finishes at once and starts LoginActivity with the
 * code in a WECHAT_CODE extra. A second LoginActivity, built from that intent, signs in and opens
 * the tabs. Each step reads the next intent from the application's started-activity queue.
 */
package cn.velvivik.velvivik.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.wxapi.WXEntryActivity;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {

    private static BackendServer server;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        server = BackendServer.forTheApp();
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    private static Intent nextStarted() {
        // Takes the next intent off the application's queue, or returns null if none is waiting;
        // it does not wait for one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theCodeWeChatAnswersWithSignsInAndOpensTheTabs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login_wechat_container).performClick();

        // WeChat (the stand-in) answers the auth request at the app's WXEntryActivity, which hands
        // the code to the login screen.
        Intent answer = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // The entry activity does nothing on screen; it finishes as soon as it has forwarded the
        // code.
        assertTrue(entry.isFinishing());
        Intent withCode = nextStarted();
        assertEquals(LoginActivity.class.getName(), withCode.getComponent().getClassName());
        assertFalse(withCode.getStringExtra("WECHAT_CODE").isEmpty());

        // A second LoginActivity is built from the intent carrying the code; it signs in without
        // any further clicks.
        LoginActivity signingIn = Robolectric.buildActivity(LoginActivity.class, withCode).setup().get();
        assertTrue(Wait.until(signingIn::isFinishing));
        Intent tabs = nextStarted();
        assertEquals(TabActivity.class.getName(), tabs.getComponent().getClassName());
        assertTrue(signingIn.credentialRepository.isLoggedIn());
        // A WeChat account seen for the first time is a new user, who picks a username next.
        assertFalse(signingIn.credentialRepository.hasUsername());
    }
}
