/*
 * Suspended state of SuspendSource.collect; when resumed, it stores the result and calls collect
 * again, passing itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeferredContinuation extends ContinuationImpl {
   public StoredState pending;
   public Object result;
   public int label;
   public final SuspendSource owner;

   public DeferredContinuation(SuspendSource owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before calling collect again; the lower bits are kept.
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
