package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The NAS's task monitor: the list of the box's own background jobs (copy, move, delete, extract,
 * ...) and their removal, one task or several (pids and unique ids as comma lists in the same
 * order).
 */
interface TaskApi {
    @GET("portal/apis/taskMonitor/taskmonitor.cgi")
    suspend fun fetchTaskList(
        @Query("act") action: String,
        @Query("sid") sid: String
    ): Response<ResponseBody>

    @GET("portal/apis/taskMonitor/taskmonitor.cgi")
    suspend fun removeTask(
        @Query("act") action: String,
        @Query("sid") sid: String,
        @Query("app_name") appName: String,
        @Query("unique_id") uniqueId: Int,
        @Query("pid") pid: Int
    ): Response<ResponseBody>

    @GET("portal/apis/taskMonitor/taskmonitor.cgi")
    suspend fun removeTasks(
        @Query("act") action: String,
        @Query("sid") sid: String,
        @Query("pids") pids: String,
        @Query("unique_ids") uniqueIds: String
    ): Response<ResponseBody>
}
