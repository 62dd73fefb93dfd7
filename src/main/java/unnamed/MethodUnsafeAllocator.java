/*
 * Builds instances through a reflected method, called with no receiver and with the class and
 * Object.class as arguments. TypeUtil is asked first, and any type it reports as non-instantiable
 * raises an AssertionError that carries its reason.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodUnsafeAllocator extends ObjectAllocator {
    public final Method newInstanceMethod;

    public MethodUnsafeAllocator(Method newInstanceMethod) {
        this.newInstanceMethod = newInstanceMethod;
    }

    @Override
    public final Object newInstance(Class c) throws IllegalAccessException, InvocationTargetException {
        String nonInstantiableReason = TypeUtil.nonInstantiableReason(c);
        if (nonInstantiableReason != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: "
                    .concat(nonInstantiableReason));
        } else {
            // The null receiver requires newInstanceMethod to be static.
            return newInstanceMethod.invoke(null, c, Object.class);
        }
    }
}
