package unnamed

import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCreateFolderResultData
import com.velveza.connection.kt.VelvezaConnectionException
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

/**
 * The share folders' upload task builder (ShareFolderRepository.uploadFiles, its aead slot): the
 * phone's files become upload rows for a NAS folder, and a phone folder is made on the NAS and its
 * content queued into it, folder by folder. (Its library roles are UploadTaskBuilderLibraryCopies.)
 */
class UploadTaskBuilder {

    val type: Int
    val payload: Any?
    val extra: Any?

    constructor(model: ShareFolderRepository){
        this.type = 0
        this.payload = model
        extra = lazy { ArrayList<Any?>() }
    }

    /**
     * The shared list is cleared first and returned as-is, so a later call empties the result of
     * an earlier one. Connection errors keep their code; any other failure becomes 9314.
     */
    suspend fun buildUploadTasks(parentId: String, files: List<*>, flag: Boolean): Any {
        val tasks = extra as kotlin.Lazy<*>
        (tasks.value as ArrayList<*>).clear()
        return try {
            coroutineScope(UploadTaskBlock(files, this, parentId, flag, null))
            ActionSuccess(tasks.value as ArrayList<*>)
        } catch (e: VelvezaConnectionException) {
            ErrorResult2(e.errorCode, e.message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult2(9314, "build upload task failed!")
        }
    }

    companion object{

        @JvmStatic
        suspend fun createFolder(owner: UploadTaskBuilder, parentId: String, file: LocalFile, flag: Boolean) {
            // listFiles gives null for a non-directory or a read error, and that null is passed on
            // as-is.
            val children: Array<File>?  = File(file.path).listFiles()
            val id: String? = try {
                val createFolderResult = (owner.payload as ShareFolderRepository).createFolderByPath(parentId, file.name) as ActionResult<*>
                when (createFolderResult) {
                    is ActionSuccess<*> -> (createFolderResult.data as ShareFolderCreateFolderResultData).id
                    is ErrorResult2 -> {
                        // an already existing folder is reused
                        if (createFolderResult.code != 50082) {
                            // Only the NAS's code 50082 is treated as an existing folder, whose id
                            // is taken as parentId/name.
                            throw VelvezaConnectionException(createFolderResult.code, createFolderResult.message)
                        } else {
                            parentId + "/" + file.name
                        }
                    }
                }
            } catch (e: VelvezaConnectionException) {
                // Rethrown unchanged so its code is not replaced by 50192.
                throw e
            } catch (e: Exception) {
                throw VelvezaConnectionException(50192, "unable to create folder!")
            }
            // Entries of the first group are queued before those of the second.
            val partitioned = FileLists.listFiles(children)
            val byteArray = ArrayList<Any?>()
            byteArray.addAll(partitioned.result as Collection<*>)
            byteArray.addAll(partitioned.value as Collection<*>)
            coroutineScope(UploadTaskBlock(byteArray, owner, id!!, flag, null))
        }

    }


}
