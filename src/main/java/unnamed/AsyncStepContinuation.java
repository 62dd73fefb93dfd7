/*
 * Keeps the suspended state of CloudCandidate.load: when resumed, it stores the result, sets the
 * sign bit of label and calls load again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AsyncStepContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CloudCandidate owner;

   public AsyncStepContinuation(CloudCandidate owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}
