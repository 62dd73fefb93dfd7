/*
 * Coroutine body that publishes a PasswordException to one of two settings stores on a
 * PasswordViewModel. o makes a fresh instance through s, which copies the view model, the
 * exception and $arity, then runs v on it with e16.a and returns e16.a. $arity 0 posts an
 * ErrorResult2 carrying only the error code, with an empty message, to loginSettings; any other
 * value posts the code plus the exception message to errorSettings.
 */
package unnamed;

import com.velveza.libraryasustorlogin.ui.password.model.PasswordException;

import kotlin.coroutines.Continuation;

public final class PasswordErrorCoroutine extends nn5 implements u12 {
    public final int $arity;
    public final PasswordException exception;
    public final PasswordViewModel viewModel;

    public PasswordErrorCoroutine(PasswordViewModel viewModel, PasswordException exception, Continuation continuation, int arity) {
        super(2, continuation);
        this.$arity = arity;
        this.viewModel = viewModel;
        this.exception = exception;
    }

    @Override
    public final Object o(Object scope, Object continuation) {
        int arity = this.$arity;
        cw0 coroutineScope = (cw0) scope;
        Continuation continuation2 = (Continuation) continuation;
        switch (arity) {
            case 0:
                // Each call of o runs v once on its own copy and returns e16.a directly.
                PasswordErrorCoroutine errorState = (PasswordErrorCoroutine) s(coroutineScope, continuation2);
                e16 unit = e16.a;
                errorState.v(unit);
                return unit;
            default:
                PasswordErrorCoroutine errorState2 = (PasswordErrorCoroutine) s(coroutineScope, continuation2);
                e16 unit2 = e16.a;
                errorState2.v(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation s(Object obj, Continuation continuation) {
        switch (this.$arity) {
            case 0:
                PasswordException exception = this.exception;
                return new PasswordErrorCoroutine(this.viewModel, exception, continuation, 0);
            default:
                PasswordException exception2 = this.exception;
                return new PasswordErrorCoroutine(this.viewModel, exception2, continuation, 1);
        }
    }

    @Override
    public final Object v(Object obj) {
        switch (this.$arity) {
            case 0:
                // t27.c is given the resume value before anything is published.
                t27.c(obj);
                qh5 settingsStore = this.viewModel.loginSettings;
                // The empty string means this path never forwards the exception's message.
                ErrorResult2 errorResult2 = new ErrorResult2(this.exception.code, "");
                settingsStore.getClass();
                // Both branches call l with null as the first argument; only the store and the
                // message differ.
                settingsStore.l(null, errorResult2);
                return e16.a;
            default:
                t27.c(obj);
                qh5 settingsStore2 = this.viewModel.errorSettings;
                PasswordException passwordException = this.exception;
                ErrorResult2 errorResult22 = new ErrorResult2(passwordException.code, passwordException.getMessage());
                settingsStore2.getClass();
                settingsStore2.l(null, errorResult22);
                return e16.a;
        }
    }
}
