/*
 * Message type with three int fields and a list that answers framework requests through
 * dynamicMethod.
 */
package unnamed;

public final class ProtoMessage3 extends BaseProtoMessage implements ProtoMessageOrBuilder {
   /**
    * Initialised before the static block runs, so registration gets a non-null instance.
    */
   private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
   private int bitField0;
   private int value1;
   private int value2;
   private int value3;
   private ProtoList items = ProtoDefaults.EMPTY_LIST;

   static {
      BaseProtoMessage.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, BaseProtoMessage arg) {
      // Method numbers are shifted down by one: 1 gives byte 1, 3 the schema, 4 a new instance, 5
      // a type marker and 6 the default instance, while 2 and any other number give null.
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ProtoFieldInfo.VERIFIER, "", "", ""};
         ProtoMessage3 defaultInstance = DEFAULT_INSTANCE;
         return new MessageInfoSchema(defaultInstance, "", objects);
      case 3:
         return new ProtoMessage3();
      case 4:
         return new ProtoTypeMarker(21, DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
