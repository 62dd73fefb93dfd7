/*
 * Two constants: Min with ordinal 0, Max with ordinal 1.
 */
package unnamed;


public enum MinMax {
    Min,
    Max
}
