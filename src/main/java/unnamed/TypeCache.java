package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a shared TypeDescriptor for Object with a single TypeEntry, plus a per-instance cache map
 * and an AtomicReference slot that starts at null.
 */
public final class TypeCache {
    public static final TypeDescriptor OBJECT_TYPE = new TypeDescriptor(Object.class, Object.class, Object.class,
            Collections.singletonList(new TypeEntry(Object.class, Object.class, Object.class, Collections.EMPTY_LIST,
            new MutationPolicy(5), null)), null);

    public final ViewGroupTransitionMap cache = new ViewGroupTransitionMap(0);
    public final AtomicReference instance = new AtomicReference<>();
}
