package unnamed;

import android.content.Context;

import com.velveza.libraryasustorlogin.monitor.data.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the login status handler leaves with SessionManager (restoreSession): when the NAS ends the
 * session, the handler logs in again as after a network change.
 */
public final class SessionListener implements Function1<Context, Unit> {
    public final LoginStatusHandlerImpl handler;

    public SessionListener(LoginStatusHandlerImpl handler) {
        this.handler = handler;
    }

    @Override
    public final Unit invoke(Context context) {
        this.handler.handleStatus(new Status.NetworkStatus.Change(null));
        return Unit.INSTANCE;
    }
}
