/*
 * Cases of TaskCoroutineLambda that copy library internals (Compose pointer input, CameraX's
 * camera2-pipe session close and surface futures) and that no app file constructs (only the library
 * copies SuspendingPointerInputNode and the camera session do). Moved verbatim; not built (stays out).
 */
package unnamed

import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the suspending body chosen by kind on the captured object. The secondary constructor fixes
 * kind 19 with a CameraSession and label 0.
 */
private class TaskCoroutineLambdaLibraryCopies(val kind: Int, val captured: Any?, val label: Int) {
    constructor(session: CameraSession) : this(19, session, 0)

    suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
                        // kind 10: library copy (Compose pointer input; constructed only by the copy SuspendingPointerInputNode)
            10 -> {
                val handler = captured as PointerInputHandlerNode
                // The handler's pointerInputHandler is the receiver while handler.invoke() runs.
                with(handler.pointerInputHandler) { handler.invoke() }
                return Unit
            }

            // kind 19: library copy (CameraX camera2-pipe session close)
            19 -> {
                val n = captured as CameraSession
                if (CameraLog.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "Closing $n")
                }
                val availability = n.threads
                // The executor is shut down only when tryClose returns true, so a repeated close
                // skips it. The surface teardown below runs either way.
                if (availability.closeGuard.tryClose()) {
                    val shutdownTask = availability.executor()
                    if (shutdownTask is AutoCloseable) {
                        shutdownTask.close()
                    } else {
                        // An executor that is not AutoCloseable must be an ExecutorService, or
                        // IllegalArgumentException is thrown.
                        val executor = shutdownTask as Any as? ExecutorService
                            ?: throw IllegalArgumentException()
                        // Shuts the executor down and waits until it ends, keeping the interrupt status
                        if (executor !== ForkJoinPool.commonPool()) {
                            var terminated = executor.isTerminated
                            if (!terminated) {
                                var interrupted = false
                                executor.shutdown()
                                while (!terminated) {
                                    try {
                                        // The wait loops in one-day rounds until the executor
                                        // ends. The first interrupt calls shutdownNow; later ones
                                        // are only absorbed. The interrupt is raised again at the
                                        // end so the caller still sees it.
                                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (e: InterruptedException) {
                                        if (!interrupted) {
                                            executor.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    }
                }
                val manager = n.surfaceManager.value
                // A second close finds stopSignal already set, logs a warning and waits on the
                // same signal. The first close cancels setupJob, clears the graph, drops
                // sessionConfig, stores a new signal and calls notifyStopping, all under the
                // manager's lock.
                val stopSignal = synchronized(manager.lock) {
                    val existing = manager.stopSignal
                    if (existing != null) {
                        if (CameraLog.isLoggable(5, "CXCP")) {
                            Log.w("CXCP", "UseCaseSurfaceManager is already stopping!")
                        }
                        existing
                    } else {
                        manager.setupJob?.cancel(null)
                        manager.graph.clear()
                        manager.sessionConfig = null
                        val signal = CompletionSignal()
                        manager.stopSignal = signal
                        manager.notifyStopping()
                        signal
                    }
                }
                // The wait happens after the lock is released, so other callers can still reach
                // the lock meanwhile.
                stopSignal.await()
                return Unit
            }

            // kind 20: library copy (CameraX use-case surface futures)
            20 -> {
                // Each surface item's future is wrapped by FutureUtils.shielded before the futures
                // are gathered.
                val sessionConfigs = (captured as List<*>).map { useCase ->
                    FutureUtils.shielded((useCase as SurfaceItem).getFuture())
                }
                // The gathered futures go into a FutureList built with false and
                // DirectExecutors.get(), and the result of awaiting that list is returned.
                val futureList = FutureList(ArrayList(sessionConfigs), false, DirectExecutors.get())
                return FutureAwaits.await(futureList)
            }

            // @@CASES@@
        }
        // A kind with no branch returns Unit without doing anything.
        return Unit
    }
}
