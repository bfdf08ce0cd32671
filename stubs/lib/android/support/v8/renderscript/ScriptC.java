// Stand-in for the RenderScript support library (android.support.v8.renderscript, not served):
// hands on to android.renderscript. The compiled script runs on a platform ScriptC.
package android.support.v8.renderscript;

public class ScriptC extends Script {
    /** Opens the platform ScriptC's members to this class. */
    private static final class Platform extends android.renderscript.ScriptC {
        Platform(android.renderscript.RenderScript rs, String name, byte[] bitcode32, byte[] bitcode64) {
            super(rs, name, bitcode32, bitcode64);
        }

        android.support.v8.renderscript.Script.FieldID fieldId(int slot, Element e) {
            return new android.support.v8.renderscript.Script.FieldID(createFieldID(slot, Element.of(e)));
        }

        android.support.v8.renderscript.Script.InvokeID invokeId(int slot) {
            return new android.support.v8.renderscript.Script.InvokeID(createInvokeID(slot));
        }

        android.support.v8.renderscript.Script.KernelID kernelId(int slot, int signature, Element in, Element out) {
            return new android.support.v8.renderscript.Script.KernelID(createKernelID(slot, signature, Element.of(in), Element.of(out)));
        }

        void call(int slot, FieldPacker v) {
            invoke(slot, FieldPacker.of(v));
        }

        void each(int slot, Allocation in, Allocation out, FieldPacker v, android.support.v8.renderscript.Script.LaunchOptions sc) {
            forEach(slot, Allocation.of(in), Allocation.of(out), FieldPacker.of(v), sc == null ? null : sc.options);
        }
    }

    private final Platform script;

    protected ScriptC(RenderScript rs, String resourceName, byte[] bitcode32, byte[] bitcode64) {
        script = new Platform(rs.rs, resourceName, bitcode32, bitcode64);
    }

    /**
     * Each call wraps a new FieldID, as do createInvokeID and createKernelID, while the support
     * library keeps one ID per slot and returns that same object.
     */
    protected FieldID createFieldID(int slot, Element e) {
        return script.fieldId(slot, e);
    }

    protected InvokeID createInvokeID(int slot) {
        return script.invokeId(slot);
    }

    protected KernelID createKernelID(int slot, int signature, Element in, Element out) {
        return script.kernelId(slot, signature, in, out);
    }

    protected void invoke(int slot) {
        script.call(slot, null);
    }

    protected void invoke(int slot, FieldPacker v) {
        script.call(slot, v);
    }

    protected void forEach(int slot, Allocation in, Allocation out, FieldPacker v, LaunchOptions sc) {
        script.each(slot, in, out, v, sc);
    }

    public void bindAllocation(Allocation allocation, int slot) {
        script.bindAllocation(Allocation.of(allocation), slot);
    }

    public void setVar(int index, int v) {
        script.setVar(index, v);
    }

    public void setVar(int index, Allocation v) {
        script.setVar(index, Allocation.of(v));
    }
}
