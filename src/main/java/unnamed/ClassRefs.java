/*
 * Wraps a Java Class in a ModelClass: getOrCreateKotlinClass builds it, and every other method
 * here, including a, just calls it, so all of the names give the same kind of result.
 */
package unnamed;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Kotlin class references for Java classes (Kotlin's Reflection.getOrCreateKotlinClass), under
 * the names the callers use.
 */
public final class ClassRefs {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ClassRefs() {
    }

    /**
     * A new ModelClass is built on each call, so two calls for the same Class return two distinct
     * objects that merely wrap it.
     */
    public static ModelClass getOrCreateKotlinClass(Class jClass) {
        return new ModelClass(jClass);
    }

    public static ModelClass of(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static ModelClass kotlinClass(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static ModelClass getKotlinClass(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static ModelClass classOf(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static ModelClass forClass(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static ModelClass a(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static ModelClass toKotlinClass(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static ModelClass classRef(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }
}
