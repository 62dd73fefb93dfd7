/*
 * A thread-safe lazy value. getValue returns W unless W holds the UNINITIALIZED sentinel; in that
 * case it runs the initializer and stores the result with a compare-and-set. Threads that race may
 * each run the initializer, but all of them return the one value that won. Serialization writes a
 * LazyValueProxy of the computed value, and direct deserialization is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class SafeLazyImpl implements Lazy, Serializable {
   public static final AtomicReferenceFieldUpdater VALUE_UPDATER;

   /**
    * Set to null only after W has been stored. A null seen while W still looked uninitialized
    * therefore means another thread has already stored it.
    */
   public volatile Function0 initializer;
   // updated through VALUE_UPDATER, which looks this field up by name
   public volatile Object W;

   private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }

   private final Object writeReplace() {
      // Calls getValue first, so a value that is still uninitialized is computed before the proxy
      // is built.
      return new LazyValueProxy(this.getValue());
   }

   @Override
   public final Object getValue() {
      Object v = this.W;

      Sentinels uninitialized = Sentinels.UNINITIALIZED;
      if (v != uninitialized) {
         return v;
      }

      AtomicReferenceFieldUpdater updater;
      Function0 initializer = this.initializer;
      boolean success; // result of compareAndSet

      // init the new value, provided that there's an initializer
      if (initializer != null) {
         v = initializer.invoke();
         updater = VALUE_UPDATER;
         // this repeats until it either succeeds or .get() no longer returns uninitialized
         do {
            // This is a strong compare-and-set, so it fails only if W is no longer UNINITIALIZED.
            // In that case the loop ends, this thread's value is dropped and W is returned.
            success = updater.compareAndSet(this, uninitialized, v);
            if (success) {
               this.initializer = null;
               return v;
            }
         } while(updater.get(this) == uninitialized);
      }

      return this.W;
   }

   @Override
   public final boolean isInitialized() {
      return this.W != Sentinels.UNINITIALIZED;
   }

   @Override
   public final String toString() {
      String text;
      Object current = this.W;
      Sentinels uninitialized = Sentinels.UNINITIALIZED;
      if (current != uninitialized) {
         // Here W is already set, so getValue just returns it without running the initializer.
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }

   static {
      VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl.class, Object.class, "W");
   }
}
