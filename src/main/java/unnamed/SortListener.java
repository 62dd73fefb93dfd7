package unnamed;

/**
 * Told the sort order picked in the sort sheet (SortOptionsSheet): 0/4 name, 2/6 size, 3/7 date,
 * ascending/descending.
 */
public interface SortListener {
    void onSortSelected(int sortType);
}
