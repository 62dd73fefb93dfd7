/*
 * Singleton no3 whose static setup passes es6.class through nested vi6.e and vi6.h calls with 1, 2
 * and 3. Its a method never returns normally; it throws what jd0.h(obj) yields.
 */
package unnamed;

public final class RegistrationErrorHandler implements no3 {
    public static final RegistrationErrorHandler INSTANCE;

    static {
        Class<es6> cls = es6.class;
        RegistrationErrorHandler registrationErrorHandler = new RegistrationErrorHandler();
        INSTANCE = registrationErrorHandler;
        vi6.i(vi6.e(cls, vi6.h(vi6.e(cls, vi6.h(vi6.e(cls, new qr6(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw jd0.h(obj);
    }

}
