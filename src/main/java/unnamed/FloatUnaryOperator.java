/*
 * Single-method interface mapping one float to another.
 */
package unnamed;

public interface FloatUnaryOperator {
    float apply(final float operand);
}
