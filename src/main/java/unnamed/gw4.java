/*
 * Singleton function reference c0: given a boxed long id and a previous segment, it builds a new
 * SemaphoreSegment with 0 as third argument.
 */
package unnamed;

public final class gw4 extends d22 implements u12 {
    public static final gw4 c0 = new gw4(2, kw4.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object o(Object id, Object prev) {
        // id must be a Number; prev may be null or a SemaphoreSegment.
        long segmentId = ((Number)id).longValue();
        SemaphoreSegment previous = (SemaphoreSegment)prev;
        int maxSpinCycles = kw4.a;
        return new SemaphoreSegment(segmentId, previous, 0);
    }

    public gw4(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
