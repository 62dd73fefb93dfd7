/*
 * Base listener whose five callbacks do nothing by default, so subclasses override only the page,
 * row, selection, range or state events they need.
 */
package unnamed;

public abstract class ChangeCallbacks {
    public void onPageChanged(int typePosition) {
    }

    public void onRowBound(int position, RowData row) {
    }

    public void onItemSelected(int position, TypeAdapterHub adapter) {
    }

    public void onRangeChanged(int idx, int amount) {
    }

    public void onStateChanged(int typePosition) {
    }
}
