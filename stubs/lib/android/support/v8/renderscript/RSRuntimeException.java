// Stand-in for the RenderScript support library (android.support.v8.renderscript, not served):
// hands on to android.renderscript.
package android.support.v8.renderscript;

public class RSRuntimeException extends RuntimeException {
    public RSRuntimeException(String message) {
        super(message);
    }
}
