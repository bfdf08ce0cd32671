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
import android.widget.EditText;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.Wait;
import cn.velvivik.velvivik.home.TabActivity;
import cn.velvivik.velvivik.login.user.UserLoginActivity;
import cn.velvivik.stub.backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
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
        JsonObject data = new JsonParser().parse(Files.readString(
                Path.of("stubs/backend/cn/velvivik/stub/backend/sample-data.json"))).getAsJsonObject();
        data.add("appUpdate", new JsonParser().parse(
                "{\"versionCode\": 1600, \"forceUpdate\": false, \"apkUrl\": \"velvivik-1600.apk\"}"));
        Path file = Files.createTempFile("update", ".json");
        Files.writeString(file, data.toString());
        System.setProperty("start.data", file.toString());
        server = BackendServer.forTheApp();
        System.clearProperty("start.data");
    }

    @AfterClass
    public static void stopTheBackend() {
        server.stop();
    }

    /** FileProvider keeps its roots (this test's folders) in a static cache: the next tests have their own. */
    @After
    public void forgetTheFileProvidersRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aNewerBuildIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device binds FileDownloader's service for the app, once the manifest declares it.
        ComponentName downloader = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        app.getPackageManager().getServiceInfo(downloader, 0);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(downloader, service.onBind(new Intent()));
        // The stand-in serves a placeholder for the APK; the device reads it as the app signed alike.
        Signature signature = new Signature("0102");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{signature};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{signature};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(
                new File(app.getExternalCacheDir(), "velvivik-1600.apk").getAbsolutePath(), archive);

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_id_input)).setText("u-dan");
        ((EditText) login.findViewById(R.id.password_input)).setText("dan123");
        login.findViewById(R.id.user_login_button).performClick();
        assertTrue(Wait.until(() -> shadowOf(login).getNextStartedActivity() != null));
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();

        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // FileDownloader posts its progress to the main thread with a short delay: let time pass.
        assertTrue(Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return tab.isFinishing();
        }));
        Intent install = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("cn.velvivik.velvivik.provider", install.getData().getAuthority());
        assertEquals("velvivik-1600.apk", install.getData().getLastPathSegment());
    }
}
