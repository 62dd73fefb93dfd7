package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * Gives the owner whose store a fragment's view model lives in: kind 0 the fragment itself (its
 * own view models), kind 1 its activity (view models shared with the activity).
 */
public final class OwnerProvider implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public OwnerProvider(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment;
            default:
                return this.fragment.requireActivity();
        }
    }
}
