/*
 * Compares Comparable objects in ascending or descending natural order, with one shared instance
 * for each direction. reversed hands back the other shared instance rather than building a new
 * comparator.
 */
package unnamed;

import java.util.Comparator;

public final class ComparableComparator implements Comparator {

    public static final ComparableComparator ASCENDING = new ComparableComparator(0);
    public static final ComparableComparator DESCENDING = new ComparableComparator(1);
    /**
     * 0 sorts ascending and any other value sorts descending, because compare and reversed both
     * treat only 0 specially.
     */
    public final int order;

    public ComparableComparator(int i) {
        this.order = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments that are not Comparable fail the cast with ClassCastException. Example:
        // compare(1, 2) gives a negative result when ascending and a positive one when descending.
        switch (this.order) {
            case 0: { // ASCENDING: a.compareTo(b)
                Comparable a = (Comparable) obj;
                Comparable b = (Comparable) obj2;
                Intrinsics.checkNotNullParameter(a, "a");
                Intrinsics.checkNotNullParameter(b, "b");
                return a.compareTo(b);
            }
            default: { // DESCENDING: b.compareTo(a)
                Comparable a = (Comparable) obj;
                Comparable b = (Comparable) obj2;
                Intrinsics.checkNotNullParameter(a, "a");
                Intrinsics.checkNotNullParameter(b, "b");
                return b.compareTo(a);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.order) {
            case 0:
                return DESCENDING;
            default:
                return ASCENDING;
        }
    }
}
