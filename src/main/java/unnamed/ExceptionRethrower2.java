/*
 * Singleton whose static block runs a chain of vi6 calls on es6 when the class loads; its a method
 * always throws.
 */
package unnamed;

public final class ExceptionRethrower2 implements no3 {
    public static final ExceptionRethrower2 INSTANCE = new ExceptionRethrower2();

    static {
        Class<es6> cls = es6.class;
        Class<es6> cls2 = es6.class;
        vi6.i(vi6.e(es6.class, vi6.h(vi6.e(cls2, vi6.h(vi6.e(cls, new qr6(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object other) {
        throw jd0.h(value);
    }
}
