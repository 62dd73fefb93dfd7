/*
 * Runs the notification for one share task entity as a two-argument suspend function taking a
 * scope and a continuation. combine builds a fresh instance bound to the given continuation and
 * runs its body straight away with Unit. The body checks the incoming result, then walks the
 * worker's pending list and hands each observer an event made from the entity. Nothing in the body
 * suspends, and combine returns Unit in every branch.
 */
package unnamed;

import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * caseId 0 sends each observer of the share queue (ShareTaskWorker) an UploadTaskEvent for the
 * entity (the row is taken up); any other value sends an UploadTaskChangeEvent (it went up).
 */
public final class ShareTaskSuspendLambda extends SuspendLambda implements Combiner {
   public final int caseId;
   public final ShareTaskEntity entity;

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Copies keep caseId 0 as 0 and turn any other value into 1, which selects the same default
      // branch.
      switch (this.caseId) {
         case 0:
            return new ShareTaskSuspendLambda(this.entity, continuation, 0);
         default:
            return new ShareTaskSuspendLambda(this.entity, continuation, 1);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int caseId = this.caseId;
      Unit unit = Unit.INSTANCE;
      ShareTaskEntity entity = this.entity;
      switch (caseId) {
         case 0:
            {
               // A failed result is rethrown before any observer is notified.
               ResultKt.throwOnFailure(result);
               // Each observer in the pending list gets its own event object, and an empty list
               // notifies no one.
               Iterator iterator = ShareTaskWorker.getPendingList().iterator();
               while (iterator.hasNext()) {
                  ((TaskObserver) iterator.next()).onEvent(new UploadTaskEvent(entity));
               }
               return unit;
            }
         default:
            {
               ResultKt.throwOnFailure(result);
               Iterator iterator = ShareTaskWorker.getPendingList().iterator();
               while (iterator.hasNext()) {
                  ((TaskObserver) iterator.next()).onEvent(new UploadTaskChangeEvent(entity));
               }
               return unit;
            }
      }
   }

   @Override
   public final Object combine(Object p1, Object p2) {
      int caseId = this.caseId;
      CoroutineScope scope = (CoroutineScope) p1;
      Continuation continuation = (Continuation) p2;
      switch (caseId) {
         case 0:
            {
               // The scope argument only reaches create, which does not use it.
               ShareTaskSuspendLambda lambda = (ShareTaskSuspendLambda) create(scope, continuation);
               Unit unit = Unit.INSTANCE;
               lambda.invokeSuspend(unit);
               return unit;
            }
         default:
            {
               ShareTaskSuspendLambda lambda = (ShareTaskSuspendLambda) create(scope, continuation);
               Unit unit = Unit.INSTANCE;
               lambda.invokeSuspend(unit);
               return unit;
            }
      }
   }

   public ShareTaskSuspendLambda(ShareTaskEntity entity, Continuation continuation, int caseId) {
      // Arity 2 matches the scope and continuation that combine receives.
      super(2, continuation);
      this.caseId = caseId;
      this.entity = entity;
   }
}
