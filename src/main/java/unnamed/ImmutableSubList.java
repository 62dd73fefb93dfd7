/*
 * Immutable view of a range within a parent list, defined by an offset and a size. Reads, array
 * bounds and the backing array all go through the parent, with indexes shifted by offset.
 */
package unnamed;

public final class ImmutableSubList
extends BaseImmutableList {
    public final transient int offset;
    public final BaseImmutableList parent;
    public final transient int size;

    public ImmutableSubList(BaseImmutableList baseImmutableList, int n, int n2) {
        super(1);
        this.parent = baseImmutableList;
        this.offset = n;
        this.size = n2;
    }

    @Override
    public final int arrayEnd() {
        return this.parent.arrayStart() + this.offset + this.size;
    }

    @Override
    public final int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    @Override
    public final Object get(int n) {
        // Checks against this view's size, not the parent's; e.g. offset 2 and size 3 map index 1
        // to parent index 3.
        BoundsChecks.checkElementIndex(n, this.size);
        return this.parent.get(n + this.offset);
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final BaseImmutableList subList(int n, int n2) {
        BoundsChecks.checkPositionIndexes(n, n2, this.size);
        int n3 = this.offset;
        // Builds the range on the parent with bounds shifted by offset instead of wrapping this
        // view.
        return this.parent.subList(n + n3, n2 + n3);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
