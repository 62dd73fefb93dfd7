package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the EzSync tab's "data missing" panel (fragment_ez_sync's data_missing_layout):
 * the explanation and the retry button the tab reads.
 */
public final class DataMissingLayoutBinding {
    public final ConstraintLayout root;
    public final TextView explain;
    public final TextView retry;

    public DataMissingLayoutBinding(ConstraintLayout root, TextView explain, TextView retry) {
        this.root = root;
        this.explain = explain;
        this.retry = retry;
    }
}
