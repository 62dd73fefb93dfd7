/*
 * Base for teardown callbacks whose onDestroyed is sealed as a no-op.
 */
package unnamed;

public abstract class AbstractCallbackBase implements TeardownCallback {
    @Override
    public final void onDestroyed() {
    }
}
