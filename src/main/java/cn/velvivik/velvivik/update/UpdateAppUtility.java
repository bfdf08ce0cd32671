/*
 * Checks for a newer app release, offers it in a dialog, downloads the APK with FileDownloader and
 * hands it to the package installer. Control runs from checkAppHasUpdate through the use case's
 * onNext to compareAppVersion. From there it goes to showUpdateExists, and the positive button
 * calls showUpdateDownload. After that, downloadListener drives the progress dialog and, on
 * completion, the signature check and the install intent. Both dialogs and downloadId are shared
 * fields: the listener and onStop read and clear the same references. The host should call onStop
 * when it stops, so the download is paused and no dialog outlives the screen.
 */
package cn.velvivik.velvivik.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.data.model.AppHasUpdate;
import cn.velvivik.velvivik.update.domain.usecase.GetAppHasUpdate;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import rx.Subscriber;

import timber.log.Timber;

public class UpdateAppUtility {

    private static final String APPLICATION_VND_ANDROID_PACKAGE_ARCHIVE = "application/vnd.android.package-archive";
    private static final String PROVIDER = "%s.provider";
    /**
     * Resolves to "cn.velvivik.velvivik.provider". FileProvider.getUriForFile throws unless a
     * FileProvider is registered under exactly this authority.
     */
    private static final String FILE_PROVIDER = String.format(PROVIDER, "cn.velvivik.velvivik");
    /**
     * Cache directory and version 42 give "<cache>/velvivik-42.apk".
     */
    private static final String APK_FILENAME = "%s/velvivik-%d.apk";

    private ProgressDialog downloadDialog;
    private AlertDialog updateExistsDialog;

    /**
     * Held weakly so this helper does not keep the Activity alive. Every use re-reads it and skips
     * the work when it has been collected.
     */
    private final WeakReference<Context> weakContext;

    private final GetAppHasUpdate getAppHasUpdate;
    private final int versionCode;

    /**
     * Id returned by FileDownloader.start. Zero means no download has been started, which onStop
     * uses to decide whether to pause.
     */
    private int downloadId;

    public UpdateAppUtility(final Context context,
                            final GetAppHasUpdate getAppHasUpdate,
                            final int versionCode) {

        this.weakContext = new WeakReference<>(context);
        this.getAppHasUpdate = getAppHasUpdate;
        this.versionCode = versionCode;
    }

    /**
     * Accepts the archive only if it parses, carries signatures, has this app's package name and
     * has exactly the installed app's signature set. Comparing HashSets ignores order and
     * duplicates. An unreadable file, a foreign package or a missing installed package all yield
     * false.
     */
    private static boolean isSignedLikeInstalledApp(final Context context, final File apkFile) {

        final PackageManager packageManager = context.getPackageManager();
        final PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(
                apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);

        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }

        try {
            final PackageInfo installedInfo = packageManager.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);

            return installedInfo.signatures != null
                    && new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void compareAppVersion(final AppHasUpdate appHasUpdate) {

        // Only a strictly newer remote version with a non-empty URL triggers the prompt. For
        // example, with 41 installed, remote 42 shows the dialog, while remote 41 or a null URL
        // does nothing.
        if (appHasUpdate.getVersionCode() > versionCode &&
                appHasUpdate.getApkUrl() != null &&
                !appHasUpdate.getApkUrl().isEmpty()) {

            // A forced update is shown with cancelable false, so back or an outside tap cannot
            // dismiss it.
            showUpdateExists(
                    !appHasUpdate.isForceUpdate(),
                    appHasUpdate.getVersionCode(),
                    appHasUpdate.getApkUrl()
            );
        }
    }

    private void showUpdateDownload(final int newVersion, final String apkUrl) {

        // Closes the prompt first so only one update dialog is on screen. Nulling it keeps onStop
        // from dismissing it again.
        if (updateExistsDialog != null) {
            updateExistsDialog.dismiss();
            updateExistsDialog = null;
        }

        final Context context = weakContext.get();

        if (context != null) {

            downloadDialog = new ProgressDialog(context);
            downloadDialog.setTitle(R.string.app_download_title);
            downloadDialog.setIndeterminate(false);
            downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The user cannot dismiss the dialog; only onStop, a rejected APK or a download error closes it here.
            downloadDialog.setCancelable(false);
            downloadDialog.show();

            // Locale.ENGLISH keeps the version digits in the file name ASCII whatever the device
            // locale. The returned id is kept so onStop can pause this task.
            downloadId = FileDownloader.getImpl()
                    .create(apkUrl)
                    .setPath(String.format(Locale.ENGLISH, APK_FILENAME, context.getExternalCacheDir(), newVersion))
                    .setListener(downloadListener)
                    .start();
        }
    }

