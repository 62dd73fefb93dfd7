package unnamed;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs on the download DAO's connection (kind 0): adds one task row to table_download; a row with
 * uId 0 gets the next uId, an existing uId is left as it is.
 */
public final class DownloadInsertTask implements Function1 {
    public final DownloadDao dao;
    public final DownloadTaskEntity entity;
    public final int kind;

    public DownloadInsertTask(DownloadDao dao, DownloadTaskEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        if (this.kind == 1) {
            // Kind 1 deletes the row by its uId (a task removed from the list).
            return Integer.valueOf(this.dao.deleteAdapter.updateEntity((Connection) connection, this.entity));
        }
        this.dao.insertAdapter.insert((Connection) connection, Collections.singletonList(this.entity));
        return Unit.INSTANCE;
    }
}
