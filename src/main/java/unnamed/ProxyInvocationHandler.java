/*
 * Backs a dynamic proxy of proxyInterface. Methods declared by Object run against this handler,
 * and default interface methods go to the platform. Every other method is resolved once into a
 * ServiceMethodHandler kept in the shared serviceMethodCache, then adapted over a new ServiceCall
 * built from that handler's factories and the call's arguments.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class ProxyInvocationHandler implements InvocationHandler {

    public final ViewModelLazy cache;
    public final Class proxyInterface;
    public final Object[] emptyArgs;

    public ProxyInvocationHandler(ViewModelLazy cache, Class proxyInterface) {
        this.cache = cache;

        this.proxyInterface = proxyInterface;
        this.emptyArgs = new Object[0];
    }

    @Override
    public Object invoke(final Object serviceProxy, final Method method, Object[] args) throws Throwable {
        Class proxyInterface = this.proxyInterface;

        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }

        // A proxy passes null for no-argument methods, and this line turns that null into the
        // shared empty array so later steps never see null.
        final Object[] argsIfNult = args == null ? emptyArgs : args;

        if (PlatformHolder.PLATFORM.isDefaultMethod(method)) {
            return PlatformHolder.PLATFORM.invokeDefaultMethod(method,
                    proxyInterface,
                    serviceProxy,
                    argsIfNult);
        }

        ViewModelLazy cache = this.cache;

        // the cache holds either a finished handler or a lock object while one is being created
        while (true) {
            Object handlerWrapper = ((ConcurrentHashMap) cache.serviceMethodCache).get(method);
            ServiceMethodHandler handler;
            resolved:
            {
                if (handlerWrapper instanceof ServiceMethodHandler) {
                    handler = (ServiceMethodHandler) handlerWrapper;
                } else {
                    if (handlerWrapper == null) {
                        Object lock = new Object();

                        // The new lock is held before putIfAbsent publishes it, so a thread that
                        // finds it waits in the synchronized block below until creation finishes.
                        synchronized (lock) {
                            handlerWrapper = ((ConcurrentHashMap) cache.serviceMethodCache).putIfAbsent(method, lock);

                            if (handlerWrapper == null) {
                                try {
                                    // If creation throws, the lock entry is removed, so a later
                                    // call tries creation again instead of waiting on that entry.
                                    handler = ServiceMethodHandler.create(cache, proxyInterface, method);
                                } catch (Throwable error) {
                                    ((ConcurrentHashMap) cache.serviceMethodCache).remove(method);
                                    throw error;
                                }

                                ((ConcurrentHashMap) cache.serviceMethodCache).put(method, handler);
                                break resolved;
                            }
                        }
                    }
                    // Entering the other entry's monitor waits out its creation. A null re-read
                    // means that creation failed and was removed, so the loop starts over.
                    synchronized (handlerWrapper) {
                        Object loaded = ((ConcurrentHashMap) cache.serviceMethodCache).get(method);

                        if (loaded == null) {
                            continue;
                        }

                        handler = (ServiceMethodHandler) loaded;
                    }
                }
            }

            // Each call gets a new ServiceCall, and the same argument array goes to both the call
            // and adapt.
            return handler.adapt(
                    new ServiceCall(
                            handler.requestFactory,
                            serviceProxy,
                            argsIfNult,
                            handler.callFactory,
                            handler.responseConverter),
                    argsIfNult);
        }
    }
}
