package unnamed;

/**
 * Room's SQLiteConnectionUtil.getTotalChangedRows: the number of rows that the last INSERT,
 * UPDATE or DELETE on the connection changed (SQLite's changes()).
 */
public final class ConnectionUtil {
    private ConnectionUtil() {
    }

    public static int getTotalChangedRows(Connection connection) {
        SqlStatement statement = connection.prepare("SELECT changes()");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }
}
