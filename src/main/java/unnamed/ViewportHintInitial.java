/*
 * Holds an initial viewport hint with four int counts kept by FlowCollectorScope, and prints them
 * in toString as labelled multi-line text.
 */
package unnamed;

public final class ViewportHintInitial extends FlowCollectorScope {
    public ViewportHintInitial(int i, int i2, int i3, int i4) {
        super(i, i2, i3, i4);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text passes through MarginText.trimMargin, with each field on its own line after a
        // "|" margin.
        return MarginText.trimMargin("ViewportHint.Initial(\n            |    presentedItemsBefore=" + this.presentedItemsBefore + ",\n            |    presentedItemsAfter=" + this.presentedItemsAfter + ",\n            |    originalPageOffsetFirst=" + this.originalPageOffsetFirst + ",\n            |    originalPageOffsetLast=" + this.originalPageOffsetLast + ",\n            |)");
    }
}
