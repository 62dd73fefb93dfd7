/*
 * Paging event holding the source load states and optional mediator load states. Two events are
 * equal when both groups match by ObjectChecks.areEqual, and the hash is source hash * 31 plus the
 * mediator hash.
 */
package unnamed;

public final class LoadStateUpdateEvent extends PagingEvent {
    public final LoadStateGroup sourceLoadStates;
    public final LoadStateGroup mediatorLoadStates;

    public LoadStateUpdateEvent(LoadStateGroup loadStates, LoadStateGroup loadStates2) {
        this.sourceLoadStates = loadStates;
        this.mediatorLoadStates = loadStates2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadStateUpdateEvent)) {
            return false;
        }
        LoadStateUpdateEvent loadStateUpdateEvent = (LoadStateUpdateEvent) obj;
        return ObjectChecks.areEqual(this.sourceLoadStates, loadStateUpdateEvent.sourceLoadStates) && ObjectChecks.areEqual(this.mediatorLoadStates, loadStateUpdateEvent.mediatorLoadStates);
    }

    @Override
    public final int hashCode() {
        // sourceLoadStates is dereferenced without a check, so it must be non-null here; a null
        // mediator adds 0.
        int hash = this.sourceLoadStates.hashCode() * 31;
        LoadStateGroup loadStates = this.mediatorLoadStates;
        return hash + (loadStates == null ? 0 : loadStates.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PageEvent.LoadStateUpdate (\n                    |   sourceLoadStates: ");
        builder.append(this.sourceLoadStates);
        builder.append("\n                    ");
        LoadStateGroup loadStates = this.mediatorLoadStates;
        // The mediator line is written only when mediator states exist; the pipe-prefixed text
        // then goes through TextTrimming.trimMargin.
        if (loadStates != null) {
            builder.append("|   mediatorLoadStates: " + loadStates + '\n');
        }
        builder.append("|)");
        return TextTrimming.trimMargin(builder.toString());
    }
}
