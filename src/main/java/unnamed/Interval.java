/*
 * Immutable pair of int indices, with start non-negative and end not below start, compared by
 * value.
 */
package unnamed;

public final class Interval {

    public final int start;

    public final int end;

    /**
     * The fields are assigned before validation; Interval(0, 0) is accepted, while Interval(3, 1)
     * reaches the second Checks.fail.
     */
    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        if (!(start >= 0)) {
            Checks.fail("negative start index");
        }
        if (!(end >= start)) {
            Checks.fail("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) other;
        if (this.start != interval.start) {
            return false;
        }
        return this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so Interval(2, 5) hashes to 2 * 31 + 5 = 67.
        return Integer.hashCode(this.end) + Integer.hashCode(this.start) * 31;
    }

    @Override
    public final String toString() {
        return ApiServiceFactory.appendAndClose(new StringBuilder("Interval(start=").append(this.start).append(", end="), this.end, ')');
    }
}
