package unnamed;

import androidx.paging.CombinedLoadStates;

/**
 * A paged list's load states, handed to the list's host on every change.
 */
public interface LoadStateListener {
    void onLoadStateChanged(CombinedLoadStates loadStates);
}
