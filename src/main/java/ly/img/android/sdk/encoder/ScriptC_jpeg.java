/*
 * Java binding for a RenderScript script named jpeg, loaded from the 32-bit and 64-bit bitcode
 * held in jpegBitCode. Each exported variable has a slot used by setVar and createFieldID, and
 * each invokable function has a slot used by invoke and createInvokeID. Each forEach kernel has a
 * slot used by forEach and createKernelID. Setters push a value to the script and keep a Java copy
 * that the matching getter returns, so getters report only what Java last set, not anything the
 * script wrote. Invoke methods pack their arguments with FieldPacker in parameter order, and the
 * script itself decides what each function does and which call order it needs.
 */
package ly.img.android.sdk.encoder;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;

/**
 * RenderScript binding of the jpeg encoder script
 */
public class ScriptC_jpeg extends android.support.v8.renderscript.ScriptC {
    /**
     * Slot numbers of the exported functions, variables and kernels; they must match the script's
     * export order, or a call reaches a different entry than its name says.
     */
    private static final int EXPORT_FUNC_BUFFER_IT = 4;
    private static final int EXPORT_FUNC_FLUSH_BUFFER = 0;
    private static final int EXPORT_FUNC_HUFFMAN_ENCODE = 6;
    private static final int EXPORT_FUNC_INIT_HUF = 3;
    private static final int EXPORT_FUNC_INIT_MATRIX = 1;
    private static final int EXPORT_FUNC_SETUP = 7;
    private static final int EXPORT_FUNC_WRITE_EOI = 5;
    private static final int EXPORT_FUNC_WRITE_HEADERS = 2;
    private static final int EXPORT_VAR_IMAGE_HEIGHT = 1;
    private static final int EXPORT_VAR_IMAGE_WIDTH = 2;
    private static final int EXPORT_VAR_QUALITY = 0;
    private static final int EXPORT_VAR_RS_ALLOCATION_INFO_STORE = 3;
    private static final int EXPORT_VAR_RS_ALLOCATION_WRITE_BUFFER = 5;
    private static final int EXPORT_VAR_RS_ALLOCATION_YUV = 6;
    private static final int EXPORT_VAR_RS_ALLOCATION_Q = 7;
    private static final int EXPORT_FOR_EACH_ROOT = 0;
    private static final int EXPORT_FOR_EACH_FORWARD_DCT = 1;
    private static final int EXPORT_VAR_ENCODER_COMMENT = 4;
    /**
     * Name under which ScriptC loads the script's bitcode.
     */
    private static final String RESOURCE_NAME = "jpeg";
    private FieldPacker allocationPacker;
    /**
     * Element types are created once in the constructor; forEach_root checks its input against
     * elementU8_4 and forEach_forwardDCT checks against elementF32_3.
     */
    private Element elementAllocation;
    private Element elementF32_3;
    private FieldPacker i32Packer;
    private Element elementI32;
    private Element elementU8_4;

    /**
     * Java-side references to the bound allocations, returned as they stand by the get_ methods.
     */
    private Allocation ENCODER_COMMENT;
    private Allocation rsAllocationInfoStore;
    private Allocation rsAllocationQ;
    private Allocation rsAllocationWriteBuffer;
    private Allocation rsAllocationYUV;

    private int imageHeight;
    private int imageWidth;
    /**
     * 80 is only the Java value that get_quality reports; the constructor never passes it to the
     * script, so the script learns a quality only through set_quality.
     */
    private int quality = 80;

    public ScriptC_jpeg(RenderScript context) {
        // Both bitcode variants are supplied so the runtime can pick the one matching the device's
        // word size.
        super(context, RESOURCE_NAME, jpegBitCode.getBitCode32(), jpegBitCode.getBitCode64());

        this.elementI32 = Element.I32(context);
        // Width and height read 0 on the Java side until their setters run.
        this.imageHeight = 0;
        this.imageWidth = 0;
        this.elementAllocation = Element.ALLOCATION(context);
        this.elementU8_4 = Element.U8_4(context);
        this.elementF32_3 = Element.F32_3(context);
        return;
    }

    /**
     * Both branches hand the argument to bindAllocation, so null unbinds the slot. Unlike the set_
     * methods, this one is not synchronized.
     */
    public void bind_ENCODER_COMMENT(Allocation ENCODER_COMMENT) {
        this.ENCODER_COMMENT = ENCODER_COMMENT;
        if (ENCODER_COMMENT == null) {
            bindAllocation(null, EXPORT_VAR_ENCODER_COMMENT);
            return;
        }
        bindAllocation(ENCODER_COMMENT, EXPORT_VAR_ENCODER_COMMENT);
        return;
    }

