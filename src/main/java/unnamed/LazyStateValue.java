/*
 * A no-argument function whose result depends on index. Even indices from 0 to 22 return the
 * ViewModel store of the owner held by the Lazy. Every odd index, and any index outside 0..22,
 * returns that owner's default extras, or EmptyState.INSTANCE when the owner does not provide
 * them. The Lazy is read with getValue() on each invoke, so the owner is first resolved at the
 * first call, not at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class LazyStateValue extends Lambda implements Function0 {
    /**
     * Typed Object and cast to Lazy on each use; the value it yields must be a
     * ViewModelStoreHolder, or invoke throws ClassCastException.
     */
    public final Object lazy$delegate;
    /**
     * Only its parity and whether it lies in 0..22 affect the result.
     */
    public final int index;

    public LazyStateValue(Lazy lazy, int index) {
        // Arity 0, matching Function0.
        super(0);
        this.index = index;
        this.lazy$delegate = lazy;
    }

    @Override
    public final Object invoke()
    {
        // Example: index 4 returns the store, index 7 the extras, and indices 23, 40 and -1 all
        // reach default and return the extras.
        switch (this.index) {
            // Store body, shared by every even case up to 22: resolves the owner and returns its
            // store directly.
            case 0:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            // Extras body, shared by every odd case: falls back to EmptyState.INSTANCE instead of
            // null when the owner does not implement DefaultExtrasProvider.
            case 1: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                // instanceof is false for a null owner too, so a null owner also yields
                // EmptyState.INSTANCE.
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
            case 2:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            case 3: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
            case 4:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            case 5: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
            case 6:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            case 7: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
            case 8:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            case 9: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
            case 10:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            case 11: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
            case 12:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            case 13: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
            case 14:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            case 15: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
            case 16:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            case 17: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
            case 18:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            case 19: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
            case 20:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            case 21: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
            // 22 is the last explicit store case; an even index of 24 or more reaches default and
            // returns the extras, not the store.
            case 22:
                return ((ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue()).getViewModelStore();
            // Catches every index not listed, negative ones included, with the extras body.
            default: {
                ViewModelStoreHolder owner = (ViewModelStoreHolder) ((Lazy) this.lazy$delegate).getValue();
                DefaultExtrasProvider provider = owner instanceof DefaultExtrasProvider ? (DefaultExtrasProvider) owner : null;
                return provider != null ? provider.getDefaultExtras() : EmptyState.INSTANCE;
            }
        }
    }
}
