package unnamed;

/**
 * A list screen's selection change, handed to its host (BaseListFragment.selectionListener).
 */
public interface SelectionListener {
    void onSelectionChanged(Object selection);
}
