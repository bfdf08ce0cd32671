// Stand-in for the Android device that hosts the app: Robolectric plays the device. It does the
// host's part and no more: it creates the Application from the manifest, starts and resumes the
// launcher activity, starts each activity the app asks for, then prints the texts the screen shows
// and writes a PNG of it. The backend stand-in (stubs/backend) runs on this machine and the app is
// pointed at it through the velvivik.api.url and velvivik.update.url settings.
// Run by the README's start command; -Dstart.png names the picture (target/screen.png by default)
// and -Dstart.data the backend's data file (its sample data by default); -Dstart.user and
// -Dstart.password sign that user in on the app's user-id login screen before the launcher starts.
package cn.velvivik.stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velvivik.stub.backend.BackendServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppHost {

    @BeforeClass
    public static void startTheBackend() throws IOException {
        BackendServer.forTheApp();
    }

    @Test
    public void run() throws Exception {
        if (System.getProperty("start.user") != null) {
            signIn(System.getProperty("start.user"), System.getProperty("start.password", ""));
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);

        Activity screen = start(launcher);
        // Follow the activities that the app starts, as a device would.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                System.out.println("[host] the app asked for " + next);
                continue;
            }
            screen = start(next);
        }
        show(screen);
    }

    /** Types the user id and password into the app's user-id login screen and taps its button. */
    private static void signIn(String user, String password) throws ClassNotFoundException {
        Activity login = start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "cn.velvivik.velvivik.login.user.UserLoginActivity"));
        Resources res = login.getResources();
        ((TextView) login.findViewById(res.getIdentifier("user_id_input", "id", login.getPackageName()))).setText(user);
        ((TextView) login.findViewById(res.getIdentifier("password_input", "id", login.getPackageName()))).setText(password);
        login.findViewById(res.getIdentifier("user_login_button", "id", login.getPackageName())).performClick();
        idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the launcher is started below
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("[host] starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100); // background work (network) hands its results back to the main thread
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("[host] screen: " + activity.getClass().getName());
        printTexts(root);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String path = System.getProperty("start.png", "target/screen.png");
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] picture of the screen: " + path);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
