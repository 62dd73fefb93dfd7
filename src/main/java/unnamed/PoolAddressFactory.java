/*
 * Keeps a fixed set of pool settings. For each create call with a pool, a server address and a
 * user, it builds a PooledSource from them and the settings, wraps it in ObjectWrapper(16, ...),
 * and returns it in a PooledResult together with the same sourceFactory.
 */
package unnamed;

public final class PoolAddressFactory implements DragCallback {
    public final SourceFactory sourceFactory;
    public final int maxSize;
    public final int minSize;
    public final int initialSize;
    public final int acquireIncrement;
    public final int checkoutTimeout;
    public final boolean testOnCheckout;
    public final boolean testOnRelease;
    public final FormatSelectionListener addressPolicy;

    /**
     * The five ints and two booleans are stored in order as maxSize, minSize, initialSize,
     * acquireIncrement, checkoutTimeout, testOnCheckout and testOnRelease. They are passed to
     * PooledSource in that same order, so swapping two arguments here changes which setting each
     * value drives.
     */
    public PoolAddressFactory(SourceFactory sourceFactory, int i, int i2, int i3, int i4, int i5, boolean z, boolean z2, FormatSelectionListener addressPolicy) {
        this.sourceFactory = sourceFactory;
        this.maxSize = i;
        this.minSize = i2;
        this.initialSize = i3;
        this.acquireIncrement = i4;
        this.checkoutTimeout = i5;
        this.testOnCheckout = z;
        this.testOnRelease = z2;
        this.addressPolicy = addressPolicy;
    }

    @Override // unnamed.DragCallback
    public final Object create(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped, so a wrong type throws ClassCastException at these casts,
        // before the null checks below run.
        PoolHandle pool = (PoolHandle) obj;
        ServerAddress address = (ServerAddress) obj2;
        UserInfo user = (UserInfo) obj3;
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(user, "user");
        return new PooledResult(new ObjectWrapper(16, new PooledSource(this.sourceFactory, pool, this.maxSize, this.minSize, this.initialSize, this.acquireIncrement, this.checkoutTimeout, this.testOnCheckout, this.testOnRelease, address, this.addressPolicy, user)), this.sourceFactory);
    }
}
