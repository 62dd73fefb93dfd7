/*
 * Singleton no3 whose a() always throws whatever jd0.h builds from the first argument, ignoring
 * the second; loading the class also builds a vi6 chain nesting ri6 four times.
 */
package unnamed;

public final class ErrorAccessor implements no3 {
    public static final ErrorAccessor INSTANCE = new ErrorAccessor();

    // Descriptor chain built once at class initialization.
    static {
        Class<ri6> firstType = ri6.class;
        Class<ri6> secondType = ri6.class;
        Class<ri6> thirdType = ri6.class;
        vi6.i(vi6.d(ri6.class, vi6.g(vi6.d(thirdType, vi6.g(vi6.d(secondType, vi6.g(vi6.d(firstType, new di6(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw jd0.h(obj);
    }
}
