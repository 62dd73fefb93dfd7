package unnamed;

/**
 * A list screen's item click, handed to its host (BaseListFragment.clickListener).
 */
public interface ItemClickListener {
    void onItemClick(int position, Object item);
}
