/*
 * A BiConsumer whose accept throws what ErrorFactory.toThrowable makes from the first argument. At
 * class load it registers a two-level FieldTag TagChain starting from TagValue(1) with index 2.
 */
package unnamed;

public final class RethrowingSink implements BiConsumer {
   public static final RethrowingSink INSTANCE = new RethrowingSink();

   static {
      Class<FieldTag> tagClass = FieldTag.class;
      TagChain.register(TagChain.with(FieldTag.class, TagChain.withIndex(TagChain.with(tagClass, new TagValue(1)), 2)));
   }

   @Override
   public void accept(Object first, Object second) {
      throw ErrorFactory.toThrowable(first);
   }
}
