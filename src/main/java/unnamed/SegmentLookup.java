/*
 * Walks a lock-free chain of segments from a starting segment to the first one whose id X is at
 * least the target and whose d() is false, creating and linking missing successors on the way. It
 * returns CLOSED_SENTINEL instead of a segment once the chain is closed, so callers must test for
 * it before using the result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function2;

public abstract class SegmentLookup {
    public static final d8 CLOSED_SENTINEL = new d8("CLOSED", 3);

    public static final Object findSegment(hv4 segment, long id, Function2 segmentConstructor) {
        while (segment.X < id || segment.d()) {
            AtomicReferenceFieldUpdater nextUpdater = kr0.V;
            Object next = nextUpdater.get(segment);
            d8 closed = SegmentLookup.CLOSED_SENTINEL;
            if (next == closed) {
                return closed;
            }
            hv4 nextSegment = (hv4) (kr0) next;
            advance: {
                if (nextSegment == null) {
                    nextSegment = (hv4) segmentConstructor.invoke(segment.X + 1L, segment);
                    do {
                        // Only one thread's compare-and-set from null succeeds; a losing thread's
                        // new segment is dropped.
                        if (nextUpdater.compareAndSet(segment, null, nextSegment)) {
                            if (segment.d()) {
                                segment.e();
                            }
                            break advance;
                        }
                    } while (nextUpdater.get(segment) == null);
                    // Another thread linked a segment first; read it again.
                    continue;
                }
            }
            segment = nextSegment;
        }
        return segment;
    }
}
