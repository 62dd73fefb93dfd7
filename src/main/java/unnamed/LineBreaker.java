/*
 * Decides line wrapping in a flow layout by comparing packed int pairs: each item's size pair
 * against the constraint pair. breakLine returns a WrapInfo with two flags. If the item fits both
 * halves, neither flag is set. If it misses the high half and flag is false, the method retries
 * once. The retry uses the low half left after padding and the current width, and shifts the
 * item's high half by startOffset. The result then sets the first flag and copies the retry's
 * second flag.
 */
package unnamed;

public final class LineBreaker {
    public final FlowOverflow delegate;
    public final long requestedSize;
    public final int startOffset;
    public final int padding;

    public LineBreaker(FlowOverflow flowOverflow, long j, int i, int i2) {
        this.delegate = flowOverflow;
        this.requestedSize = j;
        this.startOffset = i;
        this.padding = i2;
    }

    public final WrapInfo breakLine(
            boolean useLookahead,
            int index,
            long constraints,
            PackedIntPair breakPoint,
            int currentDepth,
            int previousWidth,
            int currentWidth,
            boolean flag,
            boolean noReflow) {
        int breakWidth = currentWidth + previousWidth;
        if (breakPoint == null) {
            return new WrapInfo(true, true);
        }
        // Both longs pack two ints: the high 32 bits are read with >> 32 and the low 32 bits with
        // the 4294967295L mask.
        long initialWidth = breakPoint.packedValue;
        this.delegate.getClass();
        if (currentDepth >= Integer.MAX_VALUE
                || ((int) (constraints & 4294967295L)) - (int) (initialWidth & 4294967295L) < 0) {
            return new WrapInfo(true, true);
        }
        // Index 0 always counts as fitting here, which stops the single recursive call below from
        // recursing again.
        if (index == 0
                || (index < Integer.MAX_VALUE
                        && ((int) (constraints >> 32)) - (int) (initialWidth >> 32) >= 0)) {
            Math.max(currentWidth, (int) (initialWidth & 4294967295L));
            return new WrapInfo(false, false);
        }
        if (flag) {
            return new WrapInfo(true, true);
        }
        // Example: constraints (100, 50), item (120, 20), padding 4 and currentWidth 10. The high
        // half fails and flag is false, so the retry gets a low half of 50-4-10=36. Since 36-20 is
        // at least 0, the retry gives (false, false) and the result is (true, false). With
        // currentWidth 40 the low half is 6, so the retry gives (true, true).
        long breakPointConstraints =
                PackedIntPair.pack(
                        ConstraintsUtil.mainAxisMax(this.requestedSize),
                        (((int) (constraints & 4294967295L)) - this.padding) - currentWidth);
        long nextBreakPoint =
                PackedIntPair.pack(((int) (initialWidth >> 32)) - this.startOffset, (int) (initialWidth & 4294967295L));
        WrapInfo nested =
                breakLine(
                        useLookahead,
                        0,
                        breakPointConstraints,
                        new PackedIntPair(nextBreakPoint),
                        currentDepth + 1,
                        breakWidth,
                        0,
                        true,
                        false);
        return new WrapInfo(true, nested.isLastItemInContainer);
    }

    public final EllipsisInfo finishLine(
            WrapInfo info,
            boolean useLookahead,
            int index,
            int width,
            int offset,
            int padding) {
        // Returns null in every case.
        if (info.isLastItemInContainer) {
            this.delegate.getClass();
        }
        return null;
    }
}
