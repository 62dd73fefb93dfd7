package unnamed;

/**
 * Marker values; UNINITIALIZED stands in a lazy's value field until the initializer has run.
 */
public enum Sentinels {
    UNINITIALIZED
}
