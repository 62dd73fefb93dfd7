/*
 * Lite-protobuf-style message with a bit field, a nested ProtoMessage2 and a name; its one static
 * default instance is registered with BaseProtoMessage when the class loads.
 */
package unnamed;

public final class ProtoMessage1 extends BaseProtoMessage implements ProtoMessageView {
   private int bitField0;
   private ProtoMessage2 details;
   private String name = "";
   private static final ProtoMessage1 DEFAULT_INSTANCE = new ProtoMessage1();

   @Override
   public final Object dynamicMethod(int method, BaseProtoMessage other) {
      // Dispatches on method minus one: 0 gives the byte 1, 2 schema info built on the default
      // instance, 3 a new empty message, 4 a builder over the default instance and 5 the default
      // instance; every other value, 1 included, gives null. For example, method 1 gives index 0
      // and returns 1.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     return null;
                  }
                  return ProtoMessage1.DEFAULT_INSTANCE;
               }
               return new ImmutableBuilder(ProtoMessage1.DEFAULT_INSTANCE);
            }
            return new ProtoMessage1();
         }
         Object[] fieldInfo = {"", "", ""};
         ProtoMessage1 defaultInstance = ProtoMessage1.DEFAULT_INSTANCE;
         return new MessageSchemaInfo(defaultInstance, "", fieldInfo);
      }
      return (byte) 1;
   }

   static {
      // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when it
      // is registered.
      BaseProtoMessage.registerDefaultInstance(ProtoMessage1.class, DEFAULT_INSTANCE);
   }
}
