/*
 * Runs on the IO dispatcher and picks one of two paths by mode, each ending with a single setValue
 * on the main thread. Both paths take the application from the host, which must be an
 * AndroidViewModel, and depend on ShareSession.importTask being a FileImportTask.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.connection.kt.VelvezaConnectionException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The share receiver's import (ShareReceiverActivity, ShareTaskHandler), launched on the view
 * model's scope: mode 0 reads what the shared uris are (ImportHost.generalProgress), any other mode
 * copies them into the receiver cache and queues them in table_share (ImportHost.errorData).
 */
class LocalFileImportTask(
    private val host: ImportHost,
    private val list: List<Uri>,
    continuation: Continuation<*>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) { run() }

    suspend fun run() {
        when (mode) {
            0 -> importLocalFiles()
            else -> importFiles()
        }
    }

    suspend fun importLocalFiles() {
        val application = (this.host as AndroidViewModel).getApplication<Application>()

        val processFiles = {
            this.list.mapNotNull {
                // Uris for which buildLocalFile returns null are dropped, so the posted list can
                // be shorter than list.
                FileImportTask.buildLocalFile(
                    application,
                    it
                )
            }
        }
        // With no import task, processFiles never runs and null is posted.
        val result: List<LocalFile>? = (ShareSession.importTask as FileImportTask?)?.run {
            processFiles()
        }
        // LiveData.setValue must be called on the main thread, so each path switches back there
        // after its IO work.
        withContext(Dispatchers.Main) {
            this@LocalFileImportTask.host.generalProgress.setValue(result)
        }
    }

    suspend fun importFiles() {
        // This cast sits outside the try, so a host that is not an AndroidViewModel throws instead
        // of posting an error.
        val application = (this.host as AndroidViewModel).getApplication<Application>()
        val dispatcher = ShareSession.pendingFlag
        // Every failure becomes an ErrorResult2 posted in place of a result: a missing import task
        // gives 9327, a connection exception keeps its own code, and any other Exception or Error
        // gives 8888.
        val result = try {
            val importTask = ShareSession.importTask as FileImportTask?
                ?: throw VelvezaConnectionException(9327, "unable to import files!")
            importTask.importFiles(
                application,
                this.list,
                dispatcher
            )
        } catch (e: VelvezaConnectionException) {
            ErrorResult2(e.errorCode, e.message)
        } catch (e: Exception) {
            ErrorResult2(8888, e.message)
        } catch (e: Error) {
            ErrorResult2(8888, e.message)
        }
        withContext(Dispatchers.Main) {
            this@LocalFileImportTask.host.errorData.setValue(result)
        }
    }
}
