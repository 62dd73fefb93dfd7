/*
 * Static pass-throughs to Kotlin's collection and array functions, several under more than one
 * name; the class has no fields and a private constructor, so it keeps nothing between calls and
 * is not instantiated from outside.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/**
 * Kotlin's collection helpers (CollectionsKt, ArraysKt) under the names the callers use; each
 * hands on to Kotlin's.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * A call with exactly one argument binds here rather than to the varargs overload, because
     * Java tries fixed-arity methods first.
     */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static ArrayList arrayListOf(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /**
     * Returns the size when the iterable is a Collection and defaultSize otherwise: a
     * three-element list gives 3, while a plain Iterable with defaultSize 10 gives 10.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * On an empty input Kotlin's first throws NoSuchElementException instead of returning null.
     */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object first(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object first(Object[] array) {
        return ArraysKt.first(array);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /**
     * A collection of size 3 gives 0..2; an empty one gives 0..-1, which iterates nothing.
     */
    public static IntRange indices(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static int size(Collection collection) {
        return collection.size();
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static List flatten(Iterable iterable) {
        return CollectionsKt.flatten(iterable);
    }

    /**
     * Returns true only if the collection changed.
     */
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
