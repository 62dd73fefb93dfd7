/*
 * Calls the task service to list tasks, remove one task or remove several. Each call refreshes
 * AppConfig, builds a TaskApi with 30 and the current base URL, refreshes again, then hands the
 * raw reply and a mapping lambda to ResponseParser.handleResponse. Exceptions and Errors are
 * caught and turned into ErrorResult2, so callers get an ActionResult rather than a throw.
 */
package unnamed

import com.velveza.aidata.plus.task.data.Task
import com.velveza.connection.kt.VelvezaConnectionException

class TaskRemoteClient {

    suspend fun fetchTaskList(): ActionResult<*> {
        return try {
            AppConfig.instance.refresh()
            val api = ApiFactory.create(30, TaskApi::class.java, AppConfig.baseUrl())
            // The login is read again after building the client and before sessionId is read.
            AppConfig.instance.refresh()
            // The identity lambda passes the parsed list reply through unchanged.
            ResponseParser.handleResponse(
                api.fetchTaskList(
                    action = "task_list",
                    sid = AppConfig.sessionId()
                ),
                { it }
            ) as ActionResult<*>
        } catch (e: VelvezaConnectionException) {
            // Keeps the connection error's own code, unlike the 8888 used for every other failure.
            ErrorResult2(e.errorCode, e.message)
        } catch (e: Exception) {
            // The cast to ActionResult and any parsing failure also land here as code 8888.
            ErrorResult2(8888, e.message)
        } catch (e: Error) {
            ErrorResult2(8888, e.message)
        }
    }

    /**
     * Identifies one task to the server by its appName, uniqueId and pid together.
     */
    suspend fun removeTask(task: Task): ActionResult<*> {
        return try {
            AppConfig.instance.refresh()
            val api = ApiFactory.create(30, TaskApi::class.java, AppConfig.baseUrl())
            AppConfig.instance.refresh()
            ResponseParser.handleResponse(
                api.removeTask(
                    action = "remove_task",
                    sid = AppConfig.sessionId(),
                    appName = task.appName,
                    uniqueId = task.uniqueId,
                    pid = task.pid
                ),
                // A reply that reaches here said "success": the task was removed.
                { it.optBoolean("success") }
            ) as ActionResult<*>
        } catch (e: VelvezaConnectionException) {
            ErrorResult2(e.errorCode, e.message)
        } catch (e: Exception) {
            ErrorResult2(8888, e.message)
        } catch (e: Error) {
            ErrorResult2(8888, e.message)
        }
    }

    /**
     * Removes every task in one request under the same remove_task action as removeTask, sending
     * pids and uniqueIds as parallel lists in the same order.
     */
    suspend fun removeTasks(taskList: List<Task>): ActionResult<*> {
        return try {
            // Comma-separated lists, each entry followed by a comma
            var pids = ""
            var uniqueIds = ""
            for (task in taskList) {
                // Example: tasks with pids 12 and 34 give "12,34,"; an empty list sends two empty
                // strings.
                pids += "${task.pid},"
                uniqueIds += "${task.uniqueId},"
            }
            AppConfig.instance.refresh()
            val api = ApiFactory.create(30, TaskApi::class.java, AppConfig.baseUrl())
            AppConfig.instance.refresh()
            ResponseParser.handleResponse(
                api.removeTasks(
                    action = "remove_task",
                    sid = AppConfig.sessionId(),
                    pids = pids,
                    uniqueIds = uniqueIds
                ),
                // A reply that reaches here said "success": the task was removed.
                { it.optBoolean("success") }
            ) as ActionResult<*>
        } catch (e: VelvezaConnectionException) {
            ErrorResult2(e.errorCode, e.message)
        } catch (e: Exception) {
            ErrorResult2(8888, e.message)
        } catch (e: Error) {
            ErrorResult2(8888, e.message)
        }
    }
}
