/*
 * Decodes flags: each field is true when its bit is clear; i = 1 gives false, true.
 */
package unnamed;

public abstract class PathSegment {
    public final boolean forceIntoOutputRoot;
    public final boolean isComplexFunction;

    public PathSegment(int i) {
        this.forceIntoOutputRoot = (i & 1) == 0;
        this.isComplexFunction = (i & 2) == 0;
    }
}
