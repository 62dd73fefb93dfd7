package unnamed;

/**
 * The sort options sheets' choice (SortOptionsSheet.listener): the sort type picked, as the list
 * screens store it in their settings.
 */
public interface SortListener {
    void onSortSelected(int sortType);
}
