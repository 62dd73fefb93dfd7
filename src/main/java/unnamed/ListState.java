/*
 * Holds mutable list bookkeeping. The constructor sets only sizes to null, both offsets to zero
 * and items to a new list; every other field starts at its Java default.
 */
package unnamed;

import java.util.ArrayList;

public final class ListState {

    public int selectedIndex;

    public int[] sizes;
    public int totalCount;
    public int lastVisible;
    public int firstVisible;
    public ListOwner owner;
    public boolean isLoading;
    public int offset;
    public int scrollOffset;
    public int pendingCount;
    public final ArrayList items;

    public ListState() {
        this.sizes = null;
        this.offset = 0;
        this.scrollOffset = 0;
        this.items = new ArrayList();
    }
}
