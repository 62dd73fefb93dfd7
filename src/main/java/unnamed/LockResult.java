package unnamed;

@SuppressWarnings("unused")
public final class LockResult {
    public final ListDiffResult diff;

    public final boolean movesDetected;

    public LockResult(ListDiffResult diff, boolean detectMoves) {
        this.diff = diff;
        this.movesDetected = detectMoves;
    }
}
