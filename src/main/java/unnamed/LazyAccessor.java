package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

/**
 * Reads from the lazily got store owner what a lazy view model needs (androidx' viewModels()):
 * even kinds (24, 26) its ViewModelStore, odd kinds (25, 27) its default creation extras, or the
 * empty extras when the owner has no defaults.
 */
public final class LazyAccessor implements Function0 {
    public final kotlin.Lazy owner;
    public final int kind;

    public LazyAccessor(kotlin.Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        if (this.kind % 2 == 0) {
            return storeOwner.getViewModelStore();
        }
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
