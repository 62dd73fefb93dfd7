package unnamed

import com.google.gson.Gson
import com.velveza.aidata.plus.task.data.Task
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * The request for the NAS's own task list (kind 4): asks the box for its task list and hands it to
 * TaskListManager, whose listeners (the task tab's monitor card, the monitor list) then reload.
 * TaskViewModel.setScreenVisible launches it when the tab shows or its card's status button is
 * tapped (and cancels it when the tab hides); the monitor list launches it to refresh. A failed
 * request keeps the last list.
 */
class TaskProbe(arity: Int, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind != 4) throw IllegalArgumentException("TaskProbe: unknown kind $kind")
        val result = TaskListManager.cancelCheck.value.fetchTaskList()
        if (result is ActionSuccess<*>) {
            val data = (result.data as JSONObject).optJSONArray("data")
            TaskListManager.setTaskList(data?.let { Gson().fromJson(it.toString(), Array<Task>::class.java).toList() } ?: emptyList())
        }
        return UnitValue.INSTANCE
    }
}
