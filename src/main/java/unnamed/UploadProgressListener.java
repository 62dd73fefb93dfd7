package unnamed;

/**
 * Hears the progress (percent) of the upload being sent; UploadManager passes it to its
 * observers. (ProgressListener is the download queue's state listener.)
 */
public interface UploadProgressListener {
    void dispatchState(int progress);
}
