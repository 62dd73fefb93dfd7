package unnamed

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity
import kotlinx.coroutines.launch

/**
 * The OK of the saved servers screen's delete question: deletes the selected servers in this app
 * (mode 0) or in every sibling app (mode 1). With nothing selected the question stays open.
 */
class ServerManagerDialogListener(
    private val activity: ServerManagerActivity,
    private val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val selected = activity.getListViewModel().getSelectedItems()
        if (selected.isNullOrEmpty()) return
        val task = ServerDialogTask(activity, selected, dialog)
        activity.lifecycleScope.launch {
            if (mode == 0) task.runAnimated() else task.runSerialized()
        }
    }
}
