package unnamed

import android.app.Application
import android.net.Uri
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalFileImportTask(
    private val host: ImportHost,
    private val list: List<Uri>,
    private val mode: Int
) {

    suspend fun run() {
        // Mode 0 builds LocalFile entries. Every other mode runs the full import.
        when (mode) {
            0 -> importLocalFiles()
            else -> importFiles()
        }
    }

    suspend fun importLocalFiles() {
        val login = ShareFolderRepository.getDatabaseInstance(this.host.getApplication<Application>())
        val application = this.host.getApplication<Application>()

        val processFiles = {
            this.list.mapNotNull {
                FileImportTask.buildLocalFile(
                    application,
                    it
                )
            }
        }
        // If no import task is registered, result is null and null is what gets dispatched.
        val result: List<LocalFile>? = (login.fileImportTask as FileImportTask?)?.run {
            processFiles()
        }
        withContext(Dispatchers.Main) {
            SuspendCoroutines.dispatchImport(this@LocalFileImportTask.host, result)
        }
    }

    suspend fun importFiles() {
        val login = ShareFolderRepository.getDatabaseInstance(this.host.getApplication<Application>())
        val application = this.host.getApplication<Application>()
        val dispatcher = DispatcherType.enabled
        val result = try {
            val importTask = login.fileImportTask as FileImportTask?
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
            SuspendCoroutines.dispatchResult(this@LocalFileImportTask.host, result)
        }
    }
}
