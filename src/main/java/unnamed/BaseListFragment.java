package unnamed;

/**
 * Base of the file-list screens (share-folder and EzSync lists) that a host screen drives: the host
 * sets the click, long-click and selection listeners, asks for the selection state, and refreshes
 * the list; the adapter's data observer (FileActionListener kinds 0 and 1) scrolls once to the
 * first inserted item.
 */
public abstract class BaseListFragment<T> extends BaseFragment {
    /**
     * True until the first insert into the list has been scrolled to; nothing sets it again, so
     * only the first load scrolls.
     */
    public boolean scrollPending = true;
    public ItemClickListener clickListener;
    public IndexedPredicate longClickListener;
    public SelectionListener selectionListener;

    public abstract boolean isSelectionMode();

    public abstract void clearSelection();

    public abstract void refreshAll();

    public abstract void scrollToPosition(int position);

    public abstract void updateSelection(int position);
}
