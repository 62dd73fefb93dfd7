/*
 * A shared PairConsumer whose accept never returns normally: it throws what ErrorFactory.create
 * makes from the first argument and ignores the second. The static block runs once, at class
 * initialisation, and builds a ChainBuilder chain one level deeper than ThrowingHandler8's, around
 * an ArityChecker(1) core.
 */
package unnamed;

public final class ThrowingHandlerDeep implements PairConsumer {
   public static final ThrowingHandlerDeep INSTANCE = new ThrowingHandlerDeep();

   static {
      // Six nested ErrorType steps wrap ArityChecker(1), with then indices 6, 5, 4, 3 and 2 from
      // the outside in.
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
                              ErrorType.class,
                              ChainBuilder.then(
                                 ChainBuilder.start(
                                    ErrorType.class,
                                    ChainBuilder.then(ChainBuilder.start(ErrorType.class, new ArityChecker(1)), 2)
                                 ),
                                 3
                              )
                           ),
                           4
                        )
                     ),
                     5
                  )
               ),
               6
            )
         )
      );
   }

   @Override
   public final void accept(Object first, Object second) {
      // Throws without reading second, so callers never get a normal return from this handler.
      throw ErrorFactory.create(first);
   }
}
