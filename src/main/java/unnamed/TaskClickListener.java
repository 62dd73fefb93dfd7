package unnamed;

import android.view.View;

/**
 * The click listener of the task tab's backup cards and toolbar, built by TaskFragment with a
 * kind: 1-4 the media backup card (its detail, failed, settings and status rows), 6-9 the file
 * backup card (the same rows), 10 the toolbar avatar, which leaves the tab as the other tabs'
 * avatars do. The media backup card's records (1) and settings (3) rows open their screens; the
 * other backup rows wait in TaskClickListenerPendingCases for their screens.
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
            case 3:
                if (context != null) {
                    this.fragment.startActivity(new android.content.Intent(context, com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity.class));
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
