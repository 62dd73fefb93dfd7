/*
 * Creates instances by reflectively calling a stored static method with the target class and a
 * fixed int argument, after first checking that the class can be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodAllocator extends InstanceAllocator {
    public final Method method;
    public final int intArgument;

    public MethodAllocator(Method method, int i) {
        this.method = method;
        this.intArgument = i;
    }

    @Override // unnamed.InstanceAllocator
    public final Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException {
        // A non-null result describes why cls can't be instantiated, and it turns into an
        // AssertionError before any reflective call is made.
        String problem = InstantiationChecks.checkInstantiable(cls);
        if (problem != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(problem));
        }
        // A null receiver means the method must be static; reflective failures propagate as the
        // declared exceptions.
        return this.method.invoke(null, cls, Integer.valueOf(this.intArgument));
    }
}
