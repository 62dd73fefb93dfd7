package unnamed;

/** Told by VelvezaSubsamplingScaleImageView when the user puts a finger down or lifts it. */
public interface UserTouchListener {
    void onUserTouch(boolean touching);
}
