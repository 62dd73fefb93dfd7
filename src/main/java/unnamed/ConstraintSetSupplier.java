package unnamed;

import com.velveza.aidata.plus.R;
import kotlin.jvm.functions.Function0;

public final class ConstraintSetSupplier implements Function0 {
    public final int index;
    public final FullScreenFileFragment owner;

    // index 0 loads the portrait layout, any other value the landscape one
    @Override
    public final Object invoke() {
        int i = this.index;
        if (i != 0) {
            androidx.constraintlayout.widget.ConstraintSet dVar = new androidx.constraintlayout.widget.ConstraintSet();
            dVar.clone(this.owner.requireContext(), R.layout.fragment_fullscreen_unknown_landscape);
            return dVar;
        } else {
            androidx.constraintlayout.widget.ConstraintSet dVar2 = new androidx.constraintlayout.widget.ConstraintSet();
            dVar2.clone(this.owner.requireContext(), R.layout.fragment_fullscreen_unknown);
            return dVar2;
        }
    }

    /**
     * owner must be attached to a context whenever invoke runs, because it calls
     * requireContext. A new set is built on every call and nothing is cached.
     */
    public ConstraintSetSupplier(FullScreenFileFragment fullScreenFileFragment, int i) {
        this.index = i;
        this.owner = fullScreenFileFragment;
    }
}
