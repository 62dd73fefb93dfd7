/*
 * Computes a value on the first getValue call through a stored initializer and caches it;
 * serialization goes only through a LazyValueProxy that carries the computed value.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class SerializableLazy implements Lazy, Serializable {
   public Function0 initializer;
   public Object value;

   @Override
   public final Object getValue() {
      // Sentinels.UNINITIALIZED marks the uninitialized state; dropping the initializer afterwards means
      // it runs at most once and is no longer referenced.
      if (this.value == Sentinels.UNINITIALIZED) {
         Function0 provider = this.initializer;
         Intrinsics.checkNotNull(provider);
         // If invoke throws, value stays at the sentinel and the initializer is kept, so the next
         // call runs it again.
         this.value = provider.invoke();
         this.initializer = null;
      }

      return this.value;
   }

   @Override
   public final boolean isInitialized() {
      return this.value != Sentinels.UNINITIALIZED;
   }

   @Override
   public final String toString() {
      // Prints the value only once it has been computed; before that, toString never runs the
      // initializer.
      if (this.value != Sentinels.UNINITIALIZED) {
         return String.valueOf(this.getValue());
      }

      return "Lazy value not initialized yet.";
   }

   private final void readObject(ObjectInputStream inputstream) throws InvalidObjectException {
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }

   private final Object writeReplace() {
      // Serializing forces initialization, because the proxy holds the result of getValue rather
      // than the initializer.
      return new LazyValueProxy(this.getValue());
   }
}
