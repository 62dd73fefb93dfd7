package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

/*
 * Cases of SwitchSuspendLambda waiting for their host classes to come into the build; each goes
 * back into SwitchSuspendLambda's switch when its host comes in. (Stays out of the build.)
 *
 * Host: ShareTaskWorker (kind 0: tells the share queue's observers that it changed).
 */
final class SwitchSuspendLambdaPendingCases {
  // combine
  static Object combine(SwitchSuspendLambda self, Object obj, Object obj2) {
    switch (self.kind) {
      case 0 -> {
        CoroutineContextHolder holder = (CoroutineContextHolder) obj;
        Continuation continuation = (Continuation) obj2;
        SwitchSuspendLambda lambda = (SwitchSuspendLambda) create(holder, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      }
      default -> throw new IllegalArgumentException("SwitchSuspendLambda: unknown kind " + self.kind);
    }
  }

  // create
  static Continuation create(SwitchSuspendLambda self, Object obj, Continuation continuation) {
    switch (self.kind) {
      case 0 -> {
        return new SwitchSuspendLambda(2, continuation, 0);
      }
      default -> throw new IllegalArgumentException("SwitchSuspendLambda: unknown kind " + self.kind);
    }
  }

  // invokeSuspend
  static Object invokeSuspend(SwitchSuspendLambda self, Object obj) {
    switch (self.kind) {
      case 0 -> {
        ResultChecks.throwIfFailure(obj);
        ShareTaskWorker worker = ShareTaskWorker.INSTANCE;
        // Notifies every pending observer with a change event.
        Iterator it = ShareTaskWorker.getPendingList().iterator();
        while (it.hasNext()) {
          ((TaskObserver) it.next()).onEvent(new ChangeEvent());
        }
        return UnitValue.INSTANCE;
      }
      default -> throw new IllegalArgumentException("SwitchSuspendLambda: unknown kind " + self.kind);
    }
  }
}
