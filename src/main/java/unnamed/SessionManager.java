package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * The NAS session of the current login: a login starts it (LaunchLoginCallbacks's login step), and the one
 * listener set by the login status handler (restoreSession; cleared on logout and when another
 * login interrupts the session) hears once when the NAS ends it.
 */
public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();

    /** Told with the application context when the session ends; null while nothing follows it. */
    public Function1<Context, kotlin.Unit> listener;

    public boolean started;

    /**
     * Has the current login's events followed (the login status handler's restoreSession, which
     * it leaves here when Global makes it); null while no handler exists.
     */
    public Runnable follower;

    private SessionManager() {
    }

    public final void start() {
        this.started = true;
    }

    /** A new login took over: the login status handler follows its events. */
    public final void follow() {
        Runnable current = this.follower;
        if (current != null) {
            current.run();
        }
    }

    /** The NAS can no longer be reached in this session. */
    public final void onDisconnect(Context context) {
        onSessionEnded(context);
    }

    /** The NAS ended the session after its idle time. */
    public final void onSessionTimeout(Context context) {
        onSessionEnded(context);
    }

    /** The NAS ended the session (time-out or lost connection): told once per started session. */
    public final void onSessionEnded(Context context) {
        Function1<Context, kotlin.Unit> current = this.listener;
        if (this.started && current != null) {
            this.started = false;
            current.invoke(context);
        }
    }
}
