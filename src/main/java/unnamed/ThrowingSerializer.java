/*
 * PairConsumer singleton whose accept always throws the error ErrorFactory builds from its first
 * argument, ignoring the second. Loading the class also runs a registration through
 * InjectionUtils.
 */
package unnamed;

public final class ThrowingSerializer implements PairConsumer {

    public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

    static {
        Class<ReflectiveType> firstType = ReflectiveType.class;
        Class<ReflectiveType> secondType = ReflectiveType.class;
        Class<ReflectiveType> thirdType = ReflectiveType.class;
        Class<ReflectiveType> fourthType = ReflectiveType.class;
        // Builds the chain from the inside out: InstanceCreator(1) is bound to ReflectiveType and
        // qualified with 2, and each outer level binds again and qualifies with 3, 4 and 5 before
        // the outermost bind is registered.
        InjectionUtils._declRegister(InjectionUtils._declBind(ReflectiveType.class,
                InjectionUtils._declQualify(InjectionUtils._declBind(fourthType,
                        InjectionUtils._declQualify(InjectionUtils._declBind(thirdType,
                                InjectionUtils._declQualify(InjectionUtils._declBind(secondType,
                                        InjectionUtils._declQualify(InjectionUtils._declBind(firstType,
                                                new InstanceCreator(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.createError(obj);
    }
}
