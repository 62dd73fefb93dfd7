package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's login status handler (SettingsRegistry.loginStatusHandler): the status screens'
 * navigator and repository it hands to their graph, and its coroutine scope on the main thread.
 */
public final class LoginStatusHandlerImpl extends LoginStatusHandler {
    private final CoroutineContext coroutineContext = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain());

    public LoginStatusHandlerImpl() {
        super(new StatusScreenNavigator(), new Repository());
        SessionManager.INSTANCE.follower = this::restoreSession;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
