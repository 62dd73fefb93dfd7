package unnamed;

import androidx.paging.CombinedLoadStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument callbacks (kind picks the case). Kind 14: the EzSync list adapter's load
 * states, handed to the list's host (EzSyncFileListFragment.loadStateListener). The other kinds
 * (5, 11, 16, 18) belong to screens still out of the build.
 */
public final class SizeSelectListener implements Function1 {
    public final int kind;
    public final Object target;

    public SizeSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 14: {
                EzSyncFileListFragment fragment = (EzSyncFileListFragment) this.target;
                CombinedLoadStates loadStates = (CombinedLoadStates) value;
                if (fragment.loadStateListener != null) {
                    fragment.loadStateListener.onLoadStateChanged(loadStates);
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
