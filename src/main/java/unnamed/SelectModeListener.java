package unnamed;

/**
 * A list's selection mode change (0 normal, 1 selecting), handed to the list's host.
 */
public interface SelectModeListener {
    void onSelectModeChanged(int mode);
}
