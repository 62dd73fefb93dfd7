package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * One class for several suspend lambdas (launched as the block of a coroutine: invoked with the
 * scope and the continuation); kind selects the body. The app kinds come back here from
 * SwitchSuspendLambdaPendingCases with their hosts (4 with TaskListManager); the library roles are
 * kept aside in SwitchSuspendLambdaLibraryCopies.
 */
public final class SwitchSuspendLambda implements Function2 {
  public final int kind;

  public SwitchSuspendLambda(int i, Continuation continuation, int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    throw new IllegalArgumentException("unknown SwitchSuspendLambda kind " + kind);
  }
}
