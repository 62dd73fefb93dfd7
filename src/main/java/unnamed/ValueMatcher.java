/*
 * Tests one object against another and takes an ObserverRegistrar to register with.
 */
package unnamed;

public interface ValueMatcher {

    boolean matches(Object match, Object matchee);

    void register(ObserverRegistrar observerRegistrar);
}
