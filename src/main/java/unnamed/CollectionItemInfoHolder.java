/*
 * Wraps a fixed value as a Resolver whose resolve ignores its context, with a factory that wraps a
 * new accessibility collection-item record.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoHolder implements Resolver {
    public final Object value;

    public CollectionItemInfoHolder(Object value) {
        this.value = value;
    }

    public static CollectionItemInfoHolder obtainCollectionItemInfo(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        // selected comes first in this method but is passed last to obtain, and the heading flag
        // is always false.
        return new CollectionItemInfoHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    @Override // unnamed.Resolver
    public Object resolve(ResolveContext container) {
        return this.value;
    }
}
