/*
 * Pools BufferSegment objects in lock-free free lists, one per bucket, and picks the bucket from
 * the calling thread's id. take and recycle both claim a bucket by swapping in EMPTY and then
 * store the new list head, which releases the claim. A thread that finds EMPTY treats the bucket
 * as busy and allocates a new segment or drops its segment instead of waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentCache {

    // Placed in a bucket while a thread is working on it
    public static final BufferSegment EMPTY = new BufferSegment(new byte[0], 0, 0, false, false);

    public static final int bucketCount;

    public static final AtomicReference<BufferSegment>[] buckets;

    static {
        // Example: 4 processors give highestOneBit(7) = 4 buckets; 1 processor gives
        // highestOneBit(1) = 1 bucket and a mask of 0.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        bucketCount = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        buckets = atomicReferenceArr;
    }

    public static final BufferSegment take() {
        // The mask only works because bucketCount is a power of two.
        int i = (int) (Thread.currentThread().getId() & ((long) (bucketCount - 1)));
        AtomicReference<BufferSegment> atomicReference = buckets[i];
        BufferSegment andSet = atomicReference.getAndSet(EMPTY);
        // Another thread holds the bucket, so a new segment is allocated instead of spinning.
        if (andSet == EMPTY) {
            return new BufferSegment();
        }
        // The list is empty; putting null back releases the claim.
        if (andSet == null) {
            atomicReference.set(null);
            return new BufferSegment();
        } else {
            // Pops the head and leaves the rest as the new list; the head's byteCount held the
            // list total, so it is reset to 0.
            atomicReference.set(andSet.next);
            andSet.next = null;
            andSet.byteCount = 0;
            return andSet;
        }
    }

    public static final void recycle(BufferSegment segment) {
        Checks.checkArg(segment, "segment");
        int byteCount = 0;
        // Only a detached segment is accepted, otherwise IllegalArgumentException is thrown; a
        // shared segment is silently not pooled.
        if (segment.next == null && segment.prev == null) {
            if (!segment.shared) {
                int id = (int) (Thread.currentThread().getId() & (bucketCount - 1L));
                AtomicReference<BufferSegment> atomicReference = buckets[id];
                BufferSegment empty = EMPTY;
                BufferSegment andSet = atomicReference.getAndSet(empty);
                if (andSet != empty) {
                    if (andSet != null) {
                        // The head's byteCount holds the total for its whole list, and an empty
                        // list counts as 0.
                        byteCount = andSet.byteCount;
                    }
                    // Bucket is full, drop the segment
                    if (byteCount >= 65536) {
                        atomicReference.set(andSet);
                        return;
                    }
                    segment.next = andSet;
                    segment.pos = 0;
                    // Each segment counts as 8192 bytes, so with the 65536 cap a bucket holds at
                    // most 8 segments.
                    segment.byteCount = byteCount + 8192;
                    atomicReference.set(segment);
                    return;
                }
                // The bucket is busy, so the segment is dropped.
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
}
