/*
 * Function reference for integer max. combine reads both arguments as Numbers, truncates them with
 * intValue and returns the larger, so 3.9 and 2 give 3.
 */
package unnamed;

public final class IntMaxFunction extends FunctionReference implements Combiner {
   public static final IntMaxFunction INSTANCE = new IntMaxFunction(2, MathFunctions.class, "max", "max(II)I", 1);

   @Override
   public final Object combine(Object p1, Object p2) {
      return Math.max(((Number)p1).intValue(), ((Number)p2).intValue());
   }

   public IntMaxFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
