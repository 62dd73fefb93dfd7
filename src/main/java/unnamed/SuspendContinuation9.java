/*
 * Continuation that, on resume, stores the result, sets the sign bit of labelBits and re-enters
 * owner.retry with itself.
 */
package unnamed;

public final class SuspendContinuation9 extends Continuation2 {
   public StateRef result;
   public Object input;
   public int labelBits;
   public final RetryOwner owner;

   public SuspendContinuation9(RetryOwner owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.retry(null, false, this);
   }
}
