package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * The saved servers screen's model (ServerManagerActivity): the saved logins of LoginDatabaseKt
 * and their deletion, in this app only (applyServers: the sibling apps keep them, marked as no
 * longer held here) or in every sibling app too (submitServers). Each deletion removes the rows
 * here first, then hands the sibling-app share the list; done runs on the main thread when the
 * share has finished.
 */
class ServerManagerViewModel(application: Application) : AndroidViewModel(application) {

    private fun loginDao() = LoginDatabaseKt.getInstance(getApplication()).loginDao()

    /** The saved logins, the latest modified first, read again on each collection. */
    fun serverFlow(): Flow<ArrayList<NasLoginInfoEntity>> =
        flow { emit(ArrayList(loginDao().getAll())) }.flowOn(Dispatchers.IO)

    suspend fun applyServers(servers: ArrayList<*>, done: ShareDatabaseHelper.SyncDoneCallback) {
        val shared = deleteSaved(servers)
        ShareDatabaseHelper.getInstance().updateFlagToNoHeld(getApplication(), shared, done)
    }

    suspend fun submitServers(servers: ArrayList<*>, done: ShareDatabaseHelper.SyncDoneCallback) {
        val shared = deleteSaved(servers)
        ShareDatabaseHelper.getInstance().deleteLoginInfo(getApplication(), shared, done)
    }

    private suspend fun deleteSaved(servers: ArrayList<*>): ArrayList<LoginInfoEntity> =
        withContext(Dispatchers.IO) {
            val shared = ArrayList<LoginInfoEntity>()
            for (server in servers) {
                val entity = server as NasLoginInfoEntity
                loginDao().deleteLoginInfo(entity.hostId, entity.account)
                shared.add(entity.migrateLoginInfoEntity())
            }
            shared
        }
}
