/*
 * Lazy view of a sequence that skips its first count elements. Iteration goes through
 * DropSequenceIterator, and further drops are merged into a single wrapper where the sum fits in
 * an int.
 */
package unnamed;

import java.util.Iterator;

public final class DropSequence implements AppearanceProvider, UsbSpeedProvider3 {

    public final AppearanceProvider sequence;
    public final int count;

    public DropSequence(AppearanceProvider sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = sequence;
        this.count = count;
        // A negative count is rejected, including one that reaches here from drop.
        if (count < 0) {
            String message = FloatUtils.format("count must be non-negative, but was ", count, '.');
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final AppearanceProvider drop(int n) {
        // Example: count 3 with drop(4) gives a wrapper over the same source with count 7. With
        // count Integer.MAX_VALUE and n 1 the sum wraps negative, so this wrapper is nested
        // instead.
        int total = count + n;
        // 溢出时在当前序列上再丢弃 n 个
        return total < 0?(AppearanceProvider)(new DropSequence((AppearanceProvider)this, n)):(AppearanceProvider)(new DropSequence(sequence, total));
    }

    @Override
    public final Iterator iterator() {
        return (Iterator)(new DropSequenceIterator(this));
    }
}
