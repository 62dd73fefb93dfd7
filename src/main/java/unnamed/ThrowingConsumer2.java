/*
 * A BiConsumer, shared through INSTANCE, whose accept always throws the error that
 * ErrorFactory.create builds from its first argument; the second argument is ignored.
 */
package unnamed;

public final class ThrowingConsumer2 implements BiConsumer<Object, Object> {
   public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

   @Override
   public final void accept(Object a, Object b) {
      throw ErrorFactory.create(a);
   }

   static {
      // Runs once on class load, building a chain of three nested TypeKey2 keys carrying 3, 4 and
      // 5.
      ChainBuilder.build(ChainBuilder.key(TypeKey2.class, ChainBuilder.withValue(ChainBuilder.key(TypeKey2.class, ChainBuilder.withValue(ChainBuilder.key(TypeKey2.class, new IntHolder(3)), 4)), 5)));
   }
}
