package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The local tab's upload once storage may be read (ContinuationAction kind 1, run by ViewModelTask
 * kind 5 on the IO dispatcher): the selected phone files that still exist wait in
 * ShareSelection.selectedFiles while the NAS folder picker (ShareFolderPickerActivity, action 7
 * upload) asks where to; its PATH answer reaches ActivityResultHandler 0, which queues them
 * (PathAction -> FileListViewModel.applyToItems). onStarted runs once the picker is opened (the list
 * leaves selection mode).
 */
class ApplyFilesAction(
    private val files: List<*>,
    private val activity: FragmentActivity,
    private val fragment: LocalFileFragment,
    private val onStarted: () -> Any?,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(viewModel: Any?) {
        if (kind != 1) throw IllegalArgumentException("ApplyFilesAction kind $kind")
        val existing = ArrayList(files.filter { File((it as LocalFile).path).exists() })
        withContext(Dispatchers.Main) {
            if (existing.isEmpty()) return@withContext
            // Signed out there is no NAS folder to pick: the host shows the NAS login instead.
            if (!AppConfig.isLoggedIn()) {
                fragment.onBatchResult(-1, null, null, true)
                return@withContext
            }
            ShareSelection.pendingAction = 3
            ShareSelection.selectedFiles = existing
            val intent = Intent(activity, ShareFolderPickerActivity::class.java)
            intent.putExtra("ACTION", 7)
            intent.putExtra("SELECT_MODE", 2)
            fragment.itemLauncher?.launch(intent, null)
            onStarted.invoke()
        }
    }
}
