/*
 * A singleton PairHandler that always throws ErrorFactory.createError(arg0); loading the class
 * runs ChainBuilder over a single ReflectiveType binding tagged 2.
 */
package unnamed;

public final class ThrowingErrorHandler3 implements PairHandler {
  public static final ThrowingErrorHandler3 INSTANCE;

  static {
    INSTANCE = new ThrowingErrorHandler3();
    ChainBuilder.build(ChainBuilder.bind(ReflectiveType.class, ChainBuilder.tagged(ChainBuilder.bind(ReflectiveType.class, new ArityChecker(1)), 2)));
  }

  @Override
  public final void handle(Object arg0, Object arg1) {
    throw ErrorFactory.createError(arg0);
  }
}
