/*
 * A stateless SingletonBase subclass exposing one shared INSTANCE.
 */
package unnamed;

public final class NoOpSingleton extends SingletonBase {

    public static final NoOpSingleton INSTANCE = new NoOpSingleton();

}
