/*
 * Thread factory whose thread names take one of two prefixes, chosen by the constructor flag,
 * followed by a per-factory counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkThreadFactory implements ThreadFactory {
  public final boolean wmPrefix;
  public final AtomicInteger threadIndex = new AtomicInteger(0);

  public WorkThreadFactory(boolean wmPrefix) {
    super();
    this.wmPrefix = wmPrefix;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    Intrinsics.checkNotNullParameter(runnable, "runnable");
    String typeTag = this.wmPrefix ? "WM.task-" : "androidx.work-";
    // The atomic increment keeps names unique across concurrent calls, starting at 1, so the first
    // thread is WM.task-1 or androidx.work-1.
    String threadName = typeTag + this.threadIndex.incrementAndGet();
    return new Thread(runnable, threadName);
  }
}
