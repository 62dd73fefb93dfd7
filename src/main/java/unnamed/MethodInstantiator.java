/*
 * Creates objects of a given class by reflectively calling a stored method on a stored receiver,
 * after rejecting any class that the check reports as not instantiable.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInstantiator extends UnsafeAllocator {
    public final Method method;
    public final Object receiver;

    public MethodInstantiator(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        Object instance;
        String message = InstantiationChecks.checkInstantiable(cls);
        // A non-null message means the class cannot be instantiated, and that message is appended
        // to the AssertionError text.
        if (message != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(message));
        } else {
            // The class is the only argument, and anything the method throws arrives wrapped in
            // InvocationTargetException.
            instance = method.invoke(receiver, new Object[]{cls});
        }
        return instance;
    }
}
