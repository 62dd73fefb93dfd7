package unnamed;

/**
 * Told when a list screen switches between list (0) and grid (1), so its host can swap the toolbar's
 * mode icon.
 */
public interface ModeIconListener {
    void onViewModeChanged(int viewMode);
}
