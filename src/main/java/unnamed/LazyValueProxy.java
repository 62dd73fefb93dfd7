package unnamed;

import java.io.Serializable;

/**
 * What a lazy writes when it is serialized: its computed value. Read back, it becomes an already
 * initialized lazy (Kotlin's InitializedLazyImpl).
 */
public final class LazyValueProxy implements Serializable {
    public final Object value;

    public LazyValueProxy(Object value) {
        this.value = value;
    }

    private Object readResolve() {
        return kotlin.LazyKt.lazyOf(this.value);
    }
}
