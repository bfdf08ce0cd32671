// Stand-in for the RenderScript support library (android.support.v8.renderscript, not served):
// hands on to android.renderscript.
package android.support.v8.renderscript;

public class Element {
    final android.renderscript.Element element;

    Element(android.renderscript.Element element) {
        this.element = element;
    }

    /**
     * A new wrapper each call here, while the support library caches one Element per RenderScript
     * and returns it again.
     */
    public static Element I32(RenderScript rs) {
        return new Element(android.renderscript.Element.I32(rs.rs));
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(android.renderscript.Element.U8_4(rs.rs));
    }

    public static Element F32_3(RenderScript rs) {
        return new Element(android.renderscript.Element.F32_3(rs.rs));
    }

    public static Element ALLOCATION(RenderScript rs) {
        return new Element(android.renderscript.Element.ALLOCATION(rs.rs));
    }

    public boolean isCompatible(Element other) {
        return element.isCompatible(other.element);
    }

    static android.renderscript.Element of(Element e) {
        return e == null ? null : e.element;
    }
}