    private void showUpdateExists(final boolean cancelable, final int newVersion, final String apkUrl) {

        final Context context = weakContext.get();

        if (context != null) {

            // Stored so that showUpdateDownload and onStop can dismiss it later.
            updateExistsDialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.app_update_title)
                    .setMessage(R.string.app_update_message)
                    .setCancelable(cancelable)
                    .setPositiveButton(
                            R.string.app_update_download, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {

                                    showUpdateDownload(newVersion, apkUrl);
                                }
                            }
                    )
                    .show();
        }
    }

    /**
     * Public entry point. Errors are only logged, and nothing is shown unless compareAppVersion
     * finds a newer version.
     */
    public void checkAppHasUpdate() {

        getAppHasUpdate.execute(
                new GetAppHasUpdate.RequestValues(),
                new Subscriber<GetAppHasUpdate.ResponseValues>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(final GetAppHasUpdate.ResponseValues responseValues) {
                        compareAppVersion(responseValues.getAppHasUpdate());
                    }
                }
        );
    }

    /**
     * Pauses rather than cancels the download. It drops both dialogs so later progress callbacks
     * find null and stop touching them.
     */
    public void onStop() {
        if (downloadId != 0)
            FileDownloader.getImpl().pause(downloadId);

        if (updateExistsDialog != null) {
            updateExistsDialog.dismiss();
            updateExistsDialog = null;
        }

        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
    }

    /**
     * A single listener instance serves every download started here, and it reads the shared
     * dialog fields.
     */
    private final FileDownloadLargeFileListener downloadListener = new FileDownloadLargeFileListener() {
        @Override
        protected void pending(final BaseDownloadTask task, final long soFarBytes, final long totalBytes) {
        }

        @Override
        protected void progress(final BaseDownloadTask task, final long soFarBytes, final long totalBytes) {

            if (downloadDialog != null && downloadDialog.isShowing()) {
                // ProgressDialog takes ints, so byte counts are scaled to thousands. For example,
                // 52,430,000 of 104,860,000 bytes becomes 52,430 of 104,860. The max is reset on
                // every callback.
                downloadDialog.setMax((int) (totalBytes / 1000));
                downloadDialog.setProgress((int) (soFarBytes / 1000));
            }
        }

        @Override
        protected void paused(final BaseDownloadTask task, final long soFarBytes, final long totalBytes) {
        }

        @Override
        protected void completed(final BaseDownloadTask task) {

            final Context context = weakContext.get();

            if (context != null) {

                final File apkFile = new File(task.getTargetFilePath());

                // A mismatching file is deleted so a later run cannot install it, and the progress
                // dialog is closed.
                if (!isSignedLikeInstalledApp(context, apkFile)) {
                    Timber.e("Downloaded APK does not match the installed application signature");
                    apkFile.delete();

                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                        downloadDialog = null;
                    }
                    return;
                }

                final Intent installIntent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the intent start even when the context is not an Activity.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                final Uri uriFile;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    uriFile = FileProvider.getUriForFile(
                            context,
                            FILE_PROVIDER,
                            apkFile
                    );
                } else {
                    uriFile = Uri.fromFile(apkFile);
                }

                installIntent.setDataAndType(uriFile, APPLICATION_VND_ANDROID_PACKAGE_ARCHIVE);

                context.startActivity(installIntent);

                // After handing off to the installer, the host Activity is finished when it is
                // one.
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).finish();
                }
            }
        }

        @Override
        protected void warn(final BaseDownloadTask task) {
        }

        @Override
        protected void error(final BaseDownloadTask task, final Throwable e) {
            // The failure is only logged and the dialog closed. Nothing retries the download.
            Timber.e(e);

            if (downloadDialog != null) {
                downloadDialog.dismiss();
                downloadDialog = null;
            }
        }
    };

}
