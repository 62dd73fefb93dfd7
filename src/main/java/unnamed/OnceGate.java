/*
 * Passes every subscribe call on to the delegate Source until cancel sets the flag; after that,
 * subscribe does nothing. The flag is an AtomicBoolean, so a cancel on another thread becomes
 * visible to later calls.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceGate implements Source {
   public final AtomicBoolean called = new AtomicBoolean(false);
   public final Source delegate;

   public OnceGate(Source delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void subscribe(Request request) {
      if (!this.called.get()) {
         this.delegate.subscribe(request);
      }
   }

   public final void cancel() {
      this.called.set(true);
   }
}
