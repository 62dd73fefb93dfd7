package unnamed

import android.content.Context
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase

/**
 * Runs the file backup directory query for [filePath]; variant 0 uses query kind 11,
 * any other variant uses 5.
 */
 suspend fun backupTaskLoader(context: Context, filePath: String, tabType: Int): Any? =
     ec7.j(
         FileBackupDatabase.lock.getInstance(context).fileBackupDao().database,
         true,
         false,
         DirectoryPathQuery(filePath, if (tabType == 0) 11 else 5),
     )
