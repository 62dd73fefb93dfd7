/*
 * Holds a supplier and two volatile cache slots whose writes are visible across threads.
 */
package unnamed;

public final class LazyHolder {
    public final ValueSupplier source;
    public volatile FileTaskRepository cachedDelegate;
    public volatile ShareFolderListBinding cachedValue;

    public LazyHolder(ValueSupplier supplier) {
        source = supplier;
    }
}
