package unnamed;

/**
 * A step that goes on when the work before it is done: the launcher's last step (LaunchLoginCallbacks kind
 * 25), which opens the main screen.
 */
public interface ReadyListener {
    void onReady();
}
