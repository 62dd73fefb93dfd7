/*
 * Continuation that holds loadPageSuspend's progress between suspensions. The L$ and I$ fields
 * keep saved locals, result keeps the value resumed with, and label records where execution
 * resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation that resumes VirtualSharePagingSource.loadPageSuspend.
public final class SuspendContinuation5 extends ContinuationImpl {
   public final VirtualSharePagingSource this$0;
   public VirtualSharePagingSource L$0;
   public PageState L$1;
   public int I$0;
   public int I$1;
   public Object result;
   public int label;

   public SuspendContinuation5(VirtualSharePagingSource source, ContinuationImpl completion) {
      super(completion);
      this.this$0 = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resumption, so loadPageSuspend
      // continues from the saved state here instead of starting again.
      this.label |= Integer.MIN_VALUE;
      return VirtualSharePagingSource.loadPageSuspend(this.this$0, null, this);
   }
}
