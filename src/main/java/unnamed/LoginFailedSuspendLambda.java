/*
 * Coroutine body that reports one failed login. It takes the EventEmitter held by the view model's
 * state holder and sends it an ErrorResult2 with the failure's error code. create copies the
 * captured view model and event onto a new continuation, and combine creates such a copy and runs
 * it at once.
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import kotlin.coroutines.Continuation;

// Класс для суспендированной лямбды при неудачном входе
public final class LoginFailedSuspendLambda extends CoroutineLambda implements Combiner {

    public final LoginViewModel viewModel;  // Модель представления
    public final LoginStatusEvent.LoginFailed failure;  // Событие неудачного входа

    // Конструктор
    public LoginFailedSuspendLambda(LoginViewModel viewModel, LoginStatusEvent.LoginFailed failure, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.failure = failure;
    }

    // Функция для комбинирования
    @Override
    public final Object combine(Object obj, Object continuation) {
        // Only the continuation reaches the copy; the scope argument is cast but not stored.
        LoginFailedSuspendLambda lambda = (LoginFailedSuspendLambda) create((CoroutineScopeRef) obj, (Continuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        // The body has no suspension point, so it runs to completion here, and combine always
        // returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    // Функция для создания
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginFailedSuspendLambda(viewModel, failure, continuation);
    }

    @Override
    // Функция для вызова
    public final Object invokeSuspend(Object obj) {
        // Обработка исключений
        ResultChecks.throwOnFailure(obj);
        // Отправка ошибки с кодом неудачного входа
        EventEmitter stateEmitter = (EventEmitter) viewModel.stateHolder.getValue();
        ErrorResult2 e = new ErrorResult2(failure.getErrorCode(), null);
        stateEmitter.send(e);
        return UnitValue.INSTANCE;
    }
}
