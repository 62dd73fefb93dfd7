package unnamed;

import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs on the upload DAO's connection (kind 0): adds one task row to table_upload; a row with
 * uId 0 gets the next uId, an existing uId is left as it is. Kind 1 updates the row.
 */
public final class UploadTaskRowWriter implements Function1 {
    public final UploadDao dao;
    public final UploadTaskEntity entity;
    public final int kind;

    public UploadTaskRowWriter(UploadDao dao, UploadTaskEntity entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        if (this.kind == 1) {
            // Kind 1 writes the whole row back by its uId and answers how many rows changed.
            return Integer.valueOf(this.dao.entityAdapter.updateEntity((Connection) connection, this.entity));
        }
        if (this.kind == 2) {
            // Kind 2 deletes the row by its uId (a task removed from the list).
            return Integer.valueOf(this.dao.deleteAdapter.updateEntity((Connection) connection, this.entity));
        }
        this.dao.insertAdapter.insert((Connection) connection, Collections.singletonList(this.entity));
        return Unit.INSTANCE;
    }
}
