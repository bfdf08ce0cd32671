// Stand-in for the RenderScript support library (android.support.v8.renderscript, not served):
// hands on to android.renderscript.
package android.support.v8.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    final android.renderscript.Allocation allocation;

    private Allocation(android.renderscript.Allocation allocation) {
        this.allocation = allocation;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        return new Allocation(android.renderscript.Allocation.createFromBitmap(rs.rs, bitmap));
    }

    /**
     * Gives a new Type each call, while the support library returns the Allocation's one stored
     * Type.
     */
    public Type getType() {
        return new Type(allocation.getType());
    }

    public void copyTo(Bitmap bitmap) {
        allocation.copyTo(bitmap);
    }

    public void destroy() {
        allocation.destroy();
    }

    static android.renderscript.Allocation of(Allocation a) {
        return a == null ? null : a.allocation;
    }
}
