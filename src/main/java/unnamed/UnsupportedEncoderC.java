package unnamed;

/**
 * Encoder for a type with no encoding; every call throws.
 */
public final class UnsupportedEncoderC implements BiConsumer {
  public static final UnsupportedEncoderC INSTANCE = new UnsupportedEncoderC();

  // Builds the chained type descriptor when the class is loaded.
  static {
    Class<PropertyKind> innerKind = PropertyKind.class;
    // Two links deep, where the other unsupported encoders use three.
    TypeChain.finish(TypeChain.link(PropertyKind.class,
        TypeChain.indexed(TypeChain.link(innerKind, new LinkSeed(1)), 2)));
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    // Throws instead of writing anything, so encoding this type always fails here.
    throw ErrorFactory.unsupported(obj);
  }
}
