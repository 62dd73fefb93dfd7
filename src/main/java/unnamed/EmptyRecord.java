/*
 * Value type whose equals throws on any EmptyRecord argument and whose hashCode always throws.
 */
package unnamed;

public final class EmptyRecord {

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EmptyRecord) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

}
