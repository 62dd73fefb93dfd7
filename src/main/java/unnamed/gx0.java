/*
 * Shared di, ei, fi and gi constants, taking one to four values, all set to positive or negative
 * infinity, plus a node test.
 */
package unnamed;

public abstract class gx0 {
    public static final di a = new di(Float.POSITIVE_INFINITY);
    public static final ei b;
    public static final fi c;
    public static final gi d;
    public static final di e;
    public static final ei f;
    public static final fi g;
    public static final gi h;

    static {
        b = new ei(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        c = new fi(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        d = new gi(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        e = new di(Float.NEGATIVE_INFINITY);
        f = new ei(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        g = new fi(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        h = new gi(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    }

    /**
     * True when node.b0 is set and the node has no parent, the parent's b0 is null, or node.A0.b
     * is set. It is false whenever node.b0 is null.
     */
    public static final boolean a(ho2 node) {
        if (node.b0 != null) {
            ho2 parent = node.v();
            if ((parent != null ? parent.b0 : null) == null || node.A0.b) {
                return true;
            }
        }
        return false;
    }
}
