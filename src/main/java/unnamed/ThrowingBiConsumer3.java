package unnamed;

/**
 * Singleton BiConsumer whose accept never returns normally: it throws the error that ErrorFactory
 * builds from the first argument.
 */
public final class ThrowingBiConsumer3 implements BiConsumer {
    public static final ThrowingBiConsumer3 INSTANCE = new ThrowingBiConsumer3();

    // Builds the nested element chain once when the class is loaded.
    static {
        Class<ChainElement> firstClass = ChainElement.class;
        Class<ChainElement> secondClass = ChainElement.class;
        Class<ChainElement> thirdClass = ChainElement.class;
        ChainBuilder.finish(ChainBuilder.wrap(ChainElement.class, ChainBuilder.withLevel(ChainBuilder.wrap(thirdClass, ChainBuilder.withLevel(ChainBuilder.wrap(secondClass, ChainBuilder.withLevel(ChainBuilder.wrap(firstClass, new ChainSeed(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object error, Object supplier) {
        // The second argument is ignored.
        throw ErrorFactory.create(error);
    }
}
