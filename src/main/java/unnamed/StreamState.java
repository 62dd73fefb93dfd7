/*
 * Flag with two states, telling whether a stream is idle or currently streaming.
 */
package unnamed;

public enum StreamState {
    IDLE,
    STREAMING
}
