/*
 * Builds and starts a one-shot suspend block. For state 0 it opens the file-access database for
 * the given Application and returns FlowCreator's result over that database's backup dao. invoke
 * goes straight through create, which makes a fresh instance bound to the caller's continuation
 * and runs its invokeSuspend at once. The value handed back is therefore the flow itself, not a
 * suspension marker.
 */
package unnamed;

import android.app.Application;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A suspend block by state: 0 gives table_backup's rows counted per NAS folder as a flow
 * (CaseDispatcher 7), read anew whenever the table changes. The camera case waits in
 * CameraSuspendTaskLibraryCopies, the paging and job cases in CameraSuspendTaskPendingCases.
 */
public final class CameraSuspendTask extends SuspendLambda implements Function1<Object, Object> {

    /**
     * Selects the branch in both create and invokeSuspend; only 0 has one, and any other value
     * throws IllegalArgumentException.
     */
    public final int state;
    public final Object input;

    public CameraSuspendTask(int state, Object input, Continuation continuation) {
        super(1, continuation);
        this.state = state;
        this.input = input;
    }

    @Override
    public final Object invoke(Object continuation) {
        return create(continuation);
    }

    public final Object create(Object input) {
        int state = this.state;
        Continuation continuation = (Continuation) input;
        switch (state) {
            case 0:
                // A new instance is made so the block runs with the caller's continuation, and
                // Unit is passed in as a successful result so throwOnFailure lets it through.
                return new CameraSuspendTask(0, (Application) this.input, continuation).invokeSuspend(Unit.INSTANCE);
            default:
                throw new IllegalArgumentException("CameraSuspendTask state " + state);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.state) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    Application context = (Application) this.input;
                    BackupTaskRepository backupDao = FileAccessDatabase.LATEST_VERSION.getInstance(context).backupDao();

                    String[] tableNames = new String[]{"table_backup"};
                    return FlowCreator.create(backupDao.database, tableNames, new CaseDispatcher(7));

                default:
                    throw new IllegalArgumentException("CameraSuspendTask state " + this.state);
            }
        } catch (Throwable thrown) {
            // Anything thrown inside is rethrown unchanged, checked exceptions included;
            // sneakyThrow never returns, so the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
