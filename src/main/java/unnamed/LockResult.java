/*
 * Immutable pair of a DiffUtil.DiffResult and the detectMoves flag it was built with.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

@SuppressWarnings("unused")
public final class LockResult {
    public final DiffUtil.DiffResult diff;

    public final boolean movesDetected;

    public LockResult(DiffUtil.DiffResult diff, boolean detectMoves) {
        this.diff = diff;
        this.movesDetected = detectMoves;
    }
}
