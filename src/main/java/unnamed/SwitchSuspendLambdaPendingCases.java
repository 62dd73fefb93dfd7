/*
 * Cases of SwitchSuspendLambda waiting for their host classes to come into the build; each goes back
 * into SwitchSuspendLambda's switch (invoke) when its host comes in. Moved verbatim (the bodies of
 * invokeSuspend; the in-build class is a plain Function2 that kotlinx launch runs); not built.
 * - kind 5 walks TaskListManager's listeners and does nothing with them; no file constructs it.
 * - kind 0: ShareTaskWorker (out) tells its pending observers of a change.
 * - kinds 8, 9, 10: start/stop/change to UploadManager's observers; no file constructs them.
 * ResultChecks.throwIfFailure and NullChecks are not in the tree: Intrinsics has the null checks.
 */
package unnamed;

import java.util.Iterator;

final class SwitchSuspendLambdaPendingCases {
  public Object invoke(Object scope, Object completion) {
    switch (kind) {
      case 5 -> {
        // Walks and null-checks each task but does nothing else with it.
        Iterator it = TaskListManager.getTasks().iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
          Object next = it.next();
          Intrinsics.checkNotNullExpressionValue(next, "next(...)");
          Cancellable2 task = (Cancellable2) next;
        }
        return kotlin.Unit.INSTANCE;
      }
      case 0 -> {
        ShareTaskWorker worker = ShareTaskWorker.INSTANCE;
        // Notifies every pending observer with a change event.
        Iterator it = ShareTaskWorker.getPendingList().iterator();
        while (it.hasNext()) {
          ((TaskObserver) it.next()).onEvent(new ChangeEvent());
        }
        return kotlin.Unit.INSTANCE;
      }
      case 8 -> {
        UploadManager manager = UploadManager.INSTANCE;
        // Cases 8, 9 and 10 differ only in the event sent to every upload observer: start, stop or
        // change.
        Iterator it = UploadManager.getObservers().iterator();
        while (it.hasNext()) {
          ((TaskObserver) it.next()).onEvent(new StartEvent());
        }
        return kotlin.Unit.INSTANCE;
      }
      case 9 -> {
        UploadManager manager = UploadManager.INSTANCE;
        Iterator it = UploadManager.getObservers().iterator();
        while (it.hasNext()) {
          ((TaskObserver) it.next()).onEvent(new StopEvent());
        }
        return kotlin.Unit.INSTANCE;
      }
      case 10 -> {
        UploadManager manager = UploadManager.INSTANCE;
        Iterator it = UploadManager.getObservers().iterator();
        while (it.hasNext()) {
          ((TaskObserver) it.next()).onEvent(new ChangeEvent());
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
