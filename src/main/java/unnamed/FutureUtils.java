package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

// Класс для работы с будущими задачами
public abstract class FutureUtils {

    // Функция получения завершенного результата из будущей задачи
    public static Object getDone(Future future) throws ExecutionException {
        // Проверка состояния задачи
        boolean done = future.isDone();
        // Fails before waiting if the future is not done, so this call never blocks.
        StateChecks.checkState("Future was expected to be done, " + future, done);

        // Получение результата
        return getUninterruptibly(future);
    }

    // Функция получения результата из будущей задачи
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        // The flag records an interrupt swallowed while waiting, so it can be restored once the
        // wait ends either way.
        boolean interrupted = false;

        // Цикл получения результата, повторяется после прерывания
        while (true) {
            Object result;
            try {

                // Получение результата
                result = future.get();
            } catch (InterruptedException e) {
                // Обработка прерывания
                interrupted = true;
                // The wait is retried instead of abandoned, so an interrupt never cancels getting
                // the result.
                continue;
            } catch (Throwable e) {
                // Восстановление флага прерывания
                if (interrupted) {
                    // The interrupt is re-asserted before the failure propagates, so callers still
                    // see that the thread was interrupted.
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            // Восстановление флага прерывания
            if (interrupted) {
                // Re-asserting only after the loop ends avoids a new interrupt making the very
                // next get() throw again at once.
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }


    // Функция создания будущей задачи с непосредственным значением
    public static CompletedFuture immediateValue(Object value) {
        if (value == null) {
            // A null value always yields the shared NULL_FUTURE instance rather than a new object.
            return CompletedFuture.NULL_FUTURE;
        }
        return new CompletedFuture(0, value);
    }

    // Функция обёртки будущей задачи, если она ещё не завершена
    public static ObservableFuture propagateCancelSafe(ObservableFuture future) {
        // getClass() here works only as a null check: a null future throws NullPointerException
        // before any work.
        future.getClass();

        // Проверка состояния задачи
        if (future.isDone()) {
            // A finished future is returned as is, since there is nothing left to propagate a
            // cancel to.
            return future;
        }
        return CallbackFlowBuilder.create(new DispatchingCallback(18, future));
    }

    // Функция добавления обратного вызова к будущей задаче
    public static void addCallback(boolean safeForCancellation, ObservableFuture listenableFuture, ResultHandler resultHandler, CallbackExecutor executor) {
        // These three getClass() calls reject null arguments up front, before any listener is
        // registered.
        listenableFuture.getClass();
        resultHandler.getClass();
        executor.getClass();

        // Добавление обратного вызова к будущей задаче
        ResultWrapper resultWrapper = new ResultWrapper(21, resultHandler);
        TaskRunnable taskRunnable = new TaskRunnable(0, listenableFuture, resultWrapper);
        listenableFuture.addListener(taskRunnable, executor);

        // Если флаг задан, слушатель добавляется и к обработчику результата
        if (safeForCancellation) {

            MultiTaskRunnable multiTaskRunnable = new MultiTaskRunnable(13, listenableFuture);
            // With the flag set, the handler also gets a listener that runs directly on the
            // completing thread.
            resultHandler.addListener(multiTaskRunnable, DirectExecutors.get());
        }
    }

    // Функция преобразования будущей задачи
    public static CancellableTask transform(ObservableFuture future, FutureFunction asyncFunction, Executor executor) {
        CancellableTask cancellableTask = new CancellableTask(asyncFunction, future);
        // The task both listens to the source future and is returned, so the caller holds the
        // derived result.
        future.addListener(cancellableTask, executor);
        return cancellableTask;
    }
}
