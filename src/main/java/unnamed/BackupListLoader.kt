/*
 * Chooses one backup-list query on the file backup DAO by the numeric status code.
 */
package unnamed

import android.app.Application
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase

suspend fun loadBackupList(avStatus: Int, application: Application, taskId: String?): Any? {
    return with(
        FileBackupDatabase.lock.getInstance(application).fileBackupDao()
    ) {
        // Any code other than 0, 1 or 2, including negatives, falls to FindAllAvpById.
        when (avStatus) {
            0 -> FindAllDirectoryById(taskId)
            1 -> FindAllFileById(taskId)
            2 -> FindAllAvdById(taskId)
            else -> FindAllAvpById(taskId)
        }
    }
}
