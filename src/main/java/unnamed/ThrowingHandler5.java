/*
 * Stateless PairConsumer whose accept always throws the error that ErrorFactory.forValue builds
 * from the first argument, and ignores the second. The static block runs a chain of ChainBuilder
 * calls once, when the class is loaded.
 */
package unnamed;

public final class ThrowingHandler5 implements PairConsumer {
   public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

   @Override
   public final void accept(Object value, Object other) {
      throw ErrorFactory.forValue(value);
   }

   static {
      ChainBuilder.build(
         ChainBuilder.bind(
            TypeKey2.class,
            ChainBuilder.chain(
               ChainBuilder.bind(TypeKey2.class, ChainBuilder.chain(ChainBuilder.bind(TypeKey2.class, new IntHolder(1)), 2)), 3
            )
         )
      );
   }
}
