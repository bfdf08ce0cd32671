/*
 * Contract for a request's bitmap output: size, cache copying, answer view, invalidation and
 * recycling.
 */
package ly.img.android.sdk.models.chunk;

import android.graphics.Bitmap;

public interface RequestResultI {

    int getByteSize();

    RequestResultI getCacheCopy(RequestResultI cache);

    SourceRequestAnswerI getRequestAnswer();

    boolean isOnlyMemoryHolder();

    void markInvalid();

    void recycle();

    void setResult(Bitmap bitmap);
}
