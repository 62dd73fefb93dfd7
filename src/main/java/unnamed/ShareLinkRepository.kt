/*
 * Sends share-link requests for the current login. Each call builds a ShareLinkService client for
 * the login's ipUrl, awaits the Retrofit response and passes it to ResponseParser with callbacks
 * that turn the reply into the result. createShareLink first derives the expiry string and
 * optional password from the settings.
 */
package unnamed

import com.velveza.aidata.plus.sharelink.data.InternetOption
import com.velveza.aidata.plus.sharelink.data.ShareLinkSettings
import com.velveza.aidata.utilities.connection.cgi.ShareLinkService
import org.json.JSONObject
import retrofit2.awaitResponse

/**
 * The share-link calls on the current login (AppConfig.loginInfo), through ShareLinkService (the
 * same acts as the decompiled FileExplorerApi); replies are parsed by ResponseParser.
 */
class ShareLinkRepository {
    suspend fun loadInternetOption(repository: ShareLinkRepository): Any? {
        val nas = AppConfig.loginInfo
        val api = ApiFactory.create(30, ShareLinkService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        return ResponseParser.handleResponse(
            api.checkShareLinkInternetOption("ck_sharelink_internet_option", nas?.sid ?: "").awaitResponse(),
            // ShareFolderContinuation2 28: the reply's JSON as an InternetOption.
            { json -> ApiServiceFactory.parseJson(InternetOption::class.java, ApiServiceFactory.newGson(json), json.toString()) },
        )
    }

    suspend fun createShareLink(path: String, settings: ShareLinkSettings): Any? {
        // The expiry string depends on dateType. Type 0 gives day-hour, so day 3 and hour 12 give
        // "3-12". Type 1 gives month-day-year followed by a fixed "-23-59", so month 6 and day 15
        // give "6-15-<year>-23-59". Any other type sends null.
        val objectId = when (settings.dateType) {
            0 ->
                "${settings.day}-${settings.hour}"
            1 ->
                "${settings.month}-${settings.day}-${settings.year}-23-59"
            else -> null
        }
        // The password is sent only when enablePassword is set; otherwise null goes out, whatever
        // password is stored.
        val password = if (settings.enablePassword) settings.password else null
        val nas = AppConfig.loginInfo
        val api = ApiFactory.create(30, ShareLinkService::class.java, nas?.ipUrl ?: "http://0.0.0.0")
        @Suppress("UNCHECKED_CAST")
        return ResponseParser.parseJsonResponse(
            api.createShareLink(
                "add_links", nas?.sid ?: "", path,
                objectId, password, settings.dateType, 0, settings.shareLinkType,
            ).awaitResponse(),
            // The box's 5025 reads as 50254 here.
            ShareRequestMapper(3, null, 21) as suspend (Int, String) -> Any?,
            MultiStepCoroutine(9, this, null) as suspend (JSONObject) -> Any?,
        )
    }
}
