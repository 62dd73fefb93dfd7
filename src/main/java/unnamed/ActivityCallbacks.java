package unnamed;

/**
 * A screen that shows the task badge and follows SettingsHolder while it is shown (MainActivity
 * adds itself to SettingsHolder.listeners in onCreate and leaves in onDestroy): when the new-task
 * flags change, it shows the badge again.
 */
public interface ActivityCallbacks {
    void updateTaskBadge();
}
