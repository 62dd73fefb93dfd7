package unnamed

import com.google.gson.Gson
import com.velveza.aidata.plus.task.data.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * The poll of the NAS's own task monitor (kind 4), launched by TaskViewModel.setScreenVisible while
 * the task tab shows and cancelled when it hides: asks the box for its task list, hands it to
 * TaskListManager (whose listeners, the tab and the monitor list, then reload) and asks again after
 * a pause. Kind 5 asks once (the monitor list's refresh). A failed request keeps the last list.
 */
class TaskProbe(arity: Int, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            4 -> while (scope.isActive) {
                fetch()
                delay(POLL_INTERVAL_MS)
            }
            5 -> fetch()
            else -> throw IllegalArgumentException("TaskProbe: unknown kind $kind")
        }
        return UnitValue.INSTANCE
    }

    private suspend fun fetch() {
        val result = TaskListManager.cancelCheck.value.fetchTaskList()
        if (result is ActionSuccess<*>) {
            val data = (result.data as JSONObject).optJSONArray("data")
            TaskListManager.setTaskList(data?.let { Gson().fromJson(it.toString(), Array<Task>::class.java).toList() } ?: emptyList())
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 3000L
    }
}
