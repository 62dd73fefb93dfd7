package unnamed;

/**
 * Same as ReflectionRegistry, but with one nesting level fewer.
 */
public final class TypeRegistryFallback implements BiConsumer {
   public static final TypeRegistryFallback INSTANCE = new TypeRegistryFallback();

   @Override
   public final void accept(Object first, Object second) {
      // This always throws, built from the first argument. The second is ignored.
      throw ErrorFactory.createError(first);
   }

   static {
      // Two withIndex wrappers (indices 2, 3) around ArityChecker(1).
      InjectionUtils.build(
         InjectionUtils.bindType(
            ErrorType.class,
            InjectionUtils.withIndex(
               InjectionUtils.bindType(ErrorType.class, InjectionUtils.withIndex(InjectionUtils.bindType(ErrorType.class, new ArityChecker(1)), 2)), 3
            )
         )
      );
   }
}
