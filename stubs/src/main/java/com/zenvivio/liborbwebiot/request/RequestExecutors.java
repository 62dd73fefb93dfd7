// Stand-in for the P2P SDK's RequestExecutors: the executor its background tasks run on.
package com.zenvivio.liborbwebiot.request;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestExecutors {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
