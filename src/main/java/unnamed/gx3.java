/*
 * Converts a method argument with c and stores the result in the builder's k field. A null
 * argument, or an IOException from the conversion, is rethrown through ss6 with the method and
 * parameter index b.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public final class gx3 extends kx6 {
    public final Method a;
    public final int b;
    public final lv0 c;

    public gx3(Method method, int parameterIndex, lv0 converter) {
        this.a = method;
        this.b = parameterIndex;
        this.c = converter;
    }

    @Override
    public final void a(zk4 builder, Object value) {
        if (value == null) {
            throw ss6.k(this.a, this.b, "Body parameter value must not be null.");
        } else {
            try {
                wk4 body = (wk4)this.c.f(value);
                builder.k = body;
            } catch (IOException e) {
                throw ss6.l(this.a, e, this.b, "Unable to convert " + value + " to RequestBody");
            }
        }
    }
}
