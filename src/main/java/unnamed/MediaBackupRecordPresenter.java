package unnamed;

import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity;

public final class MediaBackupRecordPresenter implements RefreshCallback {
    public final MediaBackupRecordActivity mediaBackupRecordActivity;

    public MediaBackupRecordPresenter(MediaBackupRecordActivity mediaBackupRecordActivity) {
        this.mediaBackupRecordActivity = mediaBackupRecordActivity;
    }

    /**
     * Reloads the activity's view model on refresh; the activity reference is held for this
     * presenter's whole lifetime.
     */
    @Override
    public void refreshRecords() {
        int i = MediaBackupRecordActivity.CLASS_MARKER;
        this.mediaBackupRecordActivity.getViewModel().reload();
    }
}
