package unnamed;

/** Told by a local file list (LocalFileListFragment) when a tap adds or removes an item from the selection. */
public interface ItemSelectListener {
    void onItemSelected(Object item);
}
