/*
 * Abstract class with no fields or methods; it adds no behaviour.
 */
package unnamed;

public abstract class gw6 {
}
