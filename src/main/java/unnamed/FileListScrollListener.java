package unnamed;

/** Told by the local files tab's list how far the list scrolled, so the tab can move its app bar. */
public interface FileListScrollListener {
    void onScrollAppBarBy(int deltaY);
}
