package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * One class for several suspend lambdas (launched as the block of a coroutine: invoked with the
 * scope and the continuation); kind selects the body. Kind 4: TaskListManager tells the task
 * list's listeners that the list changed. The other app kinds wait in
 * SwitchSuspendLambdaPendingCases; the library roles are kept aside in
 * SwitchSuspendLambdaLibraryCopies.
 */
public final class SwitchSuspendLambda implements Function2 {
  public final int kind;

  public SwitchSuspendLambda(int i, Continuation continuation, int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    switch (kind) {
      case 4 -> {
        // Cancels every task in the list; a null iterator or element fails the null checks instead
        // of being skipped.
        Iterator it = TaskListManager.getTasks().iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
          Object next = it.next();
          Intrinsics.checkNotNullExpressionValue(next, "next(...)");
          ((Cancellable2) next).cancel();
        }
        return kotlin.Unit.INSTANCE;
      }
    }
    throw new IllegalArgumentException("unknown SwitchSuspendLambda kind " + kind);
  }
}
