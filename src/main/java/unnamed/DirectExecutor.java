/*
 * Executor that runs each task at once on the calling thread, so execute returns only after the
 * task finishes and lets the task's exceptions propagate to the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
   INSTANCE;

   @Override
   public final void execute(Runnable command) {
      Intrinsics.checkNotNullParameter(command, "command");
      command.run();
   }

   @Override
   public final String toString() {
      return "DirectExecutor";
   }
}
