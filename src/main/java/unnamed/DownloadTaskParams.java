/*
 * Holds a DownloadTaskManager, a task id, a Context and a DownloadTaskEntity in final fields; the
 * constructor stores each argument as given, without checks, and exposes the manager under the
 * name repository.
 */
package unnamed;

import android.content.Context;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;

public final class DownloadTaskParams {
    public final Context context;
    public final DownloadTaskEntity task;
    public final DownloadTaskManager repository;
    public final long taskId;

    public DownloadTaskParams(DownloadTaskManager downloadTaskManager, long j, Context context, DownloadTaskEntity downloadTaskEntity) {
        super();
        this.repository = downloadTaskManager;
        this.taskId = j;
        this.context = context;
        this.task = downloadTaskEntity;
    }
}
