package unnamed;

import android.view.View;

/**
 * The click listener of the task tab's backup cards and toolbar, built by TaskFragment with a
 * kind: 1-4 the media backup card (its detail, failed, settings and status rows), 6-9 the file
 * backup card (the same rows), 10 the toolbar avatar, which leaves the tab as the other tabs'
 * avatars do. The backup cards' records (1, 6), failed (2, 7) and settings (3, 8) rows open their
 * screens. The status buttons (4, 9: pause/resume of the waiting backups, the button showing
 * ic_task_start while paused, TaskStatusObserver kinds 1 and 6) have no code in the first commit.
 */
public final class TaskClickListener implements View.OnClickListener {
    public final TaskFragment fragment;
    public final int kind;

    public TaskClickListener(TaskFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        android.content.Context context = this.fragment.getContext();
        switch (this.kind) {
            case 1:
                if (context != null) {
                    this.fragment.startActivity(new android.content.Intent(context, com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity.class));
                }
                return;
            case 2:
                if (context != null) {
                    this.fragment.startActivity(new android.content.Intent(context, com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity.class));
                }
                return;
            case 3:
                if (context != null) {
                    this.fragment.startActivity(new android.content.Intent(context, com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity.class));
                }
                return;
            case 6:
                if (context != null) {
                    this.fragment.startActivity(new android.content.Intent(context, com.velveza.aidata.plus.task.backup.file.FileBackupRecordActivity.class));
                }
                return;
            case 7:
                if (context != null) {
                    this.fragment.startActivity(new android.content.Intent(context, com.velveza.aidata.plus.task.backup.file.FileBackupFailedActivity.class));
                }
                return;
            case 8:
                if (context != null) {
                    this.fragment.startActivity(new android.content.Intent(context, com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity.class));
                }
                return;
            case 10:
                this.fragment.onBackPressed();
                return;
            default:
                throw new IllegalArgumentException("TaskClickListener: unknown kind " + this.kind);
        }
    }
}
