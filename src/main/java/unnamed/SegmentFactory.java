/*
 * A singleton function reference whose combine builds the next channel segment. It takes a numeric
 * id and the previous segment, and returns a new ChannelSegment linked to that previous segment
 * that reuses its collector, with 0 as the final argument.
 */
package unnamed;

public final class SegmentFactory extends FunctionRef implements Combiner {
    public static final SegmentFactory INSTANCE = new SegmentFactory(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object combine(Object index, Object previous) {
        // index must be a Number and previous must be a ChannelSegment, or the casts throw.
        long id = ((Number)index).longValue();
        ChannelSegment prev = (ChannelSegment)previous;
        ChannelSegment empty = ChannelSegments.EMPTY;
        ResultCollector collector = prev.collector;
        // The previous segment must have a collector, or this check throws.
        Intrinsics.checkNotNull(collector);
        return new ChannelSegment(id, prev, collector, 0);
    }

    public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
