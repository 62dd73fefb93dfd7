package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The install that waits for the package installer's final status; InstallStatusReceiver resumes it
 * with an InstalledStatus or an ErrorStatus.
 */
public final class InstallCallbacks {
    public static Continuation<Object> continuation;

    private InstallCallbacks() {
    }
}
