/*
 * Message-info source with two behaviours. When a is 0, as in the shared instance b, it accepts
 * any class assignable to androidx.datastore.preferences.protobuf.e. For any other a value, b
 * reports false and a throws IllegalStateException.
 */
package unnamed;

public final class x22 implements vc3 {
   public static final x22 b = new x22(0);
   public final int a;

   public x22(int kind) {
      this.a = kind;
   }

   @Override
   public final yf4 a(Class messageType) {
      switch(this.a) {
      case 0:
         // A class outside that hierarchy fails with an IllegalArgumentException that names it,
         // for example "Unsupported message type: java.lang.String".
         if (androidx.datastore.preferences.protobuf.e.class.isAssignableFrom(messageType)) {
            try {
               Class subclass = messageType.asSubclass(androidx.datastore.preferences.protobuf.e.class);
               // builds the message info through the type's default instance
               return (yf4)androidx.datastore.preferences.protobuf.e.d(subclass).c(3);
            } catch (Exception ex) {
               throw new RuntimeException("Unable to get message info for " + messageType.getName(), ex);
            }
         } else {
            StringBuilder message = new StringBuilder("Unsupported message type: ");
            message.append(messageType.getName());
            throw new IllegalArgumentException(message.toString());
         }
      default:
         throw new IllegalStateException("This should never be called.");
      }
   }

   @Override
   public final boolean b(Class messageType) {
      switch(this.a) {
      case 0:
         return androidx.datastore.preferences.protobuf.e.class.isAssignableFrom(messageType);
      default:
         return false;
      }
   }
}
