package unnamed;

/**
 * Room access to table_upload (the upload queue): the database its queries run on and the
 * adapters that write whole rows (insert ignores a row whose uId exists; uId 0 gets a new one).
 */
public final class UploadDao {
    public final RoomQuery database;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityUpdateAdapter deleteAdapter;
    public final EntityUpdateAdapter entityAdapter;

    public UploadDao(RoomQuery database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(9);
        this.deleteAdapter = new EntityUpdateAdapter(14);
        this.entityAdapter = new EntityUpdateAdapter(15);
    }
}
