/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods once, during class
 * initialization, so callers can invoke them reflectively. Each field stays null when no matching
 * method is found.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedMethods {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        // getMethods returns public methods, including inherited ones, in no guaranteed order.
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method method = null;
        for (Method method2 : methods) {
            if (Intrinsics.areEqual(method2.getName(), "addSuppressed")) {
                Class[] parameterTypes = method2.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // A match requires exactly one parameter, of type Throwable. Any other arity
                // yields null, which never equals Throwable.class.
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    method = method2;
                    break;
                }
            }
        }
        addSuppressedMethod = method;
        Method method3 = null;
        for (Method method4 : methods) {
            // This lookup matches by name alone and keeps the first hit.
            if (Intrinsics.areEqual(method4.getName(), "getSuppressed")) {
                method3 = method4;
                break;
            }
        }
        getSuppressedMethod = method3;
    }

}
