package unnamed;

/**
 * Owner of the one-time move from the older phone app: one per process. The launcher hands it to
 * TaskRunnable(installer, context, callback) (kind 18), which on a background thread copies the
 * older app's NAS accounts into the login database, deletes them from the older app's provider and
 * then calls back on the main thread.
 */
public final class Installer {
    public static final Installer INSTANCE = new Installer();

    private Installer() {
    }

    public static Installer getInstance() {
        return INSTANCE;
    }
}
