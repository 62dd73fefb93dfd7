/*
 * A BaseListener whose single method, provide, returns an untyped value.
 */
package unnamed;

public interface ValueProvider extends BaseListener {
    Object provide();
}
