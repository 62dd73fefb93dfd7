/*
 * Singleton PairConsumer whose accept always throws.
 */
package unnamed;

public final class ErrorRaiser implements PairConsumer {
    public static final ErrorRaiser INSTANCE;

    static {
        final ErrorRaiser raiser = new ErrorRaiser();
        INSTANCE = raiser;

        ChainBuilder.build(ChainBuilder.chain(FieldTag.class, new ArityChecker(1)));
    }

    @Override
    public final void accept(final Object err, final Object side) {
        // Never returns normally: it throws what ErrorFactory.create builds from the first
        // argument.
        throw ErrorFactory.create(err);
    }
}
