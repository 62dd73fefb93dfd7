/*
 * A window over a range of a parent ListBase that translates each index by a fixed offset.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends ListBase implements RandomAccess {
    public final int offset;
    public final ListBase parent;
    public final int size;

    /**
     * Create a sub list view
     *
     * @param parent    parent view
     * @param fromIndex index to start from
     * @param toIndex   index to end at
     */
    public SubListView(ListBase parent, int fromIndex, int toIndex) {
        super(0);
        this.parent = parent;
        this.offset = fromIndex;
        MathUtils2.checkFromToIndex(fromIndex, toIndex, parent.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Object get(int index) {
        int size = this.size;
        // Bounds are checked against this view's size, not the parent's, so index 5 of a 5-element
        // view fails even if the parent has more.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(FloatUtils.formatIndexMessage(index, size, "index: ", ", size: "));
        }
        index += offset;
        return parent.get(index);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        MathUtils2.checkFromToIndex(fromIndex, toIndex, size);
        // Nested views point straight at the original parent. With offset 3, subList(1, 4) covers
        // parent range 4 to 7, end exclusive.
        return new SubListView(parent, fromIndex + this.offset, this.offset + toIndex);
    }
}
