/*
 * Builds a ConnectionPoolCore from idle-count, keep-alive, task-runner and timeout settings. Each
 * bit of defaultsMask replaces one caller argument with a built-in value. The resolved values go
 * partly to the pool itself and partly to the PoolAddressFactory it receives.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class IoDispatcher2 {
    public final ConnectionPoolCore pool;

    // defaultsMask marks the arguments that fall back to their defaults
    public IoDispatcher2(int maxIdleConnections, TaskScheduler taskRunner, int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis, int socketConnectTimeoutMillis, int socketReadTimeoutMillis, boolean retryOnFailure, boolean fastFallback, FormatSelectionListener listener, int defaultsMask) {
        CameraStreamHelper helper = CameraStreamHelper.INSTANCE;
        TimeUnit unit = TimeUnit.SECONDS;
        // With bit 1 set, the idle count is 5 whatever the caller passed.
        int idleCount = (defaultsMask & 1) != 0 ? 5 : maxIdleConnections;
        // Bits 2 and 4 combine. With neither set, keep-alive is 300 seconds. With both set, it is
        // 5 minutes. Bit 2 alone gives 5 seconds, and bit 4 alone gives 300 minutes.
        long keepAlive = (defaultsMask & 2) != 0 ? 5L : 300L;
        if ((defaultsMask & 4) != 0) {
            unit = TimeUnit.MINUTES;
        }
        TaskScheduler runner;
        if ((defaultsMask & 8) != 0) {
            runner = TaskScheduler.INSTANCE;
        } else {
            runner = taskRunner;
        }
        // Bits 0x20 to 0x200 each replace one timeout with 10000. Bits 0x400 and 0x800 force retry
        // and fallback to true.
        int connectTimeout = (defaultsMask & 0x20) != 0 ? 10000 : connectTimeoutMillis;
        int readTimeout = (defaultsMask & 0x40) != 0 ? 10000 : readTimeoutMillis;
        int writeTimeout = (defaultsMask & 0x80) != 0 ? 10000 : writeTimeoutMillis;
        int socketConnectTimeout = (defaultsMask & 0x100) != 0 ? 10000 : socketConnectTimeoutMillis;
        int socketReadTimeout = (defaultsMask & 0x200) == 0 ? socketReadTimeoutMillis : 10000;
        boolean retry = (defaultsMask & 0x400) != 0 ? true : retryOnFailure;
        boolean fallback = (defaultsMask & 0x800) == 0 ? fastFallback : true;
        FormatSelectionListener selectionListener = (defaultsMask & 0x1000) != 0 ? new FormatSelectionListener(0) : listener;
        // unit is never null at this point. runner is null only when bit 8 is clear and the caller
        // passed a null taskRunner.
        Intrinsics.checkNotNullParameter(unit, "timeUnit");
        Intrinsics.checkNotNullParameter(runner, "taskRunner");
        this.pool = new ConnectionPoolCore(runner, idleCount, keepAlive, unit, helper, new PoolAddressFactory(runner, connectTimeout, readTimeout, writeTimeout, socketConnectTimeout, socketReadTimeout, retry, fallback, selectionListener));
    }

    public IoDispatcher2(int maxIdleConnections) {
        // 8160 is 0x1FE0, which sets bits 0x20 through 0x1000. So every timeout becomes 10000,
        // retry and fallback are true, and a new FormatSelectionListener(0) is used. Bits 1, 2, 4
        // and 8 stay clear, so the caller's idle count, a 300-second keep-alive and
        // TaskScheduler.INSTANCE apply.
        this(maxIdleConnections, TaskScheduler.INSTANCE, 0, 0, 0, 0, 0, false, false, null, 8160);
        Intrinsics.checkNotNullParameter(TimeUnit.SECONDS, "timeUnit");
    }
}
