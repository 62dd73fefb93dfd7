package unnamed;

/**
 * Set while the upload failure notice (1010) shows for the current upload run, so a run's further
 * failures don't post it again; the next run's start clears it (TaskNotificationListener).
 */
public abstract class UploadState {
    public static boolean isUploading;
}
