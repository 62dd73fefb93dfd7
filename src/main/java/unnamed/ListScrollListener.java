package unnamed;

/**
 * A list's vertical scroll by offset pixels, handed to the list's host.
 */
public interface ListScrollListener {
    void onListScrolled(int offset);
}
