package unnamed;

import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity;

/**
 * Room access to table_share (files shared in from other apps, waiting to be uploaded): the
 * database its queries run on, the insert adapter and the update adapter.
 */
public final class ShareDao {
    public final RoomQuery database;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityUpdateAdapter entityAdapter;

    public ShareDao(RoomQuery database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(8);
        this.entityAdapter = new EntityUpdateAdapter(13);
    }

    /** Writes the row back (by its uId, ContinuationStep 19); the number of rows changed. */
    public final int update(ShareTaskEntity entity) {
        return ((Number) SqliteConnection.performBlocking(database, false, true, new ContinuationStep(19, this, entity))).intValue();
    }

    /** Adds the rows (ContinuationStep 20); a row with uId 0 gets the next uId. */
    public final void insert(java.util.ArrayList entities) {
        SqliteConnection.performBlocking(database, false, true, new ContinuationStep(20, this, entities));
    }

    /** Empties table_share (ConverterDispatcher 16). */
    public final void deleteAll() {
        SqliteConnection.performBlocking(database, false, true, new ConverterDispatcher(16));
    }
}
