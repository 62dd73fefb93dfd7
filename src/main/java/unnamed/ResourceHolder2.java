package unnamed;

import android.content.Context;
import androidx.fragment.app.Fragment;

/**
 * One class serves many roles chosen by kind; primary and secondary hold different types per kind,
 * so each method expects the kind that set them. Library roles merged here are kept aside in
 * ResourceHolder2LibraryCopies; app roles whose hosts are out wait in ResourceHolder2PendingCases
 * (kind 5, the local file screens' sort sheet listener, comes back with LocalFileFragment).
 */
public final class ResourceHolder2 implements SortListener {
    public final int kind;
    public Object primary;
    public Object secondary;

    public ResourceHolder2(int kind, Object x, Object y) {
        this.kind = kind;
        this.primary = x;
        this.secondary = y;
    }

    @Override
    public void onSortSelected(int newOption) {
        if (this.kind != 5) {
            throw new IllegalArgumentException("unknown ResourceHolder2 kind " + this.kind);
        }
        // kind 5
        Context context = ((Fragment) this.primary).getContext();
        // A detached source has no context; then the mode is neither saved nor the selection
        // cleared.
        if (context != null) {
            LocalFileFragment localFileFragment = (LocalFileFragment) this.secondary;
            SettingsHolder.getInstance(context).setSortType(newOption);
            localFileFragment.onClearSelection();
        }
    }
}
