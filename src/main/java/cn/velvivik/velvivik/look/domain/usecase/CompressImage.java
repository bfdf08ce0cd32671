/*
 * Compresses an image file into the app's cache directory. buildUseCase returns an Observable
 * that, once subscribed, checks that the source path exists and compresses the file with
 * Compressor to the width, height and quality limits in Constant. It then emits the output path
 * once and completes. The io and ui schedulers are handed to the base UseCase. Callers pass the
 * source path in RequestValues and read the result path from ResponseValues.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import android.app.Application;
import android.content.Context;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.UseCase;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Domain use case to compress an image.
 */
public class CompressImage extends
    UseCase<CompressImage.RequestValues, CompressImage.ResponseValues> {
  private Context context;

  @Inject public CompressImage(Application application,
      BaseSchedulerProvider schedulerProvider) {
    super(schedulerProvider.io(), schedulerProvider.ui());
    // Holding the application context means this use case keeps no Activity reachable.
    context = application.getApplicationContext();
  }

  @Override protected Observable<ResponseValues> buildUseCase(RequestValues requestValues) {
    // Nothing runs until subscription, and the body of this lambda runs again for each subscriber.
    return Observable.create(subscriber -> {
      String filePath = requestValues.getFilePath();

      File imageFile = new File(filePath);
      if (imageFile.exists()) {

        File compressedFile = null;
        try {
          File file = File.createTempFile(
              "velvivik",  /* prefix */
              ".jpg",         /* suffix */
              context.getCacheDir()      /* directory */
          );

          Timber.i("compress to file" + file.getAbsolutePath());
          file.delete();
          compressedFile = new Compressor(context)
              .setMaxWidth(Constant.COMPRESS_WIDTH)
              .setMaxHeight(Constant.COMPRESS_HEIGHT)
              .setQuality(Constant.COMPRESS_QUALITY)
              .compressToFile(imageFile);

          subscriber.onNext(new ResponseValues(compressedFile.getAbsolutePath()));
          subscriber.onCompleted();
        } catch (IOException e) {
          Timber.e(e, "Cannot create temporary file");
          subscriber.onError(e);
        }
      }
    });
  }

  public static final class RequestValues implements RxUseCase.RequestValues {
    private String filePath;

    public RequestValues(String filePath) {
      this.filePath = filePath;
    }

    public String getFilePath() {
      return filePath;
    }
  }

  public static final class ResponseValues implements RxUseCase.ResponseValues {
    private String tmpFilePath;

    public ResponseValues(String tmpFilePath) {
      this.tmpFilePath = tmpFilePath;
    }

    public String getTmpFilePath() {
      return tmpFilePath;
    }
  }
}
