/*
 * Checks where the app starts and what the login screen shows. A TabActivity built on a new
 * install starts LoginActivity, and the test reads that from the application's queue of started
 * activities. The login screen's intro pager loops, with one dot per page, and its terms and
 * privacy buttons start VIEW intents for the link strings.
 */
package cn.velvivik.velvivik.login;

import static cn.velvivik.velvivik.SignedIn.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.stub.backend.BackendServer;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startTheBackend() throws IOException {
        // Started once before any activity is built, so the app has a backend to reach.
        BackendServer.forTheApp();
    }

    @Test
    public void aNewInstallStartsAtTheLoginScreen() {
        // setup() runs the activity through create, start and resume, and it is during this that
        // the login screen is started.
        Robolectric.buildActivity(TabActivity.class).setup();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void slidesLoopWithADotEachAndLinksOpenTermsAndPrivacy() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager_introduction);
        LinearLayout dots = activity.findViewById(R.id.viewPagerCountDots);

        // The pager opens on item 1, not item 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(7, dots.getChildCount());
        pager.setCurrentItem(0);
        // Moving to item 0 makes the pager move on to item 5, which is the loop wrapping round;
        // this assertion pins that index.
        assertEquals(5, pager.getCurrentItem());

        activity.findViewById(R.id.btn_terms_of_service).performClick();
        // getNextStartedActivity takes the intent off the queue, so the privacy check below reads
        // the next one started.
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(activity.getString(R.string.terms_of_service_link), terms.getDataString());

        click(activity.findViewById(R.id.btn_privacy_policy));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.privacy_policy_link), privacy.getDataString());
    }
}
