/*
 * Groups a ReentrantLock with a plain int holdCount that has no synchronization of its own.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
    public final ReentrantLock lock = new ReentrantLock();
    public int holdCount;
}
