/*
 * Supplies a ConstraintSet on each invoke, cloned from one of two fullscreen layout resources
 * through the fragment's context. Variant 0 takes fragment_fullscreen_unknown and any other value
 * takes the landscape layout, and each call builds a new set.
 */
package unnamed;

import com.velveza.aidata.plus.R;
import kotlin.jvm.functions.Function0;

public final class ConstraintSetProvider implements Function0 {
    public final int variant;
    public final LocalFileViewerFragment fragment;

    public ConstraintSetProvider(LocalFileViewerFragment localFileViewerFragment, int i) {
        variant = i;
        fragment = localFileViewerFragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                // requireContext throws when the fragment is not attached, so invoke may only run
                // while it is attached.
                constraintSet.clone(this.fragment.requireContext(), R.layout.fragment_fullscreen_unknown);
                return constraintSet;
            default:
                androidx.constraintlayout.widget.ConstraintSet constraintSet2 = new androidx.constraintlayout.widget.ConstraintSet();
                constraintSet2.clone(this.fragment.requireContext(), R.layout.fragment_fullscreen_unknown_landscape);
                return constraintSet2;
        }
    }
}
