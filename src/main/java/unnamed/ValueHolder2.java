/*
 * Extends ValueSource with a setter, so the held value can be replaced.
 */
package unnamed;

public interface ValueHolder2 extends ValueSource {
    void setValue(Object obj);
}
