package unnamed;

/** Told when VelvezaPhotoView could not draw its image (a recycled bitmap, say). */
public interface DrawFailedListener {
    void onDrawFailed(Exception exception);
}
