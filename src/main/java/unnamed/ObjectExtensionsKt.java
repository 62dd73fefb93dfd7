/*
 * typeOf wraps the object's runtime class in a TypeKey; describeObject joins the class name, "@"
 * and the decimal hashCode.
 */
package unnamed;

public abstract class ObjectExtensionsKt {
    public static final TypeKey typeOf(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        return new TypeKey(ClassRefs.kotlinClass(obj.getClass()));
    }

    public static final String describeObject(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<this>");
        return ClassNames.nameOf(ClassRefs.kotlinClass(obj.getClass())) + "@" + obj.hashCode();
    }
}
