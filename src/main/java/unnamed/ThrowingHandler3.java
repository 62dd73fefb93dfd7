/*
 * Singleton no3 set up through vi6 calls on ri6.class. Its a method never returns normally; it
 * throws what jd0.h(obj) yields.
 */
package unnamed;

public final class ThrowingHandler3 implements no3 {
    public static final ThrowingHandler3 INSTANCE;

    static {
        INSTANCE = new ThrowingHandler3();
        vi6.i(vi6.d(ri6.class, new di6(1)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw jd0.h(obj);
    }
}
