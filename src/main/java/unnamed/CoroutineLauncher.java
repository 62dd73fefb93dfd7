/*
 * Forwards a coroutine launch, with its scope, context, start mode, block and defaults mask,
 * unchanged to CoroutineBuildersKt.launch and returns that job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * launch under the name some callers use (see CoroutineBuildersKt).
 */
public final class CoroutineLauncher {
    /**
     * Private, so the class is never instantiated and only carries the static launch.
     */
    private CoroutineLauncher() {
    }

    public static LaunchedCoroutineJob launch(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask) {
        return CoroutineBuildersKt.launch(coroutineScope, context, start, block, defaultsMask);
    }
}
