/*
 * Singleton no3 implementation whose method a never returns normally: it throws what
 * ErrorFactory.create builds from its first argument and ignores the second. Loading the class
 * first runs a static chain of nested register and link calls on ErrorType, then passes the result
 * to install.
 */
package unnamed;

public final class ClassRegistrar implements no3 {
    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    static {
        InjectionUtils.install(InjectionUtils.register(ErrorType.class,
                InjectionUtils.link(InjectionUtils.register(ErrorType.class,
                        InjectionUtils.link(InjectionUtils.register(ErrorType.class,
                                InjectionUtils.link(InjectionUtils.register(ErrorType.class,
                                        new ArityChecker(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
