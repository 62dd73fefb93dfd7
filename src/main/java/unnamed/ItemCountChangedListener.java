package unnamed;

/**
 * A list's selected-item count change, handed to the list's host.
 */
public interface ItemCountChangedListener {
    void onSelectionChanged(int count);
}
