package unnamed

import com.velveza.aidata.plus.backup.media.picker.MediaFolderPickerActivity
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity

import java.util.ArrayList

// One callback class shared by many call sites; kind selects the action run on the captured state.
// Cases whose hosts are out wait in MultiActionFunctionPendingCases, library copies in
// MultiActionFunctionLibraryCopies (both out of the build).
class MultiActionFunction(val kind: Int, val state: Any?) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val i = kind
        val a = Unit
        val target = state
        when (i) {
            12 -> {val mbra = target as MediaBackupRecordActivity
                mbra.hideLoading()
                mbra.getViewModel().reload()
                return a }
            15 -> { val mfpa = target as MediaFolderPickerActivity
                val foundFolders = p1 as List<*>?
                mfpa.hideLoading()
                val adapter = mfpa.adapter
                if ((adapter != null)) {
                    val folders = foundFolders!!
                    val storedFolders = MediaFolderStore.folderList
                    // A missing stored list means nothing is selected.
                    val selected = if (storedFolders == null) emptyList() else storedFolders
                    adapter.items = folders
                    adapter.selectedItems = ArrayList(selected)
                    adapter.notifyDataSetChanged()
                }
                return a }
            else -> throw IllegalArgumentException("unknown MultiActionFunction kind $kind")
        }
    }
}
