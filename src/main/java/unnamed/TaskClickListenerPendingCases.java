package unnamed;

/*
 * Cases of TaskClickListener waiting for their host classes to come into the build; each goes back
 * into TaskClickListener's switch when its host comes in. (Stays out of the build.)
 *
 * Hosts: the backup part's screens MediaBackupFailedActivity, FileBackupRecordActivity,
 * FileBackupFailedActivity (not written yet), and the backup part's pause/resume of all
 * waiting backups (kinds 4 and 9: the card's status button shows ic_task_start while the backup is
 * paused and ic_task_pause while it runs, TaskStatusObserver kinds 1 and 6).
 */
final class TaskClickListenerPendingCases {
    static void onClick(TaskClickListener listener, android.view.View view) {
        android.content.Context context = listener.fragment.getContext();
        if (context == null) {
            return;
        }
        switch (listener.kind) {
            case 2:
                listener.fragment.startActivity(new android.content.Intent(context, MediaBackupFailedActivity.class));
                return;
            case 6:
                listener.fragment.startActivity(new android.content.Intent(context, FileBackupRecordActivity.class));
                return;
            case 7:
                listener.fragment.startActivity(new android.content.Intent(context, FileBackupFailedActivity.class));
                return;
            default:
                throw new IllegalArgumentException("TaskClickListener: unknown kind " + listener.kind);
        }
    }
}
