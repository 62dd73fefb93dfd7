package unnamed

import com.velveza.aidata.plus.sharelink.data.ShareLinkSettings

class ShareLinkRepository {
    suspend fun loadInternetOption(repository: ShareLinkRepository): Any? {
        val client = SessionState.client
        val api = client.createService<FileExplorerApi>(FileExplorerApi::class.java)
        // The service is created before finish is called, so the request still goes through it.
        client.finish()
        return RequestExecutor.instance.execute(
            api.getFileExplorer("ck_sharelink_internet_option", SessionState.sessionId()) as CallAdapter,
            ShareFolderContinuation2(2, null, 28),
        )
    }

    suspend fun createShareLink(path: String, settings: ShareLinkSettings): Any? {
        // Date type 0 gives a relative "day-hour" value, for example 3-12; type 1 gives an
        // absolute date ending at 23:59, for example 6-30-2025-23-59; any other type sends none.
        val objectId = when (settings.dateType) {
            0 ->
                "${settings.day}-${settings.hour}"
            1 ->
                "${settings.month}-${settings.day}-${settings.year}-23-59"
            else -> null
        }
        // A password is sent only when enabled, so a stored one is dropped when the option is off.
        val password = if (settings.enablePassword) settings.password else null
        val client = SessionState.client
        val api = client.createService<FileExplorerApi>(FileExplorerApi::class.java)
        client.finish()
        return RequestExecutor.instance.executeThen(
            api.createSharedLink(
                "add_links", SessionState.sessionId(), path,
                objectId, settings.dateType, password, 0, settings.shareLinkType,
            ) as CallAdapter,
            ShareRequestMapper(3, null, 21),
            MultiStepCoroutine(9, this, null),
        )
    }
}
