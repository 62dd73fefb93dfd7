/*
 * A property reference whose read path checks for full reflection support. get calls
 * ensureReflection, which rejects synthetic Java properties and then resolves the reflected
 * member. It throws when resolution returns this same object; otherwise it passes the check on to
 * that member. getValueOf forwards to get.
 */
package unnamed;

import kotlin.jvm.KotlinReflectionNotSupportedError;

public class SyntheticPropertyReference extends SyntheticPropertyBase implements SyntheticPropertyAccessor {
    @Override
    public final ReflectionMember getKotlinFunction() {
        // Calling getClass on the factory field throws NullPointerException if the field is null;
        // the returned Class is not used, and this object is returned.
        ClassRefs.factory.getClass();
        return this;
    }

    @Override
    public final void ensureReflection() {
        if (syntheticJavaProperty) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        ReflectionMember reflected = resolveReflected();
        // Identity comparison: resolving to this very object means no separate reflected member
        // exists at runtime.
        if (reflected == this) {
            throw new KotlinReflectionNotSupportedError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyAccessor) ((FileSourceContract) reflected)).ensureReflection();
    }

    @Override
    public Object get(Object receiver) {
        ensureReflection();
        throw null;
    }

    @Override
    public final Object getValueOf(Object receiver) {
        return get(receiver);
    }

    public SyntheticPropertyReference(Object bound, Class owner, String name, String signature, int flags) {
        super(bound, owner, name, signature, flags);
    }
}
