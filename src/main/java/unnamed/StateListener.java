package unnamed;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;

/**
 * Follows the download queue task by task: a task failed with an error code, the queue waits on
 * an error code (session dropped, queue stopped), a task started, a task finished (or changed).
 */
public interface StateListener {
    void onTaskProgress(int errorCode, DownloadTaskEntity entity);

    void onTaskWaiting(int errorCode);

    void onTaskStarted(DownloadTaskEntity entity);

    void onTaskFinished(DownloadTaskEntity entity);
}
