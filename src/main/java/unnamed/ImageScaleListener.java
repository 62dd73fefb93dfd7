package unnamed;

/** Told by VelvezaSubsamplingScaleImageView each time its zoom scale changes. */
public interface ImageScaleListener {
    void onImageScaleChanged(float scale);
}
