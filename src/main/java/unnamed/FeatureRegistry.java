package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Global's login-change wiring: the scope the login database observer is set up on
 * (SuspendedTask 18) and the features told when the saved logins change (LoginInfoObserver).
 */
public final class FeatureRegistry {
    public static final FeatureRegistry INSTANCE = new FeatureRegistry();

    public static final kotlin.Lazy<CoroutineScope> scope =
            kotlin.LazyKt.lazy(() -> CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));

    public static final ArrayList<LoginInfoListener> registrars = new ArrayList<>();

    private FeatureRegistry() {
    }
}
