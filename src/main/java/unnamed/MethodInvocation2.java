/*
 * Records one reflective method call, holding the declaring class, target object, method and
 * arguments, and renders it as text.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation2 {
    public final Class declaringClass;
    public final Object target;
    public final Method method;
    public final List arguments;

    public MethodInvocation2(Class cls, Object obj, Method method, ArrayList arrayList) {
        this.declaringClass = cls;
        this.target = obj;
        this.method = method;
        // The list is wrapped read-only rather than copied, so later changes to the caller's list
        // still show through.
        this.arguments = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final String toString() {
        // A method bar of class com.x.Foo called with 1 and 2 renders as "com.x.Foo.bar() [1, 2]".
        return String.format("%s.%s() %s", this.declaringClass.getName(), this.method.getName(), this.arguments);
    }
}
