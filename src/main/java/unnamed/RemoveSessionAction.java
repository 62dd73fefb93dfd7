/*
 * Action with no arguments that, when shouldRemove is set, removes sessionId from the SessionStore
 * held as the holder's primary; it returns UnitValue.INSTANCE either way.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveSessionAction extends Lambda implements Function0 {
    public final ResourceHolder2 holder;
    public final String sessionId;
    public final boolean shouldRemove;

    public RemoveSessionAction(boolean shouldRemove, ResourceHolder2 resourceHolder2, String str) {
        super(0);
        this.shouldRemove = shouldRemove;
        this.holder = resourceHolder2;
        this.sessionId = str;
    }

    @Override
    public final Object invoke() {
        if(this.shouldRemove) {
            ResourceHolder2 holder2 = this.holder;
            String sessionId = this.sessionId;
            // primary must be a SessionStore, or the cast throws ClassCastException. The removal
            // runs under store.lock so it does not race other code that locks the same object.
            SessionStore store = (SessionStore) holder2.primary;
            synchronized (store.lock) {
                store.sessions.remove(sessionId);
            }
        }

        return UnitValue.INSTANCE;
    }
}
