package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

/**
 * The factory a fragment's lazy view model is made by (androidx' viewModels()): the store owner's
 * default factory when it has one, else the fragment's own default factory (which makes
 * AndroidViewModels with the application).
 */
public final class OwnerFactoryProducer implements Function0 {
    public final Fragment fragment;
    public final kotlin.Lazy owner;
    public final int kind;

    public OwnerFactoryProducer(Fragment fragment, kotlin.Lazy owner, int kind) {
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object storeOwner = this.owner.getValue();
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
