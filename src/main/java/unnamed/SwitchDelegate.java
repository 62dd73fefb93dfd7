/*
 * Forwards resolve and getSettings to the delegate, cast according to kind: 0 means
 * ResolverDelegate and any other kind means FallbackDelegate. Pairing a kind with a delegate of
 * the wrong class throws ClassCastException on first use.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class SwitchDelegate implements ResolverBase, RequestHandler {
   public final int kind;
   public final Object delegate;

   @Override
   public final Object resolve(String key, Function1 converter, ContinuationImpl cont) {
      switch (kind) {
         case 0:
            return ((ResolverDelegate)delegate).resolve(key, converter, cont);
         default:
            return ((FallbackDelegate)delegate).resolve(key, converter, cont);
      }
   }

   @Override
   public final Connection getSettings() {
      switch (kind) {
         case 0:
            return ((ResolverDelegate)delegate).settings;
         default:
            return ((FallbackDelegate)delegate).settings;
      }
   }

   public SwitchDelegate(int kind, Object delegate) {
      this.kind = kind;
      this.delegate = delegate;
   }
}
