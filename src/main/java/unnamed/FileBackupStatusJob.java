/*
 * Coroutine body that hands one FileBackupStatus to a BackupStatusHolder. combine builds a fresh
 * copy through create and runs invokeSuspend on it at once, which adds the status to the
 * MutableValue held by the host's waitingCountLazy.
 */
package unnamed;

import com.velveza.aidata.plus.task.data.FileBackupStatus;

import kotlin.coroutines.Continuation;

/**
 * Job that passes a file backup status to the host's status holder
 */
public final class FileBackupStatusJob
        extends SuspendLambda
        implements Combiner
{
    public final int variant;
    public final BackupStatusHolder host;
    public final FileBackupStatus status;

    public FileBackupStatusJob(BackupStatusHolder host, FileBackupStatus status, Continuation continuation, int variant)
    {
        super(2, continuation);
        this.variant = variant;
        this.host = host;
        this.status = status;
    }

    @Override
    public final Object combine(Object param1, Object param2)
    {
        // param1 is ignored and param2 becomes the new job's continuation; whatever invokeSuspend
        // returns is discarded and UnitValue.INSTANCE is returned instead.
        FileBackupStatusJob job = (FileBackupStatusJob) create(param1, (Continuation) param2);
        UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2)
    {
        // Any non-zero variant becomes 1 in the copy (for example 5 gives 1), and 0 stays 0; host
        // and status carry over unchanged.
        if (variant != 0)
        {
            FileBackupStatus obj2 = status;
            FileBackupStatusJob r0 = new FileBackupStatusJob(host, obj2, p2, 1);

            return r0;
        }

        FileBackupStatus obj2 = status;
        FileBackupStatusJob r0 = new FileBackupStatusJob(host, obj2, p2, 0);

        return r0;
    }

    @Override
    public final Object invokeSuspend(Object func)
    {
        // Both variants take the same steps: ResultKt.throwOnFailure checks func first, then the
        // status is added to the value that host.waitingCountLazy returns.
        if (variant != 0)
        {
            ResultKt.throwOnFailure(func);
            MutableValue message = (MutableValue) host.waitingCountLazy.getValue();
            message.add(status);

            return UnitValue.INSTANCE;
        }
        else
        {
            ResultKt.throwOnFailure(func);
            MutableValue message = (MutableValue) host.waitingCountLazy.getValue();
            message.add(status);

            return UnitValue.INSTANCE;
        }
    }
}
