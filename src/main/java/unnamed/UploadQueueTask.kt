package unnamed

import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/*
 * The share-folder tab's upload (ShareFolderViewModel2.uploadFiles): the phone files picked go
 * into the upload queue for the folder shown, each row with the conflict policy (1 overwrite, 0
 * skip), as the local tab queues them (FileListViewModel.applyToItems); the upload loop is
 * restarted and the queued files are posted to the upload holder (ResultPostLambda default:
 * onUploadTasksAdded).
 */
class UploadQueueTask(
    private val viewModel: ShareFolderViewModel2,
    private val overwrite: Boolean,
    private val targetPath: String,
    private val files: List<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.getAppContext()
        val login = AppConfig.loginInfo!!
        val tasks = ArrayList<UploadTaskEntity>()
        val queued = ArrayList<LocalFile>()
        for (item in files) {
            val localFile = item as LocalFile
            val file = File(localFile.path)
            if (!file.isFile) continue
            tasks.add(UploadTaskEntity(0L, login.serverName, login.hostId, login.account, file.path,
                targetPath, file.name, "file", null, file.length().toString(),
                (file.lastModified() / 1000).toString(), "0", null, "wait", "Velveza",
                System.currentTimeMillis().toString(), if (overwrite) "1" else "0", null))
            queued.add(localFile)
        }
        FileAccessDatabase.getInstance(context).runInTransaction(SwitchedTask(1, TaskInserter(context, tasks, 2)))
        UploadManager.restartUpload(context, FileUploadTask2())
        val post = ResultPostLambda(viewModel, ActionSuccess(queued), null, 17)
        withContext(Dispatchers.Main, post as suspend CoroutineScope.() -> Any?)
    }
}
