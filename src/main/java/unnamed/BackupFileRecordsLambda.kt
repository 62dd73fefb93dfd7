/*
 * Gets the file-backup DAO from the shared database instance, wraps the given files in a
 * FileRecordsTransaction and hands it to DatabaseQueryRunner.
 */
package unnamed

import android.content.Context
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase

class BackupFileRecordsLambda(private val context: Context, private val files: List<*>, private val variant: Int) {
    suspend operator fun invoke() {
        val dao = FileBackupDatabase.getInstance(context).fileBackupDao()
        // Variant 0 runs transaction kind 1, every other variant runs kind 0
        val alsoInvoke = FileRecordsTransaction(dao, files, if (variant == 0) 1 else 0)
        // The transaction runs through DatabaseQueryRunner on the DAO's own dispatcher rather than
        // being called here.
        DatabaseQueryRunner.query(dao.dispatcher, false, true, alsoInvoke)
    }

}
