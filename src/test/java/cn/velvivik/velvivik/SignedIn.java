package cn.velvivik.velvivik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.login.user.UserLoginActivity;
import cn.velvivik.velvivik.profile.ProfileFragment;

import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A user signed in on the user-id login screen and the tabs that the app then opens, with the
 * screen shown in them, the rows of a list and clicks as a user makes them.
 */
public final class SignedIn {

    public final ActivityController<TabActivity> tab;

    public SignedIn(String userId, String password) {
        signIn(userId, password);
        tab = Robolectric.buildActivity(TabActivity.class).setup();
        waitFor(() -> shown() != null);
    }

    /** Signs in on the user-id login screen and waits for it to start the next screen. */
    public static void signIn(String userId, String password) {
        startGlideAfresh();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_id_input)).setText(userId);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.user_login_button).performClick();
        waitFor(() -> shadowOf(login).getNextStartedActivity() != null);
    }

    /**
     * Starts the app's image loader afresh, as a new process would. Robolectric keeps Glide's static
     * instance from the test before but drops the main-thread messages that end its loads, so a
     * load left running then stays in Glide's jobs and a later load of the same picture waits on it
     * forever.
     */
    private static void startGlideAfresh() {
        try {
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits up to 15 s: the machine may be busy. */
    public static void waitFor(BooleanSupplier done) {
        assertTrue(Wait.until(done) || Wait.until(done) || Wait.until(done));
    }

    public Fragment shown() {
        return tab.get().getSupportFragmentManager().findFragmentById(R.id.fragments_container);
    }

    /** Waits for the screen to be shown and hands it back. */
    public <T extends Fragment> T opened(Class<T> screen) {
        waitFor(() -> screen.isInstance(shown()));
        return screen.cast(shown());
    }

    /** Waits for a user's profile to be shown and loaded. */
    public void profileOpened(String username) {
        View profile = opened(ProfileFragment.class).getView();
        waitFor(() -> ((TextView) profile.findViewById(R.id.profile_username)).getText().toString().equals(username));
    }

    /** Taps a tab of the bottom bar (0 home, 1 rankings, 3 discover, 4 me). */
    public void tapTab(int position) {
        TabLayout bar = tab.get().findViewById(R.id.main_tab);
        click((View) bar.getTabAt(position).getCustomView().getParent());
    }

    public static void click(View view) {
        letButterKnifeClickAgain(); // it takes one click per frame
        view.performClick();
        letButterKnifeClickAgain();
    }

    /** Clicks a view once it is shown, as a user waits for it (a picture, an answer from the server). */
    public static void clickShown(View view) {
        waitFor(view::isShown);
        click(view);
    }

    /** ButterKnife turns clicks back on in a post; left unrun, later clicks and tests could not click. */
    public static void letButterKnifeClickAgain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at a position of a list, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
