/*
 * The three kinds of paged load: a full refresh, loading before the current data, or loading after
 * it.
 */
package unnamed;

public enum LoadType {
    REFRESH,
    PREPEND,
    APPEND;
}
