// Stand-in for the RenderScript support library (android.support.v8.renderscript, not served):
// hands on to android.renderscript.
package android.support.v8.renderscript;

public class FieldPacker {
    final android.renderscript.FieldPacker packer;

    public FieldPacker(int length) {
        packer = new android.renderscript.FieldPacker(length);
    }

    public void addI32(int v) {
        packer.addI32(v);
    }

    public void addU32(long v) {
        packer.addU32(v);
    }

    static android.renderscript.FieldPacker of(FieldPacker p) {
        return p == null ? null : p.packer;
    }
}
