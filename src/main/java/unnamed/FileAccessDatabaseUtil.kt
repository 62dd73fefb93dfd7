package unnamed

import android.content.Context
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase

/** Counts over the file-access database for the media backup. */
object FileAccessDatabaseUtil {
    /** The media backup tasks still waiting for upload (table_backup, status "wait"). */
    @JvmStatic
    fun count(context: Context): Long {
        return SqliteConnection.performBlocking(FileAccessDatabase.getDatabase(context), true, false) { connection ->
            val statement = (connection as Connection).prepare("SELECT COUNT(*) FROM `table_backup` WHERE `status` = ?")
            try {
                statement.bindText(1, "wait")
                if (statement.step()) statement.getLong(0) else 0L
            } finally {
                statement.close()
            }
        } as Long
    }
}
