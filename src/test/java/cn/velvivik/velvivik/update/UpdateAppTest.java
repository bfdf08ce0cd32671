/*
 * Runs the in-app update flow from offer to installer. The class's backend serves sample data that
 * includes an appUpdate entry, and the server returns it at /android/update.json. Before signing
 * in, the test binds FileDownloader's service in-process and gives the installed package and the
 * downloaded archive the same signature. Signing in opens the tabs, which show the offer as an
 * AlertDialog. Accepting it starts the download; the test then advances the main looper clock
 * until the activity finishes. Finally it checks the install intent: an ACTION_VIEW for an APK
 * with a content URI from the app's FileProvider.
 */
package cn.velvivik.velvivik.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import cn.velvivik.velvivik.SampleData;
import cn.velvivik.velvivik.SignedIn;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.stub.backend.BackendServer;

import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppTest {

    private static BackendServer server;

    @BeforeClass
    public static void startTheBackend() throws IOException {
        // The sample data offering build 1600 (the app is 1538), its APK served by the stand-in.
        server = SampleData.serve(data -> data.add("appUpdate", new JsonParser().parse(
                "{\"versionCode\": 1600, \"forceUpdate\": false, \"apkUrl\": \"velvivik-1600.apk\"}")));
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    /** FileProvider keeps its roots (this test's folders) in a static cache: the next tests have their own. */
    @After
    public void forgetTheFileProvidersRoots() throws ReflectiveOperationException {
        // The field is private and static, so it is made accessible and read with a null receiver.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aNewerBuildIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device binds FileDownloader's service for the app, once the manifest declares it.
        ComponentName downloader = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        // Throws NameNotFoundException when the manifest does not declare the service, which fails
        // the test at this point.
        app.getPackageManager().getServiceInfo(downloader, 0);
        // The service is created in this process so that its binder can be returned to the app's
        // bindService calls on the next line.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(downloader, service.onBind(new Intent()));
        // The stand-in serves a placeholder for the APK; the device reads it as the app signed alike.
        Signature signature = new Signature("0102");
        // Sets the signatures of the installed package as the package manager reports them.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{signature};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{signature};
        // Archive info is registered for the path the download lands on: the external cache dir
        // plus the apkUrl file name. It uses the same Signature object as the installed package,
        // so the two signatures compare equal.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(
                new File(app.getExternalCacheDir(), "velvivik-1600.apk").getAbsolutePath(), archive);

        TabActivity tab = new SignedIn("u-dan", "dan123").tab.get();

        // Signing in as u-dan opens the tabs, and the update offer shows as an AlertDialog.
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // FileDownloader posts its progress to the main thread with a short delay: let time pass.
        assertTrue(Wait.until(() -> {
            // Each poll moves the main looper clock on by 50 ms, so delayed progress posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return tab.isFinishing();
        }));
        // The install intent is read only after the activity is finishing.
        Intent install = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's FileProvider authority, so its path ends in the
        // downloaded file's name.
        assertEquals("cn.velvivik.velvivik.provider", install.getData().getAuthority());
        assertEquals("velvivik-1600.apk", install.getData().getLastPathSegment());
    }
}
