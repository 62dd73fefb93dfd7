/*
 * Suspended state of PreloadAction.preload. It keeps the store, name, names array, index and count
 * across suspension; when resumed, it records the data and calls preload again, passing itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
   public StateStore store;
   public String name;
   public String[] names;
   public int index;
   public int count;
   public Object data;
   public int flags;
   public final PreloadAction owner;

   public StateContinuation(PreloadAction owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object data) {
      this.data = data;
      // Sets the sign bit of flags before calling preload again; the lower bits are kept.
      this.flags |= Integer.MIN_VALUE;
      return PreloadAction.preload(this.owner, null, 0, this);
   }
}
