/*
 * Stateless consumer whose accept always throws the exception that ErrorFactory.create builds from
 * the receiver, ignoring the second argument; INSTANCE is the shared object.
 */
package unnamed;

public final class ThrowingHandler9 implements PairConsumer {

    public static final ThrowingHandler9 INSTANCE =
            new ThrowingHandler9();

    static {
        Class<ChainNode> innerClass = ChainNode.class;
        Class<ChainNode> middleClass = ChainNode.class;
        Class<ChainNode> outerClass = ChainNode.class;
        // Builds four nested ChainNode links around ChainRoot(1), at levels 2, 3 and 4 from the
        // inside out.
        ChainBuilder.build(ChainBuilder.link(ChainNode.class, ChainBuilder.level(ChainBuilder.link(outerClass, ChainBuilder.level(ChainBuilder.link(middleClass, ChainBuilder.level(ChainBuilder.link(innerClass, new ChainRoot(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object receiver, Object classProvider) {
        throw ErrorFactory.create(receiver);
    }
}
