/*
 * Tests a value with matches and exposes a related object through get.
 */
package unnamed;

public interface Matcher2 {
    boolean matches(Object value);

    Object get();
}
