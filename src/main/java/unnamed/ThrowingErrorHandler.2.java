package unnamed;

/**
 * Registers a handler for ErrorType when the class loads. accept always throws, built from its
 * first argument, and ignores the second.
 */
public final class ThrowingErrorHandler implements PairConsumer {
  public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

  static {
    Class<ErrorType> type = ErrorType.class;
    TypeAdapters.register(TypeAdapters.bind(ErrorType.class, TypeAdapters.withFlags(TypeAdapters.bind(type, new TypeHandler(1)), 2)));
  }

  @Override
  public final void accept(Object first, Object second) {
    throw ErrorFactory.unexpected(first);
  }
}