    /**
     * Runs the kernel over the whole allocation with no launch options.
     */
    public void forEach_forwardDCT(Allocation in) {
        forEach_forwardDCT(in, null);
        return;
    }

    /**
     * The input element must be F32_3, otherwise an RSRuntimeException is thrown before launch; a
     * null sc covers the whole allocation.
     */
    public void forEach_forwardDCT(Allocation in, Script.LaunchOptions sc) {
        if (!in.getType().getElement().isCompatible(this.elementF32_3)) {
            throw new RSRuntimeException("Type mismatch with F32_3!");
        }
        forEach(EXPORT_FOR_EACH_FORWARD_DCT, in, null, null, sc);
        return;
    }

    public void forEach_root(Allocation in) {
        forEach_root(in, null);
        return;
    }

    /**
     * Same pattern as forEach_forwardDCT, but the input elements must be U8_4.
     */
    public void forEach_root(Allocation in, Script.LaunchOptions sc) {
        if (!in.getType().getElement().isCompatible(this.elementU8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(EXPORT_FOR_EACH_ROOT, in, null, null, sc);
        return;
    }

    /**
     * FieldID, InvokeID and KernelID handles refer to the same slots, for APIs such as ScriptGroup
     * that take handles instead of direct calls.
     */
    public Script.FieldID getFieldID_imageHeight() {
        return createFieldID(EXPORT_VAR_IMAGE_HEIGHT, null);
    }

    public Script.FieldID getFieldID_imageWidth() {
        return createFieldID(EXPORT_VAR_IMAGE_WIDTH, null);
    }

    public Script.FieldID getFieldID_quality() {
        return createFieldID(EXPORT_VAR_QUALITY, null);
    }

    public Script.FieldID getFieldID_rsAllocationInfoStore() {
        return createFieldID(EXPORT_VAR_RS_ALLOCATION_INFO_STORE, null);
    }

    public Script.FieldID getFieldID_rsAllocationQ() {
        return createFieldID(EXPORT_VAR_RS_ALLOCATION_Q, null);
    }

    public Script.FieldID getFieldID_rsAllocationWriteBuffer() {
        return createFieldID(EXPORT_VAR_RS_ALLOCATION_WRITE_BUFFER, null);
    }

    public Script.FieldID getFieldID_rsAllocationYUV() {
        return createFieldID(EXPORT_VAR_RS_ALLOCATION_YUV, null);
    }

    public Script.InvokeID getInvokeID_bufferIt() {
        return createInvokeID(EXPORT_FUNC_BUFFER_IT);
    }

    public Script.InvokeID getInvokeID_flushBuffer() {
        return createInvokeID(EXPORT_FUNC_FLUSH_BUFFER);
    }

    public Script.InvokeID getInvokeID_huffmanEncode() {
        return createInvokeID(EXPORT_FUNC_HUFFMAN_ENCODE);
    }

    public Script.InvokeID getInvokeID_initHuf() {
        return createInvokeID(EXPORT_FUNC_INIT_HUF);
    }

    public Script.InvokeID getInvokeID_initMatrix() {
        return createInvokeID(EXPORT_FUNC_INIT_MATRIX);
    }

    public Script.InvokeID getInvokeID_setup() {
        return createInvokeID(EXPORT_FUNC_SETUP);
    }

    public Script.InvokeID getInvokeID_writeEOI() {
        return createInvokeID(EXPORT_FUNC_WRITE_EOI);
    }

    public Script.InvokeID getInvokeID_writeHeaders() {
        return createInvokeID(EXPORT_FUNC_WRITE_HEADERS);
    }

    public Script.KernelID getKernelID_forwardDCT() {
        // Both kernel IDs pass the same signature value and no global bindings.
        return createKernelID(EXPORT_FOR_EACH_FORWARD_DCT, 57, null, null);
    }

    public Script.KernelID getKernelID_root() {
        return createKernelID(EXPORT_FOR_EACH_ROOT, 57, null, null);
    }

    /**
     * These getters return the Java copy, never a value read back from the script.
     */
    public Allocation get_ENCODER_COMMENT() {
        return this.ENCODER_COMMENT;
    }

    public int get_imageHeight() {
        return this.imageHeight;
    }

    public int get_imageWidth() {
        return this.imageWidth;
    }

    public int get_quality() {
        return this.quality;
    }

    public Allocation get_rsAllocationInfoStore() {
        return this.rsAllocationInfoStore;
    }

    public Allocation get_rsAllocationQ() {
        return this.rsAllocationQ;
    }

    public Allocation get_rsAllocationWriteBuffer() {
        return this.rsAllocationWriteBuffer;
    }

    public Allocation get_rsAllocationYUV() {
        return this.rsAllocationYUV;
    }

    /**
     * Two 4-byte ints make an 8-byte packet, whose field order must match the script function's
     * parameters.
     */
    public void invoke_bufferIt(int c1, int val) {
        FieldPacker p = new FieldPacker(8);
        p.addI32(c1);
        p.addI32(val);
        invoke(EXPORT_FUNC_BUFFER_IT, p);
    }

    /**
     * Functions without parameters are invoked with no packet.
     */
    public void invoke_flushBuffer() {
        invoke(EXPORT_FUNC_FLUSH_BUFFER);
    }

    /**
     * Unsigned 32-bit arguments travel as Java long so the whole 0 to 4294967295 range fits, yet
     * each still takes 4 of the 8 bytes.
     */
    public void invoke_huffmanEncode(long bits, long f) {
        FieldPacker p = new FieldPacker(8);
        p.addU32(bits);
        p.addU32(f);
        invoke(EXPORT_FUNC_HUFFMAN_ENCODE, p);
    }

    public void invoke_initHuf() {
        invoke(EXPORT_FUNC_INIT_HUF);
    }

    public void invoke_initMatrix(int fdtable) {
        // A single int needs a 4-byte packet.
        FieldPacker p = new FieldPacker(4);
        p.addI32(fdtable);
        invoke(EXPORT_FUNC_INIT_MATRIX, p);
    }

    public void invoke_setup(int width, int height, int lowQuality) {
        // Three ints fill 12 bytes, in the order width, height, lowQuality.
        FieldPacker p = new FieldPacker(12);
        p.addI32(width);
        p.addI32(height);
        p.addI32(lowQuality);
        invoke(EXPORT_FUNC_SETUP, p);
    }

    public void invoke_writeEOI() {
        invoke(EXPORT_FUNC_WRITE_EOI);
    }

    /**
     * Two unsigned 32-bit values are packed the same way as in invoke_huffmanEncode.
     */
    public void invoke_writeHeaders(long offset_i32, long qfactor2) {
        FieldPacker p = new FieldPacker(8);
        p.addU32(offset_i32);
        p.addU32(qfactor2);
        invoke(EXPORT_FUNC_WRITE_HEADERS, p);
    }

    /**
     * Synchronized so that setters do not interleave; setVar runs first, so the Java copy changes
     * only if the script update did not throw.
     */
    public synchronized void set_imageHeight(int v) {
        setVar(EXPORT_VAR_IMAGE_HEIGHT, v);
        this.imageHeight = v;
    }

    public synchronized void set_imageWidth(int v) {
        setVar(EXPORT_VAR_IMAGE_WIDTH, v);
        this.imageWidth = v;
    }

    public synchronized void set_quality(int v) {
        setVar(EXPORT_VAR_QUALITY, v);
        this.quality = v;
    }

    /**
     * Allocation variables are set through setVar as well, and the Java copy keeps the reference
     * that get_rsAllocationInfoStore returns.
     */
    public synchronized void set_rsAllocationInfoStore(Allocation v) {
        setVar(EXPORT_VAR_RS_ALLOCATION_INFO_STORE, v);
        this.rsAllocationInfoStore = v;
    }

    public synchronized void set_rsAllocationQ(Allocation v) {
        setVar(EXPORT_VAR_RS_ALLOCATION_Q, v);
        this.rsAllocationQ = v;
    }

    public synchronized void set_rsAllocationWriteBuffer(Allocation v) {
        setVar(EXPORT_VAR_RS_ALLOCATION_WRITE_BUFFER, v);
        this.rsAllocationWriteBuffer = v;
    }

    public synchronized void set_rsAllocationYUV(Allocation v) {
        setVar(EXPORT_VAR_RS_ALLOCATION_YUV, v);
        this.rsAllocationYUV = v;
    }
}
