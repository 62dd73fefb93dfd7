/*
 * Filters a batch of files against backup settings, then starts a concurrent folder scan in the
 * given scope for each kept directory and queues a scanner task for each kept file. Directories
 * pass only when subfolder backup is on and they are not hidden; files must match a configured
 * category and the size limit.
 */
package unnamed

import android.content.Context
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class BackupScanTask(
    private val scope: CoroutineScope,
    private val files: List<File>,
    private val settings: FileBackupSettings,
    private val resolver: FileBackupScanner,
    private val entity: NasLoginInfoEntity,
    private val arg: String,
    private val context: Context
) {
    suspend fun run() {
        val deferred = mutableListOf<Deferred<Unit>>()
        val filtered = files.filter {
            if (it.isDirectory) {
                settings.backupSubfolder && !it.isHidden
            } else {
                settings.fileTypes.contains(Singleton.getFileCategory(it))
                        && Singleton.isWithinMaximumSize(settings, it.length())
            }
        }
        for (f in filtered) {
            if (f.isDirectory) {
                scope.async {
                    resolver.scanFolder(context, entity, settings, arg, f)
                }.let { deferred.add(it) }
            }
            if (f.isFile) {
                resolver.tasks.add(FileBackupScanner.newInstance(entity, f, arg))
            }
        }
        // Suspends until every folder scan finishes; file tasks were already queued, and if any
        // scan fails awaitAll rethrows its exception here.
        deferred.awaitAll()
    }
}
