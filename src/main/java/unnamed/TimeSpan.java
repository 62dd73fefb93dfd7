/*
 * Contract of eight methods on a span: long offsets and scaling, range building with rangeTo,
 * length, clamping and copying.
 */
package unnamed;

public interface TimeSpan {
    long addOffset(TimeSpan other, long offset);

    mh4 rangeTo(TimeSpan other, boolean inclusive);

    long subtractOffset(long offset);

    long scaleBy(long right);

    boolean isEmpty();

    long getLength();

    long clampTo(long newEnd);

    TimeSpan copyOf();
}
