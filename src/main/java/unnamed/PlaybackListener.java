/*
 * Listener contract with defaults: finishing and pausing both call release, starting does nothing,
 * isActive reports false, and the default timeout is Flags.DEFAULT_INDEX.
 */
package unnamed;

public interface PlaybackListener extends BaseListener {
    void onEvent(EventSource source, LaunchStage stage, long playbackPosition);

    @Override
    default void onFinish() {
        release();
    }

    default void onPause() {
        release();
    }

    default void onStart() {
    }

    default boolean isActive() {
        return false;
    }

    default long getDefaultTimeout() {
        int mask = Flags.DEFAULT_MASK;
        return Flags.DEFAULT_INDEX;
    }

    void release();
}
