package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the share-folder lists that the share-folder tab holds as its current list (the index of
 * shares, a folder's list, search results): the tab reads the selection and the items through it,
 * switches list/grid, reloads, and hands itself in as the lists' listeners.
 */
public abstract class FileListHost extends BaseListFragment<ShareFolderFile> {
    public FileMenuClickListener itemMenuClickListener;
    public SelectModeListener selectModeChangedListener;
    public ListScrollListener scrollListener;
    public LoadStateListener loadStateListener;
    public ItemCountChangedListener itemCountChangedListener;

    /** The selected items (folders first); outside the selection mode the current item, if any. */
    public abstract ArrayList<ShareFolderFile> getSelectedItems();

    /** The items the list shows now. */
    public abstract List<ShareFolderFile> getCurrentItems();

    /** How many items are selected. */
    public abstract int getTotalCount();

    /** The sort mode the list was loaded with. */
    public abstract int getMode();

    /** True while the list shows view mode 1 (grid); the mode button then switches to 0 (list). */
    public abstract boolean isListMode();

    public abstract boolean isPositionVisible(int position);

    public abstract boolean isRefreshing();

    public abstract boolean isAllSelected();

    /** Loads the list again from its first item. */
    public abstract void refresh();

    public abstract void selectAll();

    /** 0 grid, 1 list; kept in the settings. */
    public abstract void setViewMode(int mode);
}
