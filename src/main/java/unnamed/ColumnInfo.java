package unnamed;

import androidx.room.util.TableInfo;

/**
 * One column as an entity declares it (Room's TableInfo.Column): name, declared type, not-null,
 * position in the primary key (0 outside it), default value and where it was read from (1 the
 * entity).
 */
public final class ColumnInfo {
    public final TableInfo.Column column;

    public ColumnInfo(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
