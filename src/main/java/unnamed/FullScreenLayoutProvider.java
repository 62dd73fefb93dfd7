/*
 * Supplies a ConstraintSet cloned from one of two full-screen layouts, chosen by kind. Each call
 * builds a new set from the fragment's context, so the fragment must be attached when it is
 * invoked.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintSet;

import com.velveza.aidata.plus.R;
import kotlin.jvm.functions.Function0;

public final class FullScreenLayoutProvider implements Function0 {
    public final int kind;
    public final EzSyncFilePreviewFragment fragment;

    public FullScreenLayoutProvider(EzSyncFilePreviewFragment ezSyncFilePreviewFragment, int n) {
        this.kind = n;
        this.fragment = ezSyncFilePreviewFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(this.fragment.requireContext(), R.layout.fragment_fullscreen_unknown_landscape);
                return constraintSet;
            }
            // Kind 0 leaves the switch and uses fragment_fullscreen_unknown; any other kind gets
            // the landscape variant.
            case 0: 
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.fragment.requireContext(), R.layout.fragment_fullscreen_unknown);
        return constraintSet;
    }
}
