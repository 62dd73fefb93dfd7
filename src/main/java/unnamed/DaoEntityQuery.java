package unnamed;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;

import kotlin.jvm.functions.Function1;

/**
 * Runs on the download DAO's connection (kind 1): writes the whole task row (by uId) and gives
 * the number of rows changed, so 0 means the task is no longer queued.
 */
public final class DaoEntityQuery implements Function1 {
    public final DownloadDao dao;
    public final DownloadTaskEntity entity;
    public final int kind;

    public DaoEntityQuery(DownloadDao dao, DownloadTaskEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        return Integer.valueOf(this.dao.entityAdapter.updateEntity((Connection) connection, this.entity));
    }
}
