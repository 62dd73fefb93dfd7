/*
 * Runs ServerListUpdateAction for the activity on the main dispatcher; mode 0 passes 0 as the last
 * argument, and any other mode passes 1.
 */
package unnamed

import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServerListRefresher(private val mode: Int, private val activity: ServerManagerActivity) {

    /**
     * 切换到安卓主线程中处理服务器列表
     */
    suspend fun refresh(serverData: ArrayList<Any?>) {
        withContext(Dispatchers.Main) {
            activity.apply {
                ServerListUpdateAction(this, serverData, null, if (mode == 0) 0 else 1).invoke()
            }
        }
    }
}
