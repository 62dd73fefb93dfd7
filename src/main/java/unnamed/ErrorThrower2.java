/*
 * Singleton no3 whose a() always throws whatever jd0.h builds from the first argument, ignoring
 * the second; loading the class builds a vi6 chain nesting ri6 five times, passing 2 through 5 to
 * vi6.g.
 */
package unnamed;

public final class ErrorThrower2 implements no3 {
    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

    // Descriptor chain built once at class initialization.
    static {
        Class<ri6> firstType = ri6.class;
        Class<ri6> secondType = ri6.class;
        Class<ri6> thirdType = ri6.class;
        Class<ri6> fourthType = ri6.class;
        vi6.i(vi6.d(ri6.class, vi6.g(vi6.d(fourthType, vi6.g(vi6.d(thirdType, vi6.g(vi6.d(secondType, vi6.g(vi6.d(firstType, new di6(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw jd0.h(obj);
    }
}
