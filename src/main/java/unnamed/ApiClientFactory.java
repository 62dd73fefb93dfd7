/*
 * Holds five scheduler instances and one shared service built from a closure, all created once at
 * class load, and builds HTTP service objects through createService.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class ApiClientFactory {
    public static final IoDispatcher2 computeScheduler;
    public static final IoDispatcher2 ioScheduler;
    public static final IoDispatcher2 networkScheduler;
    public static final fo5 sharedLazyService;
    public static final IoDispatcher2 timeoutScheduler;
    public static final IoDispatcher2 uiScheduler;

    static {
        TimeUnit unit = TimeUnit.SECONDS;
        ioScheduler = new IoDispatcher2(5);
        networkScheduler = new IoDispatcher2(5);
        computeScheduler = new IoDispatcher2(5);
        uiScheduler = new IoDispatcher2(5);
        timeoutScheduler = new IoDispatcher2(5);
        sharedLazyService = Lazies.of(new ClosureFunction(7));
    }

    /**
     * serviceClass and httpClient go through ni2.f with their parameter names before use; the
     * builder then takes baseUrl, the client and o62.c(), and the object it builds creates the
     * instance for serviceClass.
     */
    public static Object createService(String baseUrl, Class serviceClass, CallFactory httpClient) {
        ni2.f(serviceClass, "service");
        ni2.f(httpClient, "httpClient");
        s64 builder = new s64(2);
        builder.e(baseUrl);
        builder.V = httpClient;
        builder.a(o62.c());
        return builder.f().l(serviceClass);
    }
}
