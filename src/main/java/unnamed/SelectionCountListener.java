package unnamed;

/** Told by a local file list how many items are selected after the selection changed. */
public interface SelectionCountListener {
    void onSelectionCountChanged(int selectedCount);
}
