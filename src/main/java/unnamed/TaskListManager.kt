/*
 * Keeps the current task list in one shared object and answers questions about it. The getters
 * filter a copy of the list by exact status string into finished, running or failed tasks.
 * getTaskIds reduces one of those groups to a set of task values. Setting the list also launches a
 * Main-thread coroutine, and cancellation checks go to a TaskRemoteClient built on first use.
 */
package unnamed

import com.velveza.aidata.plus.task.data.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TaskListManager {
    private var mTaskList: List<Task>? by TaskListHolder<List<Task>>(9)
    @JvmField
    val cancelCheck: kotlin.Lazy<TaskRemoteClient> = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = { TaskListLazyInit(1).invoke() as TaskRemoteClient })
    /**
     * Both lazy values are built once, on first access, under a lock, so concurrent first callers
     * share one instance.
     */
    private val taskListLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TaskListLazyInit(2).invoke() as ArrayList<Cancellable2>
    }
    // The task-list request (TaskViewModel.setScreenVisible) and whether the tab stopped it.
    @JvmField
    var listener: CoroutineJob? = null
    @JvmField
    var isRunning = false

    init {
        mTaskList = null
    }

    fun setTaskList(list: List<Task>?) {
        mTaskList = list
        // The list is assigned before the coroutine is launched, and setTaskList returns without
        // waiting for it.
        CoroutineScope(Dispatchers.Main).launch {
            SwitchSuspendLambda(2, null, 4).invokeSuspend(Unit)
        }
    }

    fun getFinishedTasks(): ArrayList<Task>? {
        // Works on a copy of the list. When no list is set, it returns null rather than an empty
        // list.
        val taskList: List<Task> = mTaskList?.toList() ?: return null
        val filteredTasks = ArrayList<Task>()
        for (taskItem in taskList) {
            val tasks = taskItem.status
            // Matching is exact and case-sensitive: "ended" is kept, but "Ended" or "running" is
            // not.
            if (tasks == "canceled" || tasks == "ended") {
                filteredTasks.add(taskItem)
            }
        }
        return filteredTasks
    }

    fun getRunningTasks(): ArrayList<Task>? {
        val taskList: List<Task> = mTaskList?.toList() ?: return null
        val filteredTasks = ArrayList<Task>()
        for (taskItem in taskList) {
            if (taskItem.status == "running") {
                filteredTasks.add(taskItem)
            }
        }
        return filteredTasks
    }

    fun getFailedTasks(): ArrayList<Task>? {
        val taskList: List<Task> = mTaskList?.toList() ?: return null
        val filteredTasks = ArrayList<Task>()
        for (taskItem in taskList) {
            val tasks = taskItem.status
            if (tasks == "warning" || tasks == "error") {
                filteredTasks.add(taskItem)
            }
        }
        return filteredTasks
    }

    // The screens and view models that hear when the task list changes (Cancellable2.cancel).
    @JvmStatic
    fun getTasks(): ArrayList<Cancellable2> {
        return taskListLazy.value
    }

    // 0: finished, 1: running, 2: failed, anything else: finished
    fun getTaskIds(taskIDStatus: Int): HashSet<Any> {
        // A null group gives an empty set, and equal task values collapse into one entry. For
        // status 1, two running tasks with the same value give a set of one.
        val taskIds = HashSet<Any>()
        var taskList: ArrayList<Task>? = null
        when (taskIDStatus) {
            0 -> {
                taskList = getFinishedTasks()
            }

            1 -> {
                taskList = getRunningTasks()
            }

            2 -> {
                taskList = getFailedTasks()
            }

            else -> {
                taskList = getFinishedTasks()
            }
        }
        taskList?.forEach { task: Task -> taskIds.add(task.task) }
        return taskIds
    }

    suspend fun canCancelTask(task: Task): Boolean {
        // A success result carries the Boolean answer, and an ErrorResult2 counts as not
        // cancellable, the same as in canCancelTasks.
        return when(val removedTask =
            cancelCheck.value.let {
                it.removeTask(task)
            })
        {
            is ActionSuccess<*> -> removedTask.data as Boolean
            is ErrorResult2 -> false
        }
    }

    suspend fun canCancelTasks(tasks: List<Task>): Boolean {
        return when(val intent = cancelCheck.value.removeTasks(tasks)){
            is ActionSuccess<*> -> intent.data as Boolean
            is ErrorResult2 -> false
        }
    }
}
