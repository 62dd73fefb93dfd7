package unnamed;

import android.view.View;

/**
 * The click listener of the task tab's backup cards and toolbar, built by TaskFragment with a
 * kind: 1-4 the media backup card (its detail, failed, settings and status rows), 6-9 the file
 * backup card (the same rows), 10 the toolbar avatar, which leaves the tab as the other tabs'
 * avatars do. The backup cards' records (1, 6), failed (2, 7) and settings (3, 8) rows open their
 * screens. The status buttons (4, 9) pause and resume the waiting backups; the button shows
 * ic_task_start while paused (TaskStatusObserver kinds 1 and 6).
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
            case 4:
                // The photo backup waits with the uploads (SettingsHolder.isBackupSuppressed): its
                // button switches the upload intention as the upload card's button does.
                TaskViewModel.updateTaskStates((TaskViewModel) this.fragment.taskViewModelLazy.getValue(),
                        SettingsHolder.Companion.getInstance(view.getContext()).isBackupSuppressed() ? 1 : 0);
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
            case 9:
                // A stop (FileBackupManager.reset's StopEvent) sets CacheClearer.paused; the next
                // run's ResumeEvent clears it.
                if (CacheClearer.paused) {
                    CacheClearer.startBackupService(view.getContext());
                } else {
                    CacheClearer.INSTANCE.getBackupManager().reset();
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
