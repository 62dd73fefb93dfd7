/*
 * Supplies a ConstraintSet cloned from a fullscreen layout: kind 0 reads the portrait layout and
 * any other kind the landscape one. Each invoke builds a new set from the fragment's current
 * context, so callers can swap constraints between orientations without sharing state.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintSet;

import com.velveza.aidata.plus.R;
import kotlin.jvm.functions.Function0;

public final class FullscreenConstraintSetProvider implements Function0 {
    public final int kind;
    public final LocalFileFullscreenFragment fragment;

    public FullscreenConstraintSetProvider(final LocalFileFullscreenFragment fragment, final int kind) {
        super();
        this.kind     = kind;
        this.fragment     = fragment;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final LocalFileFullscreenFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                final ConstraintSet set = new ConstraintSet();
                set.clone(fragment.getContext(), R.layout.fragment_fullscreen_unknown);
                return set;
            }
            default: {
                final ConstraintSet set2 = new ConstraintSet();
                set2.clone(fragment.getContext(), R.layout.fragment_fullscreen_unknown_landscape);
                return set2;
            }
        }
    }
}
