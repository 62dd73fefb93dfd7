/*
 * Stages of a decode, listed in order from start to completion.
 */
package unnamed;

public enum DecodeStage {
    STARTED,
    FRAME_INFO_COMPLETE,
    STREAM_RESULTS_COMPLETE,
    COMPLETE;
}
