/*
 * Resumable frame for a suspending call on SuspendTarget: it keeps the resumed value and re-enters
 * execute with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState3 extends ContinuationImpl {
   public Object input;
   public int labelBits;
   public AwaitableState frame;
   public String tag;
   public final SuspendTarget owner;

   public ContinuationState3(SuspendTarget owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object input) {
      this.input = input;
      // The sign bit marks a resumption rather than a fresh call to execute.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
