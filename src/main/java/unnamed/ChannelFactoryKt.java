/*
 * Builds a channel-like buffer from a capacity code and an overflow strategy. It returns a
 * ResultCollector when senders should suspend and a DroppingChannel when elements are dropped
 * instead. A separate helper cancels the owner of a consumed source.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ChannelFactoryKt {
    public static ResultCollector create(int capacity, OverflowStrategy onBufferOverflow, Function1 onUndeliveredElement, int i) {
        // Bits of i mark omitted arguments: bit 2 restores SUSPEND and bit 4 clears the
        // undelivered-element handler, so passing i = 6 ignores both given values.
        if ((i & 2) != 0) {
            onBufferOverflow = OverflowStrategy.SUSPEND;
        }
        if ((i & 4) != 0) {
            onUndeliveredElement = null;
        }
        // Capacity -2 requests the shared default size and -1 a one-slot DROP_OLDEST buffer; -1 is
        // allowed only with SUSPEND and throws otherwise. Integer.MAX_VALUE always gives an
        // unbounded collector, and any other value is used as given.
        if (capacity != -2) {
            if (capacity == -1) {
                if (onBufferOverflow != OverflowStrategy.SUSPEND) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
                }
                return new DroppingChannel(1, OverflowStrategy.DROP_OLDEST, onUndeliveredElement);
            }
            if (capacity != 0) {
                if (capacity != Integer.MAX_VALUE) {
                    if (onBufferOverflow == OverflowStrategy.SUSPEND) {
                        return new ResultCollector(capacity, onUndeliveredElement);
                    }
                    return new DroppingChannel(capacity, onBufferOverflow, onUndeliveredElement);
                }
                return new ResultCollector(Integer.MAX_VALUE, onUndeliveredElement);
            }
            if (onBufferOverflow == OverflowStrategy.SUSPEND) {
                return new ResultCollector(0, onUndeliveredElement);
            }
            // Capacity 0 with a non-suspending strategy becomes a one-slot DroppingChannel rather
            // than a zero-capacity one.
            return new DroppingChannel(1, onBufferOverflow, onUndeliveredElement);
        }
        if (onBufferOverflow == OverflowStrategy.SUSPEND) {
            Object sentinel = ResultCollector.SENTINEL;
            ChannelDefaults.INSTANCE.getClass();
            return new ResultCollector(ChannelCapacity.defaultBufferCapacity, onUndeliveredElement);
        }
        return new DroppingChannel(1, onBufferOverflow, onUndeliveredElement);
    }

    /**
     * Cancels the owner that SourceUtils.ownerOf resolves, not the source object itself.
     */
    public static final void cancelConsumed(ReceiveSource source) {
        SourceUtils.ownerOf(source).cancel();
    }
}
