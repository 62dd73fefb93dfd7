/*
 * A shared PairConsumer whose accept never returns normally: it throws what ErrorFactory.create
 * makes from the first argument and ignores the second. The static block runs once, at class
 * initialisation, and builds a ChainBuilder chain around an ArityChecker(1) core.
 */
package unnamed;

public final class ThrowingHandler8 implements PairConsumer {
   public static final ThrowingHandler8 INSTANCE = new ThrowingHandler8();

   static {
      // Five nested ErrorType steps wrap ArityChecker(1), with then indices 5, 4, 3 and 2 from the
      // outside in.
      ChainBuilder.build(
         ChainBuilder.start(
            ErrorType.class,
            ChainBuilder.then(
               ChainBuilder.start(
                  ErrorType.class,
                  ChainBuilder.then(
                     ChainBuilder.start(
                        ErrorType.class,
                        ChainBuilder.then(
                           ChainBuilder.start(
                              ErrorType.class, ChainBuilder.then(ChainBuilder.start(ErrorType.class, new ArityChecker(1)), 2)
                           ),
                           3
                        )
                     ),
                     4
                  )
               ),
               5
            )
         )
      );
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ErrorFactory.create(first);
   }
}
