package unnamed;

/** Result of an APK install that failed; code is the app's error code (9380 to 9387). */
public final class ErrorStatus {
    public final int code;

    public ErrorStatus(int code) {
        this.code = code;
    }
}
