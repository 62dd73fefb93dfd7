/*
 * Shared flow of Integer values, read as its newest buffered value and bumped by emitting that
 * value plus a delta.
 */
package unnamed;

public final class CounterSharedFlow extends SharedFlowSource
implements ValueHolder {
    public CounterSharedFlow(int n, int n2, OverflowStrategy overflowStrategy) {
        super(n, n2, overflowStrategy);
    }

    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] buffer = this.buffer;
            Intrinsics.checkNotNull(buffer);
            // The index reduces to headIndex + bufferSize - 1, the newest slot, masked by length -
            // 1; e.g. head 5, size 3, length 8 gives 7 & 7 = 7.
            value = ((Number)buffer[(int)(this.replayIndex + (int)(this.headIndex() + this.bufferSize - this.replayIndex) - 1L) & buffer.length - 1]).intValue();
        }
        return value;
    }

    public final void increment(int n) {
        // Reading and emitting under one lock keeps another synchronized increment from slipping
        // between them.
        synchronized (this) {
            Object[] buffer = this.buffer;
            Intrinsics.checkNotNull(buffer);
            this.tryEmit(((Number)buffer[(int)(this.replayIndex + (int)(this.headIndex() + this.bufferSize - this.replayIndex) - 1L) & buffer.length - 1]).intValue() + n);
        }
    }
}
