/*
 * Resets, reports and seeks a float progress value.
 */
package unnamed;

public interface ProgressTracker {
    void reset();

    float getProgress();

    boolean seekTo(float f);
}
