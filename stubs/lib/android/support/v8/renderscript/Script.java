// Stand-in for the RenderScript support library (android.support.v8.renderscript, not served):
// hands on to android.renderscript.
package android.support.v8.renderscript;

/** A script's entry points; ScriptC supplies the platform script they run on. */
public abstract class Script {
    public static final class FieldID {
        final android.renderscript.Script.FieldID id;

        FieldID(android.renderscript.Script.FieldID id) {
            this.id = id;
        }
    }

    public static final class InvokeID {
        final android.renderscript.Script.InvokeID id;

        InvokeID(android.renderscript.Script.InvokeID id) {
            this.id = id;
        }
    }

    public static final class KernelID {
        final android.renderscript.Script.KernelID id;

        KernelID(android.renderscript.Script.KernelID id) {
            this.id = id;
        }
    }

    public static final class LaunchOptions {
        final android.renderscript.Script.LaunchOptions options = new android.renderscript.Script.LaunchOptions();
    }
}
