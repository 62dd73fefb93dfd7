/*
 * A shared BiConsumer whose accept always throws an error built from its first argument; loading
 * the class also builds an injection binding.
 */
package unnamed;

public final class ReflectionRegistry implements BiConsumer {
   public static final ReflectionRegistry INSTANCE = new ReflectionRegistry();

   @Override
   public final void accept(Object first, Object second) {
      throw ErrorFactory.createError(first);
   }

   static {
      // Nests ArityChecker(1) in four ErrorType bindings, with indices 2, 3 and 4 between them,
      // then builds it.
      InjectionUtils.build(
         InjectionUtils.bindType(
            ErrorType.class,
            InjectionUtils.withIndex(
               InjectionUtils.bindType(
                  ErrorType.class,
                  InjectionUtils.withIndex(
                     InjectionUtils.bindType(ErrorType.class, InjectionUtils.withIndex(InjectionUtils.bindType(ErrorType.class, new ArityChecker(1)), 2)), 3
                  )
               ),
               4
            )
         )
      );
   }
}
