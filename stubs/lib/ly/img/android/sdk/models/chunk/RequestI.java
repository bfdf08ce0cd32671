// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): a render request: region, matrix, sampling and result.
package ly.img.android.sdk.models.chunk;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public interface RequestI extends ResultRegionI {
    RequestI generateSourceRequest();

    Matrix getMatrix();

    void setMatrix(Matrix matrix);

    boolean getPreviewMode();

    void setPreviewMode(boolean previewMode);

    boolean isImpreciseRequest();

    void setImpreciseRequest(boolean impreciseRequest);

    void setRect(Rect rect);

    void setRect(RectF rect);

    float getSourceSampling();

    void setSourceSampling(float sampling);

    RequestResultI getRequestResult();

    ResultRegionI getResultRegion();
}
