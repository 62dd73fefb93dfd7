/*
 * Runs two resumable suspend flows in one class, picked by caseId: one turns a newly created share
 * link's JSON into a ShareLinkResult with LAN, WAN, DDNS and cloud-id variants of its link, and
 * the other logs in with a saved login and hands the outcome to a page on the main thread. Callers
 * go through invoke, which builds a fresh instance via create and runs invokeSuspend from label 0.
 * Before any call that may suspend, each case saves its live values in arg0 or arg1 and advances
 * label, so that a later resume lands on the right step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import com.velveza.aidata.plus.sharelink.data.Data
import com.velveza.aidata.plus.sharelink.data.InternetOption
import com.velveza.aidata.plus.sharelink.data.ShareLinkResult
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Suspend block shared by several call sites; [caseId] selects the block that runs
 * and [label] holds the resume point inside it. Cases waiting for their host classes stand in
 * MultiStepCoroutinePendingCases, library copies in MultiStepCoroutineLibraryCopies.
 */
class MultiStepCoroutine(
    @JvmField var arg0: Any?,
    @JvmField var arg1: Any?,
    @JvmField val arg2: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started and 1 means waiting on the first suspending call; case 10 also uses 2
     * and 3 for its main-thread hand-offs. Any other value on resume throws IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Used by create for case 9, which then sets arg1 to the JSON passed in.
     */
    constructor(caseId: Int, arg2: Any?, completion: Continuation<*>?) :
        this(null, null, arg2, completion, caseId)

    /**
     * Used by create for case 10, where arg1 carries the page and arg2 the saved login entry.
     */
    constructor(arg1: Any?, arg2: Any?, completion: Continuation<*>?, caseId: Int) :
        this(null, arg1, arg2, completion, caseId)

    /**
     * p2 must be a Continuation. The new instance runs at once with a successful Unit result, so
     * this returns either the final value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as MultiStepCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Case 9 keeps arg2 and takes value as its JSON object; case 10 copies arg1 and arg2 and
        // ignores value. Any other caseId throws.
        when (caseId) {
            9 -> {
                val coroutine = MultiStepCoroutine(9, arg2, completion)
                coroutine.arg1 = value
                return coroutine
            }
            10 -> return MultiStepCoroutine(arg1, arg2, completion, 10)
            else -> throw IllegalArgumentException("unknown MultiStepCoroutine kind $caseId")
        }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod", "ComplexCondition", "UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            // The share link just made (ShareLinkRepository.createShareLink): the reply as a
            // ShareLinkResult with the box's internet options and its link for each way in.
            9 -> {
                // Stays empty unless the current login holds a cloud id.
                var cloudId = ""
                val jsonObject = arg1 as JSONObject?
                val shareLinkResult: ShareLinkResult
                val optionResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    shareLinkResult = arg0 as ShareLinkResult
                    optionResult = result.getOrThrow()
                } else {
                    // First entry: the JSON is parsed with a Gson built for this call; a null arg1
                    // makes the !! throw.
                    shareLinkResult = ApiServiceFactory.fromJson(
                        ShareLinkResult::class.java,
                        ApiServiceFactory.newGson(result),
                        jsonObject!!.toString(),
                    ) as ShareLinkResult
                    val loader = arg2 as ShareLinkRepository
                    // Clears the JSON and keeps the parsed result in arg0 before suspending, so
                    // the result is still available after a resume.
                    arg1 = null
                    arg0 = shareLinkResult
                    label = 1
                    // If loadInternetOption finishes without suspending, its value is used right
                    // away; otherwise this coroutine is resumed later with label 1.
                    optionResult = (suspend { loader.loadInternetOption(loader) }).startCoroutineUninterceptedOrReturn(this)
                    if (optionResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val option = optionResult as ActionResult<*>
                // Only ActionSuccess goes on. An ErrorResult2 becomes a VelvezaConnectionException
                // with its code and message, and any other result throws
                // NoWhenBranchMatchedException.
                if (option !is ActionSuccess<*>) {
                    if (option is ErrorResult2) {
                        throw VelvezaConnectionException(option.code, option.message)
                    }
                    throw NoWhenBranchMatchedException()
                }
                shareLinkResult.internetOption = option.data as InternetOption
                // Only the first data entry is used; an empty list fails with code 9310.
                if (shareLinkResult.data.isEmpty()) {
                    throw VelvezaConnectionException(9310, "can not get share link!")
                }
                val link: String = (shareLinkResult.data[0] as Data).link
                // Links containing the file-explorer CGI path are split on that path, and all
                // others on /share/.
                var marker = "/portal/apis/fileExplorer/share_link.cgi"
                if (!link.contains("/portal/apis/fileExplorer/share_link.cgi", false)) {
                    marker = "/share/"
                }
                // Part of the link before the marker: scheme://host:port
                var origin: String? = null
                if (link.length != 0 && link.contains(marker, false)) {
                    val parts = link.split(marker)
                    if (!parts.isEmpty()) {
                        origin = parts[0]
                    }
                }
                if (origin == null || origin.length == 0 || !origin.contains(":", false)) {
                    throw VelvezaConnectionException(9310, "can not get share link!")
                }
                // Splitting on ':' must give at least three pieces, with the scheme first and the
                // port last. A bare IPv6 host holds more colons, so the host is cut out by length
                // rather than taken from the pieces.
                val segments = origin.split(":")
                if (segments.size < 3) {
                    throw VelvezaConnectionException(9310, "can not get share link!")
                }
                val scheme = segments.first()
                val port = segments.last()
                var host = origin.substring(scheme.length + 3, origin.length - port.length - 1)
                // A bare IPv6 host is wrapped in brackets so that ':port' can follow it in a URL.
                if (AppUtils.isValidIpv6(host) && !host.startsWith("[", false) && !host.endsWith("]", false)) {
                    host = "[$host]"
                }
                // The current login (AppConfig.loginInfo) gives the WAN address, DDNS name and cloud id.
                val wanEntity: NasLoginInfoEntity? = AppConfig.loginInfo
                val wanIp = wanEntity?.wanIp ?: ""
                val wanHost = if (AppUtils.isValidIpv6(wanIp) && !wanIp.startsWith("[", false) &&
                    !wanIp.endsWith("]", false)
                ) {
                    "[$wanIp]"
                } else {
                    wanIp
                }
                // Each variant keeps the original scheme and port and changes only the host.
                val lanLink = "$scheme://$host:$port"
                val wanLink = "$scheme://$wanHost:$port"
                val ddnsEntity: NasLoginInfoEntity? = AppConfig.loginInfo
                val ddns = ddnsEntity?.ddns ?: ""
                val ddnsLink = "$scheme://$ddns:$port"
                val cloudEntity: NasLoginInfoEntity? = AppConfig.loginInfo
                if (cloudEntity != null) {
                    val entityCloudId = cloudEntity.cloudId
                    if (entityCloudId != null) {
                        cloudId = entityCloudId
                    }
                }
                val ezConnectLink = "https://$cloudId.ezconnect.to"
                // replace swaps the origin inside the full link, so the path and query after it
                // stay unchanged.
                shareLinkResult.lanLink = link.replace(origin, lanLink)
                shareLinkResult.wanLink = link.replace(origin, wanLink)
                shareLinkResult.ddnsLink = link.replace(origin, ddnsLink)
                shareLinkResult.ezConnectLink = link.replace(origin, ezConnectLink)
                return shareLinkResult
            }

            // The share screen's login (ShareLoginFragment.startLogin): log in to the chosen saved
            // login, then hand the answer to the page on the main thread.
            10 -> {
                val page = arg1 as ShareLoginFragment
                val options: LoginStrategy
                val loginResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    // Label 1: the options built before suspending come back from arg0, and the
                    // login event arrives as the resume value.
                    options = arg0 as LoginStrategy
                    loginResult = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // If the page has no context, the flow ends with Unit before any login is
                    // attempted.
                    val context = page.context ?: return Unit
                    val applicationContext = context.applicationContext ?: return Unit
                    // The options ask for the profile photo to be downloaded, the login saved and
                    // the server list updated, and they turn off the login status check.
                    options = LoginStrategy()
                    options.downLoadProfilePhoto = true
                    options.saveLoginInfo = true
                    options.primaryMode = 4
                    options.updateServerList = true
                    options.secondaryMode = 4
                    options.checkLoginStatus = false
                    options.extraConfig = null
                    val entity = arg2 as NasLoginInfoEntity
                    // The options are kept in arg0 because the success handler needs them after
                    // the resume.
                    arg0 = options
                    label = 1
                    // LoginManager.login blocks on the network, so it runs on the IO dispatcher.
                    loginResult = suspend {
                        withContext(Dispatchers.IO) { LoginManager().login(applicationContext, entity, options) }
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (loginResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val event = loginResult as LoginStatusEvent
                // On success, LoginSuccessHandler runs on the main thread as label 2. On
                // LoginFailed, LoginFailedDialogCoroutine runs as label 3. Any other event ends
                // the flow with Unit.
                if (event is LoginStatusEvent.LoginSuccess) {
                    val handler = LoginSuccessHandler(page, options, event, null)
                    // Cleared because the handler now holds the options.
                    arg0 = null
                    label = 2
                    if (suspend { withContext(Dispatchers.Main, handler as suspend CoroutineScope.() -> Any?) }
                            .startCoroutineUninterceptedOrReturn(this) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                } else {
                    if (event !is LoginStatusEvent.LoginFailed) {
                        return Unit
                    }
                    val handler = LoginFailedDialogCoroutine(page, event, null)
                    arg0 = null
                    label = 3
                    if (suspend { withContext(Dispatchers.Main, handler as suspend CoroutineScope.() -> Any?) }
                            .startCoroutineUninterceptedOrReturn(this) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                }
                // Reached only when a main-thread hand-off suspended; the coroutine resumes later
                // through label 2 or 3.
                return COROUTINE_SUSPENDED
            }
            else -> throw IllegalArgumentException("unknown MultiStepCoroutine kind $caseId")
        }
    }
}
