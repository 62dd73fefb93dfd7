package unnamed;

/** A page's load that failed, with why. */
public final class LoadFailure {
    public final Throwable error;

    public LoadFailure(Throwable error) {
        this.error = error;
    }
}
