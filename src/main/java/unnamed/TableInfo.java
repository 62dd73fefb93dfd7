package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A table's shape (Room's TableInfo): built from the entity's columns, or read from a database
 * by TableInfoReader; two are equal when Room's comparison finds the same columns, keys and
 * indices.
 */
public final class TableInfo {
    public final androidx.room.util.TableInfo info;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, androidx.room.util.TableInfo.Column> roomColumns = new HashMap<>();
        Iterator iterator = columns.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            roomColumns.put((String) entry.getKey(), ((ColumnInfo) entry.getValue()).column);
        }
        this.info = new androidx.room.util.TableInfo(name, roomColumns, foreignKeys, indices);
    }

    public TableInfo(androidx.room.util.TableInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableInfo && this.info.equals(((TableInfo) other).info);
    }

    @Override
    public int hashCode() {
        return this.info.hashCode();
    }

    @Override
    public String toString() {
        return this.info.toString();
    }
}
