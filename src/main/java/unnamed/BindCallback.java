package unnamed;

/** Told when the QR scanner's camera is bound (TaskRunnable2's camera binding). */
public interface BindCallback {
    void onBound();
}
