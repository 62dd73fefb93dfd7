/*
 * Two-argument suspend lambda bound to a NasUpdateViewModel, with the variant choosing which error
 * it posts. combine makes a fresh copy through create and runs its invokeSuspend directly with
 * Unit, so the body finishes before combine returns Unit. Variant 0 posts code 5052 with "NAS
 * login info lost!" to the live data behind eventLazy. Any other variant posts code 9200 with
 * "unable to login!" to the live data behind progressLazy. postValue hands the value to the main
 * thread, so the call may come from any thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class LoginFailureCoroutine extends SuspendLambda implements Combiner {
    public final NasUpdateViewModel viewModel;
    public final int variant;

    public LoginFailureCoroutine(NasUpdateViewModel viewModel, Continuation continuation, int i) {
        // The 2 is the lambda's arity: a scope and a continuation.
        super(2, continuation);
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                // create ignores the scope and keeps this variant, so the copy runs the same
                // branch as this instance.
                LoginFailureCoroutine loginFailureCoroutine = (LoginFailureCoroutine) create(scope, continuation);
                UnitValue UnitValue = unnamed.UnitValue.INSTANCE;
                loginFailureCoroutine.invokeSuspend(UnitValue);
                return UnitValue;
            default:
                CoroutineScope scope2 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                LoginFailureCoroutine loginFailureCoroutine2 = (LoginFailureCoroutine) create(scope2, continuation2);
                UnitValue UnitValue2 = unnamed.UnitValue.INSTANCE;
                loginFailureCoroutine2.invokeSuspend(UnitValue2);
                return UnitValue2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (variant) {
            case 0:
                return new LoginFailureCoroutine(this.viewModel, continuation, 0);
            default:
                return new LoginFailureCoroutine(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                // Rethrows only if the argument is a failed Result; the Unit passed by combine
                // goes through.
                ResultKt.throwOnFailure(obj);
                ((MutableLiveData) viewModel.eventLazy.getValue()).postValue(new ErrorResult2(5052, "NAS login info lost!"));
                return UnitValue.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ((MutableLiveData) viewModel.progressLazy.getValue()).postValue(new ErrorResult2(9200, "unable to login!"));
                return UnitValue.INSTANCE;
        }
    }
}
