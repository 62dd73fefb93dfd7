package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;

/**
 * The view-model store owner a lazy view model asks for once (androidx' viewModels():
 * `val owner by lazy(NONE) { ownerProducer() }`); kind 28 and 29 are the two owners of the login
 * screen, both taken from the producer given.
 */
public final class ProviderWrapper implements Function0 {
    public final int kind;
    public final Function0 ownerProducer;

    public ProviderWrapper(int kind, Function0 ownerProducer) {
        this.kind = kind;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
