/*
 * Holds the suspended state of one call into CoroutineUtils2.invokeExceptionHandler: on resumption
 * it stores the result, sets the sign bit of state and re-enters that function with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
   public Object result;
   public Throwable error;
   public int state;

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      this.state |= Integer.MIN_VALUE;
      return CoroutineUtils2.invokeExceptionHandler(null, null, null, this);
   }

   public ResultContinuation2(Continuation continuation) {
      super(continuation);
   }
}
