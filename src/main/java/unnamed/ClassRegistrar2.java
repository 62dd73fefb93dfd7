/*
 * Singleton no3 whose a method throws the error that ErrorFactory.create builds from the value and
 * ignores the context. Its static initializer registers three nested ErrorType bindings, raised to
 * levels 2 and 3 around a ChainLink(1).
 */
package unnamed;

public final class ClassRegistrar2 implements no3 {

    public final static ClassRegistrar2 INSTANCE = new ClassRegistrar2();

    @Override
    public final void a(Object value, Object context) {
        throw ErrorFactory.create(value);
    }

    static {
        Class<ErrorType> type = ErrorType.class;
        Class<ErrorType> type1 = ErrorType.class;
        ChainBuilder.register(ChainBuilder.bind(ErrorType.class,
                ChainBuilder.withLevel(ChainBuilder.bind(type1,
                        ChainBuilder.withLevel(ChainBuilder.bind(type, new ChainLink(1)), 2)), 3)));
    }
}
