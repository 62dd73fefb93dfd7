package unnamed

import android.content.Intent
import android.view.View

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity

/**
 * A merged class; kind 3 is the saved servers screen's row tap (ServerManagerActivity), kind 5 the
 * server list screen's wake question (ServerListActivity). Its other
 * app roles wait for their hosts in FolderDownloadHandlerPendingCases; library copies are in
 * FolderDownloadHandlerLibraryCopies.
 */
class FolderDownloadHandler(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : ServerItemClickListener, WakeListenerHolder {

    override fun onServerItemClick(
        view: View,
        item: Any?
    ) {
        if (kind != 3) throw IllegalArgumentException("FolderDownloadHandler kind $kind")
        val activity = target as ServerManagerActivity
        if (item != null) {
            val entity = item as NasLoginInfoEntity
            if (activity.getListViewModel().selectMode) {
                // While logged in, the current server cannot be toggled in select mode, so it
                // cannot be picked for removal.
                if (!AppConfig.isLoggedIn() || AppConfig.getAccountId() != entity.hostId + "_" + entity.account) {
                    ServerManagerActivity.toggleEntitySelect(activity, entity)
                }
            } else {
                val intent = Intent(activity, EditServerActivity::class.java)
                // The entity is handed over through a shared holder rather than the intent, so it
                // must be set before the launch.
                EditingServer.entity = entity

                activity.activityLauncher?.launch(intent, null)

            }
        }
    }

    /** Kind 5: the server list screen's wake button (ServerListActivity) asks before waking. */
    override fun showWakeOnLanDialog(entity: NasLoginInfoEntity) {
        if (kind != 5) throw IllegalArgumentException("FolderDownloadHandler kind $kind")
        val activity = target as ServerListActivity
        val title: String = activity.getString(StringRes.confirmation)
        val message: String = activity.getString(StringRes.wake_on_lan)
        val listener = DialogChoiceListener(22, activity, entity)
        DialogUtils.showConfirmDialog(
            activity, title, message, activity.getString(StringRes.ok), listener
        )
    }
}
