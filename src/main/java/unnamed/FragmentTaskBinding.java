package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the task tab (layout fragment_task): its toolbar and the upload, download,
 * media backup, file backup and NAS task monitor cards. TaskFragment builds it in onCreateView.
 */
public final class FragmentTaskBinding {
    public ConstraintLayout root;
    public ToolbarIncludeBinding toolbarLayout;
    public ConstraintLayout list;
    public MonitorDownloadBinding monitorUploadLayout;
    public MonitorDownloadBinding monitorDownloadLayout;
    public FileBackupBinding mediaBackupLayout;
    public FileBackupBinding fileBackupLayout;
    public MonitorLayoutBinding monitorLayout;
}
