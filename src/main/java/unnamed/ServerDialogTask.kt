package unnamed

import android.content.DialogInterface
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity

class ServerDialogTask(
    private val activity: ServerManagerActivity,
    private val servers: ArrayList<*>,
    private val dialog: DialogInterface
) {
    /**
     * Same servers and dialog as runSerialized; only the view-model call and holder differ.
     */
    suspend fun runAnimated() {
        activity.sharedViewModel.value.applyServers(
            servers,
            AnimationHolder(28, activity, dialog, false)
        )
    }

    suspend fun runSerialized() {
        activity.sharedViewModel.value.submitServers(
            servers,
            ConverterSlot(26, activity, dialog)
        )
    }
}
