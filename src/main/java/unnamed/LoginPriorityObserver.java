/*
 * Handles LoginPriorityEvent values for a waiting CancellableContinuation. combine makes a fresh
 * copy bound to the event and runs it at once, without suspending. On UpdateSuccess, the copy
 * stores the priority in the shared LoginStrategy and resumes the continuation with ActionSuccess
 * when a login entity is present. On UpdateFailed, it resumes the continuation with ErrorResult2
 * carrying the event's error code. Other events change nothing.
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginPriorityEvent;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class LoginPriorityObserver extends SuspendLambda implements Combiner {
    public final CancellableContinuation client;
    public final LoginStrategy state;
    /**
     * Set only by create, before invokeSuspend reads it.
     */
    public Object event;

    public LoginPriorityObserver(CancellableContinuation client, LoginStrategy state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.client = client;
    }

    @Override
    public final Object combine(Object p1, Object p2) {
        // Each event runs on a new instance, so this instance's event field is never overwritten.
        LoginPriorityObserver observer = (LoginPriorityObserver) create((LoginPriorityEvent) p1, (Continuation) p2);
        UnitValue unit = UnitValue.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoginPriorityObserver observer = new LoginPriorityObserver(client, state, completion);
        observer.event = value;
        return observer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LoginPriorityEvent event = (LoginPriorityEvent) this.event;
        // Rethrows when the incoming result holds a failure, before any event is handled.
        ResultKt.throwOnFailure(obj);
        CancellableContinuation client = this.client;
        // failures while resuming are ignored
        Exception failure;
        if (event instanceof LoginPriorityEvent.UpdateSuccess) {
            LoginPriorityEvent.UpdateSuccess success = (LoginPriorityEvent.UpdateSuccess) event;
            int loginPriority = success.getLoginPriority();
            // The priority is stored even when there is no entity or the continuation is no longer
            // active.
            this.state.priority = loginPriority;
            NasLoginInfoEntity loginInfoEntity = success.getLoginInfoEntity();
            // The isActive check skips a continuation that was already resumed or cancelled, so
            // later success events only update the priority.
            if (loginInfoEntity != null && client.isActive()) {
                try {
                    client.resumeWith(new ActionSuccess(loginInfoEntity));
                } catch (Exception e) {
                    failure = e;
                }
            }
        } else if (event instanceof LoginPriorityEvent.UpdateFailed && client.isActive()) {
            try {
                client.resumeWith(
                        new ErrorResult2(
                                ((LoginPriorityEvent.UpdateFailed) event).getErrorCode(),
                                "Login failed when uploading."));
            } catch (Exception e) {
                failure = e;
            }
        }

        return UnitValue.INSTANCE;
    }
}
