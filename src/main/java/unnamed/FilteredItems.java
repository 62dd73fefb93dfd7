/*
 * Captures a RecordEntry's record together with the ids of its children that pass an
 * ItemPredicate, kept in child order.
 */
package unnamed;

import java.util.List;

public final class FilteredItems {
    public final ItemList filtered;
    public final Record sourceList;

    public FilteredItems(RecordEntry recordEntry, ItemPredicate itemPredicate) {
        this.sourceList = recordEntry.record;
        List children = RecordEntry.getChildren(4, recordEntry);
        // Capacity is sized for the case where every child passes.
        this.filtered = new ItemList(children.size());
        List children2 = RecordEntry.getChildren(4, recordEntry);
        int size = children2.size();
        int i = 0;
        while (i < size) {
            RecordEntry child = (RecordEntry) children2.get(i);
            i++;
            // Only the child's id is tested and kept; the child entry itself is not stored.
            if (itemPredicate.test(child.id)) {
                this.filtered.add(child.id);
            }
        }
    }
}
