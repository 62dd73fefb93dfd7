package unnamed;

/**
 * A connection to a database (androidx.sqlite's SQLiteConnection): prepare makes a statement
 * for the SQL.
 */
public interface Connection extends AutoCloseable {
    SqlStatement compileStatement(String sql);

    default SqlStatement prepare(String sql) {
        return compileStatement(sql);
    }
}
