/*
 * Runs one of two cancel actions in a coroutine, with caseId choosing which. combine builds a
 * fresh copy through create, which keeps owner and caseId, and runs that copy's invokeSuspend with
 * Unit; the body never suspends, so combine returns Unit directly. Both kinds read the shared
 * ShareSession.importTask and do nothing when it is null. When the task exists, kind 0 only flags
 * it as cancelled. Kind 1 flags it, resets ShareTaskWorker to its current strategy value, posts a
 * DeferredTask to the database's query executor and then clears the task's receiver cache, in that
 * order.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that marks the share import (ShareSession.importTask) as cancelled; caseId 1
 * additionally resets the share queue, empties table_share and clears the receiver cache.
 */
public final class FileAccessInitLambda extends SuspendLambda implements Combiner {
    /**
     * Selects the kind: 0 only flags the import task, and any other value runs the full cancel;
     * create passes it on to every new copy.
     */
    public final int caseId;
    public final AndroidViewModel owner;

    public FileAccessInitLambda(AndroidViewModel owner, Continuation continuation, int caseId) {
        // Arity 2 matches combine's two arguments, the coroutine scope and the continuation.
        super(2, continuation);
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        int i = this.caseId;
        Object coroutineScope = obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                {
                    // Each call builds a new instance bound to the given continuation and runs it
                    // at once with Unit, so one instance can serve many calls.
                    FileAccessInitLambda lambda = (FileAccessInitLambda) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    FileAccessInitLambda lambda = (FileAccessInitLambda) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any caseId other than 0 comes out as 1 in the copy.
        switch (this.caseId) {
            case 0:
                return new FileAccessInitLambda(this.owner, continuation, 0);
            default:
                return new FileAccessInitLambda(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        AndroidViewModel viewModel = this.owner;
        switch (i) {
            case 0:
                // Rethrows when the value the coroutine resumed with is a failed Result.
                ResultKt.throwOnFailure(obj);
                // Without an import task this is a no-op.
                FileImportTask limitsCounter = ShareSession.importTask;
                if (limitsCounter != null) {
                    limitsCounter.cancelled = true;
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                Application application = viewModel.getApplication();
                FileImportTask limitsCounter2 = ShareSession.importTask;
                if (limitsCounter2 != null) {
                    limitsCounter2.cancelled = true;
                    ShareTaskWorker shareTaskWorker = ShareTaskWorker.INSTANCE;
                    shareTaskWorker.resetStrategy(application, ShareTaskWorker.strategy.getValue());
                    FileAccessDatabase database = FileAccessDatabase.getDatabase(application);
                    DeferredTask notifier = new DeferredTask(9, application);
                    // The task (empty table_share) runs on the file access database's executor.
                    database.getQueryExecutor().execute(notifier);
                    // execute only hands the table task over and may return before it runs, so the
                    // receiver cache can be cleared while table_share still holds rows.
                    limitsCounter2.clearReceiverCache(application);
                }
                return unit;
        }
    }
}
