/*
 * Shared predicates over int type codes, with behaviour chosen by kind.
 */
package unnamed;

public final class TypeFilter {
    public static final TypeFilter NONE;
    public static final TypeFilter FILTERED;
    public static final TypeFilter EXACT;

    public final int kind;
    static {
        NONE = new TypeFilter(0);
        FILTERED = new TypeFilter(1);
        EXACT = new TypeFilter(2);
    }

    public TypeFilter(int id) {
        this.kind = id;
    }

    /**
     * NONE rejects every type; FILTERED accepts all but 3 and 5; EXACT, and any kind above 1,
     * accepts only 2.
     */
    public final boolean accepts(int type) {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                if (type != 3) {
                    return type != 5;
                }
                return false;
            default:
                if (type != 2) {
                    return false;
                }
                return true;
        }
    }
}
