package unnamed;

import android.app.Application;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that marks the current limits counter as cancelled; caseId 1 additionally
 * resets the share task strategy and reinitializes file access state.
 */
public final class FileAccessInitLambda extends nn5 implements Combiner {
    /**
     * 0 only marks the counter cancelled; any other value also resets sharing and file access
     * state.
     */
    public final int caseId;
    public final ViewModelBase owner;

    public FileAccessInitLambda(ViewModelBase owner, Continuation continuation, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        super(2, continuation);
    }

    /**
     * Builds a fresh instance for this scope and continuation, then runs it at once with Unit.
     */
    @Override
    public final Object combine(Object obj, Object obj2) {
        int i = this.caseId;
        cw0 coroutineScope = (cw0) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                {
                    FileAccessInitLambda lambda = (FileAccessInitLambda) s(coroutineScope, continuation);
                    e16 unit = e16.a;
                    lambda.v(unit);
                    return unit;
                }
            default:
                {
                    FileAccessInitLambda lambda = (FileAccessInitLambda) s(coroutineScope, continuation);
                    e16 unit = e16.a;
                    lambda.v(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation s(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0:
                return new FileAccessInitLambda(this.owner, continuation, 0);
            default:
                return new FileAccessInitLambda(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object v(Object obj) {
        int i = this.caseId;
        e16 unit = e16.a;
        ViewModelBase viewModelBase = this.owner;
        FileUtilsHolder fileUtilsHolder = ShareFolderRepository.helper;
        switch (i) {
            case 0:
                t27.c(obj);
                // A repository without a counter makes this a no-op.
                LimitsCounter limitsCounter = (LimitsCounter) fileUtilsHolder.getDatabaseInstance(viewModelBase.getApplication()).keysetHandle;
                if (limitsCounter != null) {
                    limitsCounter.cancelled = true;
                }
                return unit;
            default:
                t27.c(obj);
                ShareFolderRepository databaseInstance = fileUtilsHolder.getDatabaseInstance(viewModelBase.getApplication());
                Application application = viewModelBase.getApplication();
                LimitsCounter limitsCounter2 = (LimitsCounter) databaseInstance.keysetHandle;
                // All reset steps are skipped when no counter exists.
                if (limitsCounter2 != null) {
                    limitsCounter2.cancelled = true;
                    ShareTaskWorker shareTaskWorker = ShareTaskWorker.INSTANCE;
                    shareTaskWorker.resetStrategy((StrategyHolder) StrategyHolder.instance.getValue());
                    RoomQuery database = FileAccessDatabase.LATEST_VERSION.getDatabase(application);
                    Notifier notifier = new Notifier(9, application);
                    // The notifier runs as a task on the file access database.
                    database.execute(new SwitchedTask(1, notifier));
                    // The receiver cache is cleared last, after the database task is queued.
                    limitsCounter2.clearReceiverCache(application);
                }
                return unit;
        }
    }
}
