package unnamed;

/**
 * Told by the media backup (ConfigSync.listeners) when its waiting or failed tasks changed: a
 * scan queued new photos, or records were cleared or tried again (the task screen's status).
 */
public interface CountChangeListener {
    void onWaitingCountChanged();

    void onFailedCountChanged();
}
