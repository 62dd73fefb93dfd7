package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * The coroutine scope of a lifecycle owner (androidx' lifecycleScope): on the main dispatcher,
 * cancelled when the owner's lifecycle is destroyed.
 */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static ContextScope lifecycleScope(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        return new ContextScope(LifecycleOwnerKt.getLifecycleScope(owner).getCoroutineContext());
    }

    public static ContextScope of(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    public static ContextScope scopeOf(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }

    public static ContextScope lifecycleScopeOf(LifecycleOwner owner) {
        return lifecycleScope(owner);
    }
}
