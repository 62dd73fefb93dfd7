/*
 * Adds, negates and converts packed durations held in a long. The bits above the lowest one hold
 * the signed amount, read back with an arithmetic shift right by one. A sum stays in nanoseconds
 * while it fits the nanosecond range and otherwise moves to milliseconds. The two infinities are
 * kept as fixed values.
 */
package unnamed;

// The lowest bit of an encoded duration tells its unit: 0 for nanoseconds, 1 for milliseconds.
public abstract class Dispatchers implements Comparable {
    public static final TypedStreamDelegate ZERO = new TypedStreamDelegate(11);
    public static final long INFINITE = DurationKt.fromMillis(4611686018427387903L);
    public static final long NEG_INFINITE = DurationKt.fromMillis(-4611686018427387903L);

    /**
     * Takes a raw millisecond amount and a raw nanosecond amount. For example, 5 ms plus 2,500,000
     * ns carries 2 whole ms for a total of 7 ms, which fits, so the result is 7,500,000 ns,
     * encoded as 15,000,000.
     */
    public static final long plusNanos(long millis, long nanos) {
        long nanosPerMilli = 1000000;
        long nanosAsMillis = nanos / nanosPerMilli;
        long totalMillis = DurationKt.add(millis, nanosAsMillis);
        if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
            int flag = DurationDefaults.flag;
            return totalMillis * nanosPerMilli + (nanos - nanosAsMillis * nanosPerMilli) << 1;
        }
        return DurationKt.fromMillis(totalMillis);
    }

    public static final long plus(long duration, long other) {
        // Amounts in the same unit are added directly. Mixed units go through plusNanos with the
        // millisecond amount first.
        int unitBit = (int) duration & 1;
        if (unitBit == ((int) other & 1)) {
            if (unitBit == 0) {
                long sum = (duration >> 1) + (other >> 1);
                if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                    int flag = DurationDefaults.flag;
                    return sum << 1;
                }
                return DurationKt.fromMillis(sum / 1000000);
            }
            long sum = DurationKt.add(duration >> 1, other >> 1);
            if (sum == 9223372036854759646L) {
                throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
            }
            // A millisecond sum equal to either infinity's raw amount returns that infinity. A sum
            // small enough is re-encoded in nanoseconds, and any other sum is clamped to the
            // infinite bounds and kept in milliseconds.
            if (sum != 4611686018427387903L && sum != -4611686018427387903L) {
                if (-4611686018426L <= sum && sum < 4611686018427L) {
                    int flag = DurationDefaults.flag;
                    return sum * 1000000 << 1;
                }
                return DurationKt.fromMillis(Ranges.coerceIn(sum, -4611686018427387903L, 4611686018427387903L));
            }
            return DurationKt.fromMillis(sum);
        }
        if (unitBit == 1) {
            return plusNanos(duration >> 1, other >> 1);
        }
        return plusNanos(other >> 1, duration >> 1);
    }

    public static final long toLong(long duration, TimeUnit2 unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // The infinities map to the long extremes instead of being converted.
        if (duration == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (duration == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        return UnitConversions.convert(duration >> 1, ((int) duration & 1) == 0 ? TimeUnit2.NANOSECONDS : TimeUnit2.MILLISECONDS, unit);
    }

    public static final long negate(long duration) {
        int flag = DurationDefaults.flag;
        // Negates only the amount and keeps the unit bit. For example, 3 ms is encoded as 7 and
        // becomes -6 + 1 = -5, which decodes to -3 ms.
        return (-(duration >> 1) << 1) + ((int) duration & 1);
    }
}
