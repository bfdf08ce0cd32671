// Stand-in for the photo editor SDK's compiled RenderScript JPEG encoder bitcode (ly.img.android
// PESDK, not served). No compiled bitcode is shipped with this build, so ScriptC_jpeg cannot be
// made: asking for the bitcode says so.
package ly.img.android.sdk.encoder;

final class jpegBitCode {
    private jpegBitCode() {
    }

    static byte[] getBitCode32() {
        throw new UnsupportedOperationException("the jpeg RenderScript bitcode is not part of this build");
    }

    static byte[] getBitCode64() {
        return getBitCode32();
    }
}
