package unnamed;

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
}
