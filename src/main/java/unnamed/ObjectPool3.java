/*
 * A size-bounded LRU cache that returns each evicted item to the shared PooledItem pool.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectPool3 extends SizedLruCache {
    @Override
    public final void onItemEvicted(Object o, Object o1) {
        PooledItem item = (PooledItem) o;
        // getClass throws NullPointerException on a null item, so a null never enters the pool.
        item.getClass();
        ArrayDeque deque = PooledItem.POOL;
        // The pool is a static deque, so each offer locks on it.
        synchronized (deque) {
            deque.offer(item);
        }
    }

    public ObjectPool3(long size) {
        super(size);
    }
}
