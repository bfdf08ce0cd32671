/*
 * Copies a compressed picture into a destination directory and returns an Intent that asks the
 * media scanner to index the copy. Unlike the network use cases, it extends UseCase and needs only
 * the io and ui schedulers. The work runs inside Observable.create, so nothing happens until
 * someone subscribes. The Intent is built and returned but not broadcast, so the subscriber has to
 * send it for the picture to show up in media listings.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import android.content.Intent;
import android.net.Uri;

import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.UseCase;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class SavePicToStorage extends UseCase<SavePicToStorage.RequestValues,
        SavePicToStorage.ResponseValues> {

    @Inject
    SavePicToStorage(BaseSchedulerProvider provider) {
        super(provider.io(), provider.ui());
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(final RequestValues values) {
        // The lambda runs once per subscription, so subscribing twice copies the picture twice,
        // into two timestamped files.
        return Observable.create(subscriber -> {
            // The name comes from the current time in milliseconds: 1234 would give
            // velvivik-look-1234.jpg. Locale.ENGLISH keeps the digits ASCII whatever the device
            // locale is.
            File destPic = new File(values.getDestDir(),
                    String.format(Locale.ENGLISH, "velvivik-look-%d.jpg", System.currentTimeMillis()));

            //noinspection ResultOfMethodCallIgnored
            values.getDestDir().mkdirs();

            // Held outside the try block so that finally can close whichever channels were opened
            // before a failure.
            FileChannel src = null;
            FileChannel dest = null;
            try
            {
                // Returns false when a file with this name already exists, for example when two
                // saves land in the same millisecond. That case is reported as an Error without
                // copying. If the directory could not be made, the call throws IOException
                // instead.
                boolean isFileCreated = destPic.createNewFile();
                if (!isFileCreated) {
                    subscriber.onError(new Error("Cannot create new file"));
                    return;
                }

                // A missing source path throws FileNotFoundException, an IOException, which the
                // catch below handles.
                src = new FileInputStream(values.getCompressedPicPath()).getChannel();
                dest = new FileOutputStream(destPic).getChannel();
                // Copies the whole source, from position 0 up to its current size in bytes, into
                // the new file.
                dest.transferFrom(src, 0, src.size());
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri fileContentUri = Uri.fromFile(destPic);
                mediaScanIntent.setData(fileContentUri);

                subscriber.onNext(new ResponseValues(mediaScanIntent));
            } catch (IOException e)
            {
                // Removes the partly written or empty destination so that a failed save leaves no
                // stray file.
                Timber.e(e, "Cannot create new destPic %s", e.getMessage());
                //noinspection ResultOfMethodCallIgnored
                destPic.delete();
                subscriber.onError(e);
            } finally
            {
                // Each channel is closed on its own, so a failure closing the source still lets
                // the destination be closed.
                if (src != null) {
                    try {
                        src.close();
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
                if (dest != null) {
                    try {
                        dest.close();
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Carries the destination directory and the path of the already compressed source picture. The
     * getters are package-private.
     */
    public static class RequestValues implements RxUseCase.RequestValues {
        private final File destDir;
        private final String compressedPicPath;

        public RequestValues(File destDir, String compressedPicPath) {
            this.destDir = destDir;
            this.compressedPicPath = compressedPicPath;
        }

        String getCompressedPicPath() {
            return compressedPicPath;
        }

        File getDestDir() {
            return destDir;
        }
    }

    /**
     * Wraps the media-scan Intent that points at the copied file.
     */
    public static class ResponseValues implements RxUseCase.ResponseValues {
        private final Intent intent;

        public ResponseValues(Intent intent) {
            this.intent = intent;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
