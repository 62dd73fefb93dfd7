/*
 * Resumes RequestExecutor.execute: invokeSuspend stores the delivered result, sets the top bit of
 * resultState while keeping its lower bits, and re-enters execute with itself as continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation6 extends ContinuationImpl {
   public boolean started;
   public final RequestExecutor owner;
   public Object result;
   public int resultState;

   public ResumeContinuation6(RequestExecutor owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.resultState |= Integer.MIN_VALUE;
      return this.owner.execute(this, null, null, false);
   }
}
