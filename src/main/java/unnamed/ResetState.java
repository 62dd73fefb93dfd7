/*
 * Singleton operation that rewinds a GroupWriter to its first group and slot and clears its node
 * count.
 */
package unnamed;

public final class ResetState extends ActionDescriptor {
    public static final ResetState RESET;

    // Moves the writer back to its start; not allowed while inserting.
    @Override
    public final void apply(NodeApplier applier, ExecutionScope scope, GroupWriter writer, RememberTracker tracker, OperationArgs args) {
        if(writer.insertCount != 0) {
            RuntimeErrors.fail("Cannot reset when inserting");
        }
        // Pending writer changes are flushed before the position fields are cleared.
        writer.flush();
        writer.currentGroup = 0;
        // The group range ends at capacity minus gap length, so capacity 16 with a gap of 6 gives
        // an end of 10.
        writer.currentGroupEnd = writer.capacity() - writer.gapLength;
        writer.currentSlot = 0;
        writer.currentSlotEnd = 0;
        writer.nodeCount = 0;
    }

    public ResetState(int first, int second, int third) {
        super(first, second, third);
    }

    static {
        RESET = new ResetState(0, 0, 3);
    }
}
