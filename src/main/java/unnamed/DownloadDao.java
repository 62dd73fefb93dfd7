package unnamed;

/**
 * Room access to table_download (the download queue): the database its queries run on and the
 * adapters that write whole rows (insert ignores a row whose uId exists; uId 0 gets a new one).
 * The queries themselves are the lambdas run through the database (TransferTaskQuery 12 to 16,
 * TaskStatusQuery, DaoStringQuery, DownloadTaskStatement, ...).
 */
public final class DownloadDao {
    public final RoomQuery database;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityUpdateAdapter deleteAdapter;
    public final EntityUpdateAdapter entityAdapter;

    public DownloadDao(RoomQuery database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(3);
        this.deleteAdapter = new EntityUpdateAdapter(5);
        this.entityAdapter = new EntityUpdateAdapter(6);
    }
}
