package unnamed

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velveza.aidata.plus.task.TaskDetailActivity
import com.velveza.aidata.plus.task.TaskMonitorListActivity
import com.velveza.aidata.plus.task.data.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The NAS task monitor list's listeners, by kind: 0 pull to refresh (asks the NAS again), 1 a
 * task's status button (asks the NAS to cancel that task, then asks for the list again), 2 a tap
 * on a task (its detail screen), 3 the toolbar's menu (the layout has no menu items: nothing is
 * handled).
 */
class TaskMonitorListener(private val activity: TaskMonitorListActivity, private val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener, TaskActionListener, Toolbar.OnMenuItemClickListener {

    override fun onRefresh() {
        activity.viewModel.refreshTasks()
    }

    override fun onAction(view: View, task: Task) {
        if (kind == 1) {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                TaskListManager.canCancelTask(task)
                TaskProbe(2, null, 4).invoke(this)
            }
            return
        }
        TaskInfo.serverName = ""
        TaskInfo.account = task.user
        // An action without a label (-1) leaves the row empty, as the list's adapter does.
        val actionRes = TaskInfoConverter.getTaskActionTextRes(task.task)
        TaskInfo.action = if (actionRes == -1) "" else activity.getString(actionRes)
        TaskInfo.source = task.sourceDirectory
        TaskInfo.destination = task.destinationDirectory
        TaskInfo.name = task.message
        activity.startActivity(Intent(activity, TaskDetailActivity::class.java))
    }

    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
