/*
 * Holds twelve two-argument suspend lambdas, selected by kind. combine casts its arguments, builds
 * a fresh instance of the same kind through create and runs invokeSuspend on it at once with
 * UnitValue. Kind 0 sends a ChangeEvent to each entry of the ShareTaskWorker pending list. Kinds
 * 8, 9 and 10 send StartEvent, StopEvent or ChangeEvent to the UploadManager observers. Kind 4
 * cancels each TaskListManager task. Kinds 6 and 7 return Boolean.TRUE. Kinds 1, 2, 3 and 11 only
 * rethrow a failed result and return UnitValue. Neither combine nor create keeps the first
 * argument.
 */
package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

public final class SwitchSuspendLambda extends SuspendLambda implements Combiner {
  /**
   * Chooses both the behaviour of invokeSuspend and the kind of the copy that create makes.
   */
  public final int kind;

  public SwitchSuspendLambda(int i, Continuation continuation, int kind) {
    super(i, continuation);
    this.kind = kind;
  }

  @Override
  public final Object combine(Object obj, Object obj2) {
    // Each case casts obj to the type it expects, so a wrong type throws ClassCastException even
    // though create never reads the value; cases 2 and 3 accept any object.
    switch (kind) {
      // Kinds 0, 4, 5, 8, 9 and 10 expect a CoroutineScope, and kinds 1, 6, 7 and 11 expect a
      // JSONObject.
      case 0 -> {
        CoroutineScope holder = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SwitchSuspendLambda lambda = (SwitchSuspendLambda) create(holder, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      }
      case 1 -> {
        JSONObject json = (JSONObject) obj;
        Continuation continuation = (Continuation) obj2;
        SwitchSuspendLambda lambda = (SwitchSuspendLambda) create(json, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      }
      case 2 -> {
        Object value = obj;
        Continuation continuation = (Continuation) obj2;
        SwitchSuspendLambda lambda = (SwitchSuspendLambda) create(value, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      }
      case 3 -> {
        Object holder = obj;
        Continuation continuation = (Continuation) obj2;
        SwitchSuspendLambda lambda = (SwitchSuspendLambda) create(holder, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      }
      case 4 -> {
        CoroutineScope holder = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SwitchSuspendLambda lambda = (SwitchSuspendLambda) create(holder, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      }
      case 5 -> {
        CoroutineScope holder = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SwitchSuspendLambda lambda = (SwitchSuspendLambda) create(holder, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      }
      // Cases 6 and 7 return Boolean.TRUE themselves, matching what invokeSuspend yields for those
      // kinds; the other cases return UnitValue whatever invokeSuspend gave.
      case 6 -> {
        JSONObject json = (JSONObject) obj;
        Continuation continuation = (Continuation) obj2;
        ((SwitchSuspendLambda) create(json, continuation)).invokeSuspend(UnitValue.INSTANCE);
        return Boolean.TRUE;
      }
      case 7 -> {
        JSONObject json = (JSONObject) obj;
        Continuation continuation = (Continuation) obj2;
        ((SwitchSuspendLambda) create(json, continuation)).invokeSuspend(UnitValue.INSTANCE);
        return Boolean.TRUE;
      }
      case 8 -> {
        CoroutineScope holder = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SwitchSuspendLambda lambda = (SwitchSuspendLambda) create(holder, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      }
      case 9 -> {
        CoroutineScope holder = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SwitchSuspendLambda lambda = (SwitchSuspendLambda) create(holder, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      }
      case 10 -> {
        CoroutineScope holder = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SwitchSuspendLambda lambda = (SwitchSuspendLambda) create(holder, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      }
      // Reached for kind 11 and for any value outside 0 to 10.
      default -> {
        JSONObject json = (JSONObject) obj;
        Continuation continuation = (Continuation) obj2;
        SwitchSuspendLambda lambda = (SwitchSuspendLambda) create(json, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
      }
    }
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Every copy gets arity 2 and the caller's continuation, and obj is ignored; kinds 0 to 10 are
    // kept, and any other kind maps to 11, so the copy runs invokeSuspend's fallback.
    switch (kind) {
      case 0 -> {
        return new SwitchSuspendLambda(2, continuation, 0);
      }
      case 1 -> {
        return new SwitchSuspendLambda(2, continuation, 1);
      }
      case 2 -> {
        return new SwitchSuspendLambda(2, continuation, 2);
      }
      case 3 -> {
        return new SwitchSuspendLambda(2, continuation, 3);
      }
      case 4 -> {
        return new SwitchSuspendLambda(2, continuation, 4);
      }
      case 5 -> {
        return new SwitchSuspendLambda(2, continuation, 5);
      }
      case 6 -> {
        return new SwitchSuspendLambda(2, continuation, 6);
      }
      case 7 -> {
        return new SwitchSuspendLambda(2, continuation, 7);
      }
      case 8 -> {
        return new SwitchSuspendLambda(2, continuation, 8);
      }
      case 9 -> {
        return new SwitchSuspendLambda(2, continuation, 9);
      }
      case 10 -> {
        return new SwitchSuspendLambda(2, continuation, 10);
      }
      default -> {
        return new SwitchSuspendLambda(2, continuation, 11);
      }
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // throwOnFailure comes first in every branch, so a failed result is rethrown before any side
    // effect.
    switch (kind) {
      // Each pending entry receives its own new ChangeEvent; an empty list sends nothing.
      case 0 -> {
        kotlin.ResultKt.throwOnFailure(obj);
        ShareTaskWorker worker = ShareTaskWorker.INSTANCE;
        Iterator it = ShareTaskWorker.getPendingList().iterator();
        while (it.hasNext()) {
          ((TaskObserver) it.next()).onEvent(new ChangeEvent());
        }
        return UnitValue.INSTANCE;
      }
      // Kinds 1, 2 and 3 do nothing beyond the failure check.
      case 1 -> {
        kotlin.ResultKt.throwOnFailure(obj);
        return UnitValue.INSTANCE;
      }
      case 2 -> {
        kotlin.ResultKt.throwOnFailure(obj);
        return UnitValue.INSTANCE;
      }
      case 3 -> {
        kotlin.ResultKt.throwOnFailure(obj);
        return UnitValue.INSTANCE;
      }
      // Calls cancel on every task listed by TaskListManager, in iteration order.
      case 4 -> {
        kotlin.ResultKt.throwOnFailure(obj);
        Iterator it = TaskListManager.getTasks().iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
          Object next = it.next();
          Intrinsics.checkNotNullExpressionValue(next, "next(...)");
          ((Cancellable2) next).cancel();
        }
        return UnitValue.INSTANCE;
      }
      case 5 -> {
        kotlin.ResultKt.throwOnFailure(obj);
        Iterator it = TaskListManager.getTasks().iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
          Object next = it.next();
          Intrinsics.checkNotNullExpressionValue(next, "next(...)");
          Cancellable2 task = (Cancellable2) next;
        }
        return UnitValue.INSTANCE;
      }
      // Kinds 6 and 7 report success with Boolean.TRUE.
      case 6 -> {
        kotlin.ResultKt.throwOnFailure(obj);
        return Boolean.TRUE;
      }
      case 7 -> {
        kotlin.ResultKt.throwOnFailure(obj);
        return Boolean.TRUE;
      }
      // Kinds 8, 9 and 10 give each UploadManager observer a new StartEvent, StopEvent or
      // ChangeEvent respectively.
      case 8 -> {
        kotlin.ResultKt.throwOnFailure(obj);
        UploadManager manager = UploadManager.INSTANCE;
        Iterator it = UploadManager.INSTANCE.getObservers().iterator();
        while (it.hasNext()) {
          ((TaskObserver) it.next()).onEvent(new StartEvent());
        }
        return UnitValue.INSTANCE;
      }
      case 9 -> {
        kotlin.ResultKt.throwOnFailure(obj);
        UploadManager manager = UploadManager.INSTANCE;
        Iterator it = UploadManager.INSTANCE.getObservers().iterator();
        while (it.hasNext()) {
          ((TaskObserver) it.next()).onEvent(new StopEvent());
        }
        return UnitValue.INSTANCE;
      }
      case 10 -> {
        kotlin.ResultKt.throwOnFailure(obj);
        UploadManager manager = UploadManager.INSTANCE;
        Iterator it = UploadManager.INSTANCE.getObservers().iterator();
        while (it.hasNext()) {
          ((TaskObserver) it.next()).onEvent(new ChangeEvent());
        }
        return UnitValue.INSTANCE;
      }
    }
    // Fallback for kind 11 and any other value: the failure check, then UnitValue.
    kotlin.ResultKt.throwOnFailure(obj);
    return UnitValue.INSTANCE;
  }
}
