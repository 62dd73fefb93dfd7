/*
 * Coroutine body that reports a login failure. When run, it posts an error result carrying the
 * failure's error code to the progress LiveData of the update view model.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class LoginFailureCollector extends SuspendLambda implements Combiner {
    public final NasUpdateViewModel owner;
    public final LoginStatusEvent.LoginFailed failure;

    public LoginFailureCollector(NasUpdateViewModel nasUpdateViewModel, LoginStatusEvent.LoginFailed loginFailed, Continuation continuation) {
        super(2, continuation);
        this.owner = nasUpdateViewModel;
        this.failure = loginFailed;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Builds a fresh instance for the given scope and continuation and runs it at once,
        // passing Unit as the resume value.
        return ((LoginFailureCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries the same owner and failure, so every run reports the same error.
        return new LoginFailureCollector(this.owner, this.failure, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any LiveData is touched.
        ResultKt.throwOnFailure(obj);
        MutableLiveData progressState = (MutableLiveData) this.owner.progressLazy.getValue();
        ErrorResult2 error = new ErrorResult2(this.failure.getErrorCode(), null);
        // MutableLiveData.setValue must be called on the main thread, so this body has to run on a
        // main-thread dispatcher.
        progressState.setValue(error);
        return UnitValue.INSTANCE;
    }
}
