/*
 * A BiConsumer whose accept always throws what ErrorFactory.toThrowable makes from the first
 * argument. The second argument is ignored.
 */
package unnamed;

public final class RethrowingConsumer implements BiConsumer {
   public static final RethrowingConsumer INSTANCE = new RethrowingConsumer();

   static {
      Class<FieldTag> tagClass = FieldTag.class;
      Class<FieldTag> tagClass2 = FieldTag.class;
      Class<FieldTag> tagClass3 = FieldTag.class;
      // Registers once, at class load, a TagChain of four nested FieldTag levels, starting from
      // TagValue(1) with indexes 2, 3 and 4.
      TagChain.register(TagChain.with(FieldTag.class, TagChain.withIndex(TagChain.with(tagClass3, TagChain.withIndex(TagChain.with(tagClass2, TagChain.withIndex(TagChain.with(tagClass, new TagValue(1)), 2)), 3)), 4)));
   }

   @Override
   public void accept(Object first, Object second) {
      throw ErrorFactory.toThrowable(first);
   }
}
