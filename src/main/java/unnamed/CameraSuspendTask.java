package unnamed;

import android.app.Application;
import android.util.Log;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CameraSuspendTask extends SuspendLambda implements Function2 {

    public final int state;
    public final Object input;

    public CameraSuspendTask(int state, Object input, Continuation continuation) {
        super(1, continuation);
        this.state = state;
        this.input = input;
    }

    @Override
    public final Object create(Object input) {
        int state = this.state;
        Continuation continuation = (Continuation) input;
        switch (state) {
            case 0:
                return new CameraSuspendTask(0, (Application) this.input, continuation).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new CameraSuspendTask(1, (ConnectionHolder2) this.input, continuation).invokeSuspend(Unit.INSTANCE);
            case 2:
                new CameraSuspendTask(2, (JobHandle) this.input, continuation).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return new CameraSuspendTask(3, (ActivityFactory) this.input, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.state) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    Application context = (Application) this.input;
                    BackupDao backupDao = FileAccessDatabase.LATEST_VERSION.getInstance(context).backupDao();

                    String[] tableNames = new String[]{"table_backup"};
                    return FlowCreator.create(backupDao.database, tableNames, new RowMapper(7));

                case 1:
                    ResultKt.throwOnFailure(result);
                    Log.d("", "tryOpenCamera: Camera open cancelled");
                    ConnectionHolder2 holder = (ConnectionHolder2) this.input;
                    holder.camera = null;
                    return new CameraOutcome(null, new ErrorCode(13), 1);

                case 2:
                    ResultKt.throwOnFailure(result);
                    ((JobHandle) this.input).deferred.await();
                    return Unit.INSTANCE;

                default:
                    ResultKt.throwOnFailure(result);
                    return ((ActivityFactory) this.input).create();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
