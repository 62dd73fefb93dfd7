/*
 * Immutable two-value holder. Constructors with fewer arguments fill each missing slot with
 * MutationPolicy.structuralPolicy.
 */
package unnamed;

public final class Pair {
    public Pair(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    public Pair() {
        this(MutationPolicy.structuralPolicy, MutationPolicy.structuralPolicy);
    }

    public Pair(Object a) {
        this(a, MutationPolicy.structuralPolicy);
    }

    public final Object a;
    public final Object b;

}
