// Stand-in for the RenderScript support library (android.support.v8.renderscript, not served):
// hands on to android.renderscript.
package android.support.v8.renderscript;

public class Type {
    private final android.renderscript.Type type;

    Type(android.renderscript.Type type) {
        this.type = type;
    }

    public Element getElement() {
        return new Element(type.getElement());
    }
}
