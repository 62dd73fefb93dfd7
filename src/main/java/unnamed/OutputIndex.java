/*
 * Int-wrapping value whose equality and hash depend on the index alone, and whose text form joins
 * "Output-" with the index through ApiServiceFactory.concat.
 */
package unnamed;

public final class OutputIndex {
    public final int index;

    public OutputIndex(int index) {
        this.index = index;
    }

    public static String formatOutputName(int index) {
        return ApiServiceFactory.concat("Output-", index);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof OutputIndex && this.index == ((OutputIndex) o).index) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return formatOutputName(this.index);
    }

}
