/*
 * Fetches one share listing per run, chosen by caseIndex, and hands it to the IndexContentData
 * setter for that kind. Each case builds a ShareApi client for the current user and issues a
 * file_list request. It then turns the response into a result through RequestExecutor, using a
 * mapper and a continuation tagged per case. Any exception is printed and swallowed, so a failed
 * run leaves the updater untouched.
 */
package unnamed

import com.velveza.aidata.plus.sharefolder.data.IndexContentData

// Each case requests one kind of share list and stores the parsed result.
class ShareListLoadCoroutine(
    private val caseIndex: Int,
    private val updater: IndexContentData,
    private val repository: ShareFolderRemote,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> try {
                AppGlobals.holder.ensureReady()
                // The client is built between two ensureReady calls, and the token is read only
                // after the second one.
                val api = ApiFactory.create<ShareApi>(30, ShareApi::class.java, AppGlobals.currentUser())
                AppGlobals.holder.ensureReady()
                // The list kind is passed as both string arguments and both flags are true. Across
                // the cases only the kind, the tags and the setter differ.
                val response = api.list("file_list", AppGlobals.token(), "share", "share", true, true)
                updater.setShareResult(RequestExecutor.execute(response, ShareRequestMapper(3, null, 11), ShareFolderContinuation2(2, null, 11)))
            } catch (e: Exception) {
                // Failure is only logged. run returns normally and no setter is called.
                e.printStackTrace()
            }
            1 -> try {
                AppGlobals.holder.ensureReady()
                val api = ApiFactory.create<ShareApi>(30, ShareApi::class.java, AppGlobals.currentUser())
                AppGlobals.holder.ensureReady()
                val response = api.list("file_list", AppGlobals.token(), "external_share", "external_share", true, true)
                updater.setExternalShareResult(RequestExecutor.execute(response, ShareRequestMapper(3, null, 12), ShareFolderContinuation2(2, null, 12)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            2 -> try {
                AppGlobals.holder.ensureReady()
                val api = ApiFactory.create<ShareApi>(30, ShareApi::class.java, AppGlobals.currentUser())
                AppGlobals.holder.ensureReady()
                val response = api.list("file_list", AppGlobals.token(), "virtual_share", "virtual_share", true, true)
                updater.setVirtualShareResult(RequestExecutor.execute(response, ShareRequestMapper(3, null, 13), ShareFolderContinuation2(2, null, 13)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> try {
                AppGlobals.holder.ensureReady()
                val api = ApiFactory.create<ShareApi>(30, ShareApi::class.java, AppGlobals.currentUser())
                AppGlobals.holder.ensureReady()
                val response = api.list("file_list", AppGlobals.token(), "cifs", "cifs", true, true)
                updater.setCifsResult(RequestExecutor.execute(response, ShareRequestMapper(3, null, 14), ShareFolderContinuation2(2, null, 14)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
