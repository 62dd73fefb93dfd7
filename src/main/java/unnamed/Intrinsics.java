/*
 * Forwards the null checks, equality tests, int and long comparisons and collection-to-array
 * conversions of Kotlin-compiled code to kotlin.jvm.internal.Intrinsics and CollectionToArray, so
 * each result or exception comes from that library. Several names share one target: f and
 * checkNotNullArgument both reach checkNotNullParameter. The class holds no state, and no call
 * order matters. Only j carries logic of its own, rewriting a throwable's stack trace in place.
 */
package unnamed;

/**
 * The Kotlin compiler's null and equality checks, under the names the app's code calls them by
 * (the long names and the short ones); each hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Same target as checkNotNullParameter, so a null value fails the same way under either name.
     */
    public static void f(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullArgument(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static void c(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void l(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean b(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static int compare(int thisVal, int anotherVal) {
        return kotlin.jvm.internal.Intrinsics.compare(thisVal, anotherVal);
    }

    public static int compare(long thisVal, long anotherVal) {
        return kotlin.jvm.internal.Intrinsics.compare(thisVal, anotherVal);
    }

    /** Strips the frames of this class and the given class from the throwable's stack trace. */
    public static Throwable j(Throwable throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;
        // Records the index of the last frame whose class is either this class or classNameToDrop;
        // -1 means no frame matched.
        int lastIntrinsic = -1;
        for (int i = 0; i < size; i++) {
            String className = stackTrace[i].getClassName();
            if (classNameToDrop.equals(className) || Intrinsics.class.getName().equals(className)) {
                lastIntrinsic = i;
            }
        }
        // Every frame up to and including that one is dropped, unmatched frames before it
        // included. With 5 frames and matches at 0 and 2, the new trace holds frames 3 and 4; with
        // no match, all size frames are copied.
        StackTraceElement[] newStackTrace = new StackTraceElement[size - lastIntrinsic - 1];
        System.arraycopy(stackTrace, lastIntrinsic + 1, newStackTrace, 0, newStackTrace.length);
        // The throwable is changed in place and returned, so callers can throw the result
        // directly.
        throwable.setStackTrace(newStackTrace);
        return throwable;
    }

    public static Object[] collectionToArray(java.util.Collection collection) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection);
    }

    public static Object[] collectionToTypedArray(java.util.Collection collection, Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(collection, array);
    }
}
