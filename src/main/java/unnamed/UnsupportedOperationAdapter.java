package unnamed;

public final class UnsupportedOperationAdapter implements BiConsumer {
  public static final UnsupportedOperationAdapter INSTANCE = new UnsupportedOperationAdapter();

  // Builds the type key chain when the class is loaded.
  static {
    // Runs once per class load, before INSTANCE can be used.
    ChainBuilder.build(ChainBuilder.of(TypeKey2.class, ChainBuilder.repeat(ChainBuilder.of(TypeKey2.class,
        new IntHolder(1)), 2)));
  }

  @Override
  public final void handle(Object a, Object b) {
    // Every call throws, built from the first argument; the second is ignored.
    throw ErrorFactory.create(a);
  }
}
