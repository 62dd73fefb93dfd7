/*
 * Groups cursor rows into sets keyed by the long in column 0, each member built from the strings
 * in columns 1 and 2. Results build up in setsById rather than being returned, so a map passed to
 * the constructor collects rows from every cursor applied.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class CursorToSetMapper implements wq4 {
    public static final v50 factory = new v50(1);
    public final HashMap setsById;

    public CursorToSetMapper(HashMap hashMap) {
        this.setsById = hashMap;
    }

    @Override
    public Object apply(Object cursor) {
        Cursor cursor2 = (Cursor) cursor;
        sd1 columnSchema = yq4.Z;
        Cursor cursor3 = cursor2;
        while (cursor3.moveToNext()) {
            long j = cursor3.getLong(0);
            Long key = Long.valueOf(j);
            HashMap hashMap = this.setsById;
            Set originalInstances = (Set) hashMap.get(key);
            // The first row seen for an id creates that id's set.
            if (originalInstances == null) {
                originalInstances = new HashSet();
                hashMap.put(Long.valueOf(j), originalInstances);
            }
            originalInstances.add(new xq4(cursor3.getString(1), cursor3.getString(2)));
            cursor3 = cursor2;
        }
        return null;
    }

    public CursorToSetMapper() {
        this(new HashMap());
    }
}
