/*
 * Callback interface that hands one SQLiteDatabase to its implementer.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback {
    void onDatabase(SQLiteDatabase db);
}
