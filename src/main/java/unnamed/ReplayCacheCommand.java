/*
 * There are three commands, and the last one both stops and resets the replay cache.
 */
package unnamed;

public enum ReplayCacheCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

    ReplayCacheCommand() {
    }
}
