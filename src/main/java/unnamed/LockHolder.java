/*
 * Holds one int; every instance shares a static LockWrapper built around a fresh Object when the
 * class loads.
 */
package unnamed;

public final class LockHolder {
    public static final LockWrapper lock;

    public final int value;

    static {
        Object obj = new Object();
        lock = new LockWrapper(obj);
    }

    public LockHolder(int i) {
        this.value = i;
    }
}
