package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The definition functions (scope, parameters) -> instance that Global gives its single
 * definitions: kind 4 the login handler's navigator, kind 5 its repository; each hands out the
 * value it was made with, so the graph serves the application's own instance.
 */
public final class ExistingInstanceFactory implements Function2 {
    public final int kind;
    public final Object value;

    public ExistingInstanceFactory(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        // Both kinds hand out the instance they were made with.
        return this.value;
    }
}
