package unnamed;

/** General Request Interface: running, paused, cleared, completed, etc. */
public interface Request2 {

    /**
     * Reports whether the request is running at the moment of the call.
     */
    boolean isRunning();

    void begin();

    boolean isComplete();

    boolean isCleared();

    void clear();

    void pause();

    boolean isResourceSet();

    boolean isEquivalentTo(Request2 other);
}
