/*
 * Hands a server list to the activity's shared view model with a ServerDeleteDone callback built
 * from the activity and dialog, through either applyServers or submitServers.
 */
package unnamed

import android.content.DialogInterface
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity

class ServerDialogTask(
    private val activity: ServerManagerActivity,
    private val servers: ArrayList<*>,
    private val dialog: DialogInterface
) {
    /**
     * Same servers and dialog as runSerialized; only the view-model call differs (this app only).
     */
    suspend fun runAnimated() {
        (activity.sharedViewModel.value as ServerManagerViewModel).applyServers(
            servers,
            ServerDeleteDone(activity, dialog)
        )
    }

    /**
     * The cast throws ClassCastException if the shared view model has another type.
     */
    suspend fun runSerialized() {
        (activity.sharedViewModel.value as ServerManagerViewModel).submitServers(
            servers,
            ServerDeleteDone(activity, dialog)
        )
    }
}
