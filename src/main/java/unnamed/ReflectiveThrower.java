/*
 * A singleton PairHandler whose handle always throws the error that ErrorFactory.createError
 * builds from its first argument, ignoring the second. Loading the class also runs ChainBuilder
 * over ReflectiveType bindings tagged 2 to 5 around an ArityChecker(1).
 */
package unnamed;

public final class ReflectiveThrower implements PairHandler {
  public static final ReflectiveThrower INSTANCE;

  static {
    INSTANCE = new ReflectiveThrower();
    ChainBuilder.build(ChainBuilder.bind(ReflectiveType.class, ChainBuilder.tagged(ChainBuilder.bind(ReflectiveType.class, ChainBuilder.tagged(ChainBuilder.bind(ReflectiveType.class, ChainBuilder.tagged(ChainBuilder.bind(ReflectiveType.class, ChainBuilder.tagged(ChainBuilder.bind(ReflectiveType.class, new ArityChecker(1)), 2)), 3)), 4)), 5)));
  }

  @Override
  public final void handle(Object arg0, Object arg1) {
    throw ErrorFactory.createError(arg0);
  }
}
