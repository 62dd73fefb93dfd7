/*
 * Segment of SemaphoreConstants.segmentSize atomic slots; getSize reports that same constant.
 * Cancelling a slot stores SemaphoreConstants.cancelledState in it and then calls onSlotCleaned.
 * The coroutine context is not used.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends SegmentBase {
    public final AtomicReferenceArray slots;

    /**
     * The id, the other segment and the count go unchanged to SegmentBase.
     */
    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);
    }

    @Override // unnamed.SegmentBase
    public final int getSize() {
        return SemaphoreConstants.segmentSize;
    }

    @Override // unnamed.SegmentBase
    public final void cancelSlot(int i, CoroutineContext context) {
        this.slots.set(i, SemaphoreConstants.cancelledState);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
