/*
 * Copies a bitmap, stamps an app drawable over its bottom-right corner and saves the result as a
 * JPEG in the app's external pictures directory. Unlike the network use cases, it takes only the
 * io() and ui() schedulers. The work sits inside Observable.create, so nothing runs until
 * subscription. A subscriber then receives one ResponseValues with the written file followed by
 * completion, or an error when an IOException occurs.
 */
package cn.velvivik.velvivik.home.domain.usecase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.R;
import cn.velvivik.velvivik.UseCase;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class WriteBitmapWithWatermark extends UseCase<WriteBitmapWithWatermark.RequestValues,
        WriteBitmapWithWatermark.ResponseValues> {

    @Inject
    public WriteBitmapWithWatermark(BaseSchedulerProvider schedulerProvider) {
        super(schedulerProvider.io(), schedulerProvider.ui());
    }

    @Override
    protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
        return Observable.create((Observable.OnSubscribe<ResponseValues>) subscriber -> {
            try {
                Context context = requestValues.context;
                // The name is fixed, so each run overwrites the same tmp.jpg instead of creating a
                // new file.
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "tmp.jpg");
                Bitmap bitmap = requestValues.bitmap;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // getDimension returns pixels as a float, and the cast drops the fraction, so 48.6
                // becomes 48.
                int watermarkWidth = (int) context.getResources().getDimension(R.dimen.watermark_width);
                int watermarkHeight = (int) context.getResources().getDimension(
                        R.dimen.watermark_height);
                // Drawing onto a new bitmap of the same size and config leaves the caller's bitmap
                // unchanged.
                Bitmap watermarkedBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
                Canvas canvas = new Canvas(watermarkedBitmap);
                canvas.drawBitmap(bitmap, 0f, 0f, null);
                // With a null source rect, the whole watermark is scaled into the target. For a
                // 1000x800 photo and a 100x50 watermark, the target is Rect(900, 750, 1000, 800).
                Bitmap watermark = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_velvivik);
                // Watermark goes into the bottom-right corner
                canvas.drawBitmap(watermark, null, new Rect(
                        width - watermarkWidth,
                        height - watermarkHeight,
                        width,
                        height
                ), null);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Compressing into memory first means the file is opened only after encoding has
                // finished.
                watermarkedBitmap.compress(Bitmap.CompressFormat.JPEG, Constant.JPEG_QUALITY, stream);
                byte[] byteArray = stream.toByteArray();
                FileOutputStream fileOutputStream = new FileOutputStream(file.getAbsolutePath());
                // The finally block closes the stream even when write throws. An IOException from
                // either call reaches the catch below, and onNext runs only after both succeed.
                try {
                    fileOutputStream.write(byteArray);
                } finally {
                    fileOutputStream.close();
                }
                subscriber.onNext(new ResponseValues(file));
                subscriber.onCompleted();
            } catch (IOException e) {
                Timber.w(e, "Cannot write to disk");
                subscriber.onError(e);
            }
        });
    }

    public static final class RequestValues implements cn.velvivik.velvivik.RxUseCase.RequestValues {

        private Context context;
        private Bitmap bitmap;

        public RequestValues(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }
    }

    public static final class ResponseValues implements cn.velvivik.velvivik.RxUseCase.ResponseValues {

        private File file;

        public ResponseValues(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }
    }
}
