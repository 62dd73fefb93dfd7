package unnamed;

/**
 * Result callback of a launcher whose screen hands nothing back that the caller uses (kind 13:
 * the login screen's settings page, opened from its header); the result is taken and let go.
 */
public final class DefaultResultCallback implements ResultHandler {
    public final int kind;

    public DefaultResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            default:
                // The settings page changes what it changes in the stored settings; the screen
                // reads them again when it needs them.
                break;
        }
    }
}
