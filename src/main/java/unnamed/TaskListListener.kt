package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.task.FileAccessTaskListActivity
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity

/**
 * The transfer task list's listeners, by kind: 0 the toolbar's menu (remove all rows of the list,
 * retry all failed rows), 1 pull to refresh, 2 and 5 a tap on an upload/download row (asks to
 * remove it; a waiting row is cancelled so), 3/4 an upload row's status and rework buttons and 6/7
 * a download row's (retry that failed row).
 */
class TaskListListener(private val activity: FileAccessTaskListActivity, private val kind: Int) :
    Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, ItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel = activity.getViewModel()
        when (item.itemId) {
            R.id.remove_all -> DialogUtils.showConfirmDialog(activity, activity.getString(R.string.title_confirmation),
                activity.getString(R.string.task_dialog_message_remove_all)) { dialog, _ ->
                TaskDispatcher(12, dialog, activity).invoke()
                viewModel.removeAll { viewModel.reload() }
            }
            R.id.rework_all -> {
                activity.binding.refreshLayout.isRefreshing = true
                viewModel.retryAll { viewModel.reload() }
            }
            else -> return false
        }
        return true
    }

    override fun onRefresh() {
        activity.getViewModel().reload()
    }

    override fun onItemClick(position: Int, item: Any) {
        when (kind) {
            2, 5 -> DialogUtils.showConfirmDialog(activity, activity.getString(R.string.title_confirmation),
                activity.getString(R.string.task_dialog_message_remove_task),
                TaskRemoveDialogListener(activity, position, item, if (kind == 2) 0 else 1))
            3, 4 -> activity.getViewModel().retryTask(item, TaskDispatcher(10, activity, item as UploadTaskEntity))
            else -> activity.getViewModel().retryTask(item, TaskDispatcher(11, activity, item as DownloadTaskEntity))
        }
    }
}
