package unnamed;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.Set;

/**
 * Watches the saved logins (table_nas_login_info of velvezaNasLoginInfo.db; SuspendedTask 18
 * registers it) and tells each registered feature when they change.
 */
public final class LoginInfoObserver extends InvalidationTracker.Observer {
    public static final LoginInfoObserver instance = new LoginInfoObserver();

    private LoginInfoObserver() {
        super("table_nas_login_info");
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        for (LoginInfoListener registrar : new ArrayList<>(FeatureRegistry.registrars)) {
            registrar.onLoginInfoChanged();
        }
    }
}
