/*
 * Generic one-method function that maps a value of type T to a result of type R.
 */
package unnamed;

public interface Mapper<T, R> {
    R apply(T t);
}
