/*
 * Single-method interface that maps one Chain to another.
 */
package unnamed;

public interface Transformer2 {
   Chain transform(Chain input);
}
