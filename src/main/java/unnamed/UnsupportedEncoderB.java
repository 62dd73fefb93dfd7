package unnamed;

/**
 * Encoder for a type that has no encoding; every call throws.
 */
public final class UnsupportedEncoderB implements BiConsumer {
  public static final UnsupportedEncoderB INSTANCE = new UnsupportedEncoderB();

  // Builds the chained type descriptor when the class is loaded.
  static {
    Class<PropertyKind> innerKind = PropertyKind.class;
    Class<PropertyKind> middleKind = PropertyKind.class;
    // Runs only for its side effect; the finished chain is not kept.
    TypeChain.finish(TypeChain.link(PropertyKind.class,
        TypeChain.indexed(TypeChain.link(middleKind,
            TypeChain.indexed(TypeChain.link(innerKind, new LinkSeed(1)), 2)), 3)));
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    // Throws instead of writing anything, so encoding this type always fails here.
    throw ErrorFactory.unsupported(obj);
  }
}
