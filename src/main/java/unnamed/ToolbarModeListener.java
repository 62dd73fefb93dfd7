package unnamed;

/** Told by a local file list when it enters (1) or leaves (0) selection mode, to swap toolbars. */
public interface ToolbarModeListener {
    void onNavigationModeChanged(int visibleMode);
}
