/*
 * Returns the time elapsed since a nanosecond mark, read against ElapsedTimer. The saturation test
 * matches two marks: mark = Long.MAX_VALUE, and mark = Long.MIN_VALUE, where mark - 1 wraps to
 * MAX_VALUE. Those marks go to DurationOps.infiniteNanos instead of TimeMath.elapsed.
 */
package unnamed;

public abstract class ElapsedDuration implements Comparable {
   public static long elapsedSince(long mark) {
      long nanos = ElapsedTimer.elapsedNanos();
      DurationUnit timeUnit = DurationUnit.NANOSECONDS;
      Intrinsics.checkNotNullParameter(timeUnit, "unit");
      // a saturated mark stands for an infinite time point
      return (1L | mark - 1L) == Long.MAX_VALUE ? DurationOps.infiniteNanos(TimeMath.saturate(mark)) : TimeMath.elapsed(nanos, mark, timeUnit);
   }
}
