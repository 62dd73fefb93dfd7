package unnamed

import android.content.Context
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.library.asustorfileaccess.login.LoginInformation
import java.io.FileNotFoundException
import okhttp3.OkHttpClient

/**
 * Runs the upload of one file backup task (FileBackupManager.runTask builds one per task): logs
 * in to the task's NAS through the session provider, then uploads the file with BackupUploader.
 */
class FileBackupTaskRunner {
    lateinit var task: FileBackupTask
    var retryState: RetryOutcome? = null
    var provider: NasSessionManager? = null
    var client: OkHttpClient? = null
    var manager: FileBackupManager? = null

    private val uploader = BackupUploader()

    /**
     * The upload's outcome: FileBackupTaskSucceeded, FileBackupTaskHolder (the NAS refused the
     * file, with its error) or FileBackupJob (no login or no connection, with the error).
     */
    suspend fun execute(context: Context): FileBackupTaskBase {
        val login = (provider ?: NasSessionManager()).performLogin(context, task.hostId, task.account, LoginStrategy())
        if (login !is ActionSuccess<*>) {
            return FileBackupJob(task, ApiError((login as? ErrorResult2)?.code ?: 9003, "login failed"))
        }
        val information = login.data as LoginInformation
        return try {
            uploader.backupFile(context, information, client, task)
        } catch (e: VelvezaConnectionException) {
            FileBackupJob(task, ApiError(e.errorCode, e.message))
        } catch (e: FileNotFoundException) {
            FileBackupTaskHolder(task, ApiError(9004, e.message))
        } catch (e: Exception) {
            FileBackupJob(task, ApiError(9000, e.message))
        }
    }
}
