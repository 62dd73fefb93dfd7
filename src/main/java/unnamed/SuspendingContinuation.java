/*
 * Continuation frame for executor.execute: on resume it stores the result, sets the label's sign
 * bit, and calls execute again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
   public boolean flag;
   public Object result;
   public int label;
   public final RequestExecutor executor;

   public SuspendingContinuation(RequestExecutor executor, ContinuationImpl completion) {
      super(completion);
      this.executor = executor;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // This sets the sign bit and keeps the low bits: label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.executor.execute(null, null, false, null, this);
   }
}
