/*
 * Describes one rendering request: a target rectangle, a transform matrix, a preview flag and a
 * sampling factor, plus a result created on first use. generateSourceRequest derives a follow-up
 * request whose fixed base sampling is this request's total, so factors multiply along a chain of
 * derived requests. The request also serves as its own result region.
 */
package ly.img.android.sdk.models.chunk;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class Request implements RequestI, ResultRegionI {
    private Rect rect = new Rect();
    /**
     * Base sampling taken from the request this one was derived from; unlike sourceResize it
     * cannot change after construction.
     */
    private final float preStepSourceResize;
    private float sourceResize = 1;
    private Matrix matrix;
    private boolean previewMode = true;
    private boolean impreciseRequest = false;
    private RequestResultI result;

    /**
     * Starts from the parent's total sampling and an identity matrix; generateSourceRequest copies
     * the remaining fields afterwards.
     */
    private Request(Request request) {
        this.preStepSourceResize = request.getSourceSampling();
        this.sourceResize = 1;
        this.matrix = new Matrix();
        this.previewMode = request.previewMode;
    }

    public Request(boolean previewMode) {
        this.preStepSourceResize = 1;
        this.sourceResize = 1;
        this.matrix = new Matrix();
        this.previewMode = previewMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Request request = (Request) o;

        // Equality covers both sampling factors, preview mode, rect, matrix and result, but not
        // the imprecise flag.
        return Float.compare(request.preStepSourceResize, preStepSourceResize) == 0
                && Float.compare(request.sourceResize, sourceResize) == 0
                && previewMode == request.previewMode
                && !(rect != null ? !rect.equals(request.rect) : request.rect != null)
                && !(matrix != null ? !matrix.equals(request.matrix) : request.matrix != null)
                && !(result != null ? !result.equals(request.result) : request.result != null);

    }

    @Override
    public RequestI generateSourceRequest() {
        // setRect(Rect) keeps the reference, so the derived request holds this request's Rect
        // object and rounding a RectF into either one changes both.
        RequestI request = new Request(this);
        request.setImpreciseRequest(this.impreciseRequest);
        request.setPreviewMode(this.getPreviewMode());
        request.setRect(this.getRect());
        return request;
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }

    @Override
    public boolean getPreviewMode() {
        return previewMode;
    }

    @Override
    public Rect getRect() {
        return rect;
    }

    @Override
    public RectF getRectF() {
        return new RectF(rect);
    }

    @Override
    public RequestResultI getRequestResult() {
        // result stays null, and equals and hashCode see null, until this is first called.
        if (result == null) {
            result = new RequestResult();
        }
        return result;
    }

    @Override
    public ResultRegionI getResultRegion() {
        return this;
    }

    @Override
    public float getSourceSampling() {
        // Total sampling is the product of both factors, e.g. a base of 0.5 with a sourceResize of
        // 0.5 gives 0.25.
        return sourceResize * preStepSourceResize;
    }

    @Override
    public int hashCode() {
        int result1 = (preStepSourceResize != +0.0f ? Float.floatToIntBits(preStepSourceResize) : 0);
        result1 = 31 * result1 + (rect != null ? rect.hashCode() : 0);
        result1 = 31 * result1 + (sourceResize != +0.0f ? Float.floatToIntBits(sourceResize) : 0);
        result1 = 31 * result1 + (matrix != null ? matrix.hashCode() : 0);
        result1 = 31 * result1 + (previewMode ? 1 : 0);
        result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
        return result1;
    }

    @Override
    public boolean isImpreciseRequest() {
        return impreciseRequest;
    }

    @Override
    public void setImpreciseRequest(boolean impreciseRequest) {
        this.impreciseRequest = impreciseRequest;
    }

    @Override
    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }


    @Override
    public void setRect(Rect rect) {
        this.rect = rect;
    }

    @Override
    public void setRect(RectF rect) {
        // Rounds outward into the existing Rect, floor for left and top and ceiling for right and
        // bottom, so (0.2, 0.7, 10.1, 9.9) becomes (0, 0, 11, 10).
        rect.roundOut(this.rect);
    }

    @Override
    public void setSourceSampling(float sourceResize) {
        this.sourceResize = sourceResize;
    }
}
