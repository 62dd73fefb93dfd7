/*
 * Zero-argument callback whose action is chosen by kind, with owner and argument cast to the types
 * that kind expects. A mismatched pair fails with ClassCastException. Kind 0 resolves a model
 * factory, kind 1 removes an attach-state listener from a compose view, and any other kind removes
 * a listener from a registry.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class ComposeDetachLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ComposeDetachLambda(int kind, Object owner, Object argument) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StoreOwner storeOwner = (StoreOwner) ((Lazy) this.argument).getValue();
                FactoryOwner factoryOwner = storeOwner instanceof FactoryOwner ? (FactoryOwner) storeOwner : null;
                ModelFactory factory;
                // Uses the lazily resolved store owner's default factory when that owner is a
                // FactoryOwner and the factory is non-null. Otherwise it falls back to the owner's
                // default factory.
                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = ((FactoryHost) this.owner).getDefaultFactory();
                return factory;
            case 1:
                ((AbstractComposeView) this.owner).removeOnAttachStateChangeListener((AttachListener) this.argument);
                return UnitValue.INSTANCE;
            default:
                ((ListenerRegistry) this.owner).remove((RegisteredListener) this.argument);
                return UnitValue.INSTANCE;
        }
    }
}
