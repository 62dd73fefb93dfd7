package unnamed

import android.content.Context
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.cgi.LoginService
import com.velveza.libraryasustorlogin.login.CloudIdConnectionHelper
import com.velveza.libraryasustorlogin.login.JSONDefine
import com.velveza.libraryasustorlogin.login.LoginErrorHandleHelper
import com.velveza.libraryasustorlogin.login.bean.P2PObject
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper
import com.velveza.libraryasustorlogin.utilities.ParsingTool
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory
import com.velveza.libraryasustorlogin.utilities.UtilTool
import org.json.JSONObject

/**
 * Logs in to a NAS (login.cgi): checks that the box at the address is the one saved (identify),
 * then logs in with the passport, or with the password (and the two-step code when one is set);
 * a box that does not answer at its address is looked for by its cloud ID (connect server).
 * A success fills the entity with the session and what the box told about itself and, when the
 * strategy says so, saves the login in LoginDatabaseKt and shares it with the sibling apps. Runs on
 * the calling thread.
 */
class LoginManager {

    fun login(context: Context, entity: NasLoginInfoEntity, strategy: LoginStrategy): LoginStatusEvent {
        val url = baseUrl(entity) ?: return LoginStatusEvent.LoginFailed(LoginErrorHandleHelper.ERROR_CODE_9211, entity)
        var result = login(context, entity, strategy, url)
        // A box that did not answer at its address but has a cloud ID (the form takes a plain name
        // as one) is looked up at the connect server, then logged in to on its LAN address, else
        // on its WAN address.
        if (result !is LoginStatusEvent.LoginFailed || result.errorCode !in UNREACHABLE || !UtilTool.checkCloudId(entity.cloudId)) {
            return result
        }
        val urls = try {
            lookUp(context, entity, entity.cloudId!!)
        } catch (e: VelvezaConnectionException) {
            return LoginStatusEvent.LoginFailed(e.errorCode, entity)
        }
        for (lookedUp in urls) {
            result = login(context, entity, strategy, lookedUp)
            if (result !is LoginStatusEvent.LoginFailed || result.errorCode !in UNREACHABLE) break
        }
        return result
    }

    /**
     * Asks the connect server (CloudIdConnectionHelper.serverUrl) where the box of the cloud ID
     * is; EzConnectCoroutine takes its answer (9208 when it names no box with EZ-Connect or P2P
     * access). As ConnectionCenter does, the box's ports, addresses and identify go into the
     * entity. Returns the URLs to try: the LAN address, then the WAN address.
     */
    private fun lookUp(context: Context, entity: NasLoginInfoEntity, cloudId: String): List<String> {
        val json = try {
            val request = okhttp3.Request.Builder().url(CloudIdConnectionHelper.serverUrl(context) + cloudId).build()
            RetrofitFactory.defineOkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
        } catch (e: Exception) {
            throw VelvezaConnectionException(LoginErrorHandleHelper.ERROR_CODE_9207, e.message)
        }
        val infos = (EzConnectCoroutine(2, null).combine(json, null) as P2PObject).infos
        entity.p2pSid = infos.p2p_sid
        entity.portHttp = if (infos.adm_http == 0) "" else infos.adm_http.toString()
        entity.portHttps = if (infos.adm_https == 0) "" else infos.adm_https.toString()
        entity.wanIp = infos.wan_ip
        val lanIp = infos.lan_ip?.firstOrNull()?.ip
        if (lanIp != null) entity.ipArray = ParsingTool.convertArrayToString(arrayOf(lanIp))
        if (infos.identify != null) {
            entity.identifyMessage = infos.identify.message
            entity.identifyPassport = infos.identify.passport
        }
        val scheme = if (entity.isUseHttps) "https://" else "http://"
        val port = (if (entity.isUseHttps) entity.portHttps else entity.portHttp)?.takeIf { it.isNotEmpty() } ?: entity.port
        return listOfNotNull(lanIp, infos.wan_ip?.takeIf { it.isNotEmpty() && it != "0.0.0.0" })
            .distinct().map { "$scheme${if (UtilTool.isIpv6(it)) "[$it]" else it}:$port" }
    }

    /** Logs in to the box at url. */
    private fun login(context: Context, entity: NasLoginInfoEntity, strategy: LoginStrategy, url: String): LoginStatusEvent {
        val service = try {
            RetrofitFactory.createRetrofit(url, LoginService::class.java, UserAgentClient.forContext(context))
        } catch (e: IllegalArgumentException) {
            return LoginStatusEvent.LoginFailed(LoginErrorHandleHelper.ERROR_CODE_9211, entity)
        }

        // A box identified before must answer the saved identify message with the saved result.
        val identifyMessage = entity.identifyMessage
        val identifyPassport = entity.identifyPassport
        if (!identifyMessage.isNullOrEmpty() && !identifyPassport.isNullOrEmpty()) {
            val identify = call { service.checkNas(JSONDefine.IDENTIFY, identifyMessage).execute() }
                ?: return LoginStatusEvent.LoginFailed(LoginErrorHandleHelper.ERROR_CODE_9201, entity)
            // A failed answer stops the login too, but for old firmware that does not know identify
            // (5301) and 5303, which ConnectionTask also takes as the box answering.
            val identifyCode = identify.optInt(JSONDefine.ERROR_CODE, LoginErrorHandleHelper.ERROR_CODE_9201)
            if (if (identify.optBoolean(JSONDefine.SUCCESS, false)) identify.optString(JSONDefine.IDENTIFY_RESULT) != identifyPassport
                else identifyCode != LoginErrorHandleHelper.ERROR_CODE_5301 && identifyCode != LoginErrorHandleHelper.ERROR_CODE_5303
            ) {
                return LoginStatusEvent.LoginFailed(LoginErrorHandleHelper.ERROR_CODE_9210, entity)
            }
        }

        // The passport logs in alone; without one the password (and a two-step code) is sent.
        val passport = entity.passport
        val byPassport = !passport.isNullOrEmpty()
        val verifyCode = entity.verifyCode?.takeIf { it.isNotEmpty() }
        val answer = call {
            service.loginNas(
                LoginService.LOGIN,
                entity.account,
                if (byPassport) null else entity.password,
                null,
                if (byPassport) null else verifyCode,
                null,
                if (byPassport) passport else null
            ).execute()
        } ?: return LoginStatusEvent.LoginFailed(LoginErrorHandleHelper.ERROR_CODE_9200, entity)

        if (!answer.optBoolean(JSONDefine.SUCCESS, false)) {
            val errorCode = answer.optInt(JSONDefine.ERROR_CODE, LoginErrorHandleHelper.ERROR_CODE_9200)
            // An expired password comes with the session for changing it.
            val chpwdSid = answer.optString("chpwd_sid", "")
            if (chpwdSid.isNotEmpty()) {
                entity.sid = chpwdSid
            }
            return LoginStatusEvent.LoginFailed(errorCode, entity)
        }

        entity.sid = answer.optString(JSONDefine.SID)
        entity.ipUrl = url
        entity.loginByHttps = url.startsWith("https", false)
        entity.verifyCode = null
        val newPassport = answer.optString(JSONDefine.PASSPORT, "")
        if (newPassport.isNotEmpty()) {
            entity.passport = newPassport
        }
        val hostId = answer.optString(JSONDefine.HOST_ID, "")
        if (hostId.isNotEmpty()) {
            entity.hostId = hostId
        }
        entity.enableWow = answer.optString(JSONDefine.CAN_WOW, "false")
        entity.serverName = answer.optString(JSONDefine.HOST_NAME, entity.serverName ?: "")
        entity.serial = answer.optString(JSONDefine.SERIAL, entity.serial ?: "")
        // The network scan's record of this box (by its serial) tells whether it announces wake on
        // LAN ("wol"), which the saved login's wake button sends the magic packet for.
        if (!entity.serial.isNullOrEmpty()) {
            Preconditions.findAutoScanInfo(entity)?.let { entity.enableWol = it.canWol.toString() }
        }
        val netIf = answer.optJSONArray(JSONDefine.NETIF)
        if (netIf != null) {
            val ips = Array(netIf.length()) { netIf.optJSONObject(it)?.optString("IP") ?: "" }
            val macs = Array(netIf.length()) { netIf.optJSONObject(it)?.optString("MAC") ?: "" }
            entity.ipArray = ParsingTool.convertArrayToString(ips)
            entity.macArray = ParsingTool.convertArrayToString(macs)
        }
        val identify = answer.optJSONObject(JSONDefine.IDENTIFY)
        if (identify != null) {
            entity.identifyMessage = identify.optString(JSONDefine.IDENTIFY_MESSAGE)
            entity.identifyPassport = identify.optString(JSONDefine.IDENTIFY_RESULT)
        }
        entity.modifyTime = System.currentTimeMillis().toString()
        val nasInfo = NasInfoEntity(entity.hostId, entity.account, answer.optString(JSONDefine.VERSION), answer.toString())

        if (strategy.saveLoginInfo) {
            // A box that can be woken over the internet tells its wake account (settings/wow.cgi),
            // which the saved servers' wake button signs in with (the older LoginManager's getWow).
            if (entity.enableWow == "true") {
                val wow = call { service.getWOW(LoginService.GET, entity.sid, LoginService.WOW).execute() }
                if (wow != null && wow.optBoolean(JSONDefine.SUCCESS, false)) {
                    entity.wowUserName = wow.optString("username", "")
                    entity.wowPwd = wow.optString("password", "")
                    entity.wowDevices = ""
                }
            }
            val dao = LoginDatabaseKt.getInstance(context).loginDao()
            dao.insert(entity)
            dao.insertNasInfo(nasInfo)
            // The saved login is shared with the sibling apps (share.provider), its password in the
            // AES form the older login manager shares.
            val shared = entity.migrateLoginInfoEntity()
            shared.password = ParsingTool.encodePasswordByAES(context, entity.password)
            ShareDatabaseHelper.getInstance().insertLoginInfo(context, shared)
            // The password goes to the password store, under the host ID the box gave.
            val password = entity.password
            if (!password.isNullOrEmpty() && entity.hostId.isNotEmpty()) {
                LoginSessionManager.store.init(context)
                LoginSessionManager.savePassword(entity.hostId, entity.account, password)
            }
        }
        strategy.priority = PRIORITY_DIRECT
        return LoginStatusEvent.LoginSuccess(entity, nasInfo, PRIORITY_DIRECT)
    }

    /** "http(s)://host:port" from the form, or null when no host is given. */
    fun baseUrl(entity: NasLoginInfoEntity): String? {
        val host = entity.host?.trim()
        if (host.isNullOrEmpty()) return null
        val scheme = if (entity.isUseHttps) "https://" else "http://"
        val port = entity.port?.takeIf { it.isNotEmpty() }
            ?: (if (entity.isUseHttps) entity.portHttps else entity.portHttp)?.takeIf { it.isNotEmpty() }
        return if (port == null) scheme + host else "$scheme$host:$port"
    }

    /** The JSON answer of a call, or null when the box could not be reached or answered no JSON. */
    private fun call(request: () -> retrofit2.Response<okhttp3.ResponseBody>): JSONObject? {
        return try {
            val response = request()
            val body = response.body() ?: response.errorBody() ?: return null
            JSONObject(body.string())
        } catch (e: Exception) {
            null
        }
    }

    /** OkHttp client that sends the app's two-step User-Agent, which the box ties a verify code to. */
    private object UserAgentClient {
        fun forContext(context: Context): okhttp3.OkHttpClient {
            val agent = UtilTool.getTwoStepUserAgentID(context)
            return RetrofitFactory.defineOkHttpClientBuilder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().removeHeader("User-Agent").addHeader("User-Agent", agent).build())
                }
                .build()
        }
    }

    companion object {
        /** The login went straight to the address given (LAN or WAN), not through relay or tunnel. */
        const val PRIORITY_DIRECT = 1

        /** Login failures that mean the box did not answer at that address (identify, login). */
        private val UNREACHABLE = setOf(LoginErrorHandleHelper.ERROR_CODE_9201, LoginErrorHandleHelper.ERROR_CODE_9200)

        /**
         * Keeps the entity's session alive on its box (login.cgi revive); a session the box no
         * longer knows is dropped from the entity.
         */
        @JvmStatic
        fun pingSession(entity: NasLoginInfoEntity) {
            val sid = entity.sid
            if (sid.isNullOrEmpty() || entity.ipUrl.isEmpty()) return
            try {
                val response = RetrofitFactory.createRetrofit(entity.ipUrl, LoginService::class.java)
                    .reviveSession(LoginService.REVIVE, sid).execute()
                val body = response.body() ?: return
                val answer = JSONObject(body.string())
                if (!answer.optBoolean(JSONDefine.SUCCESS, false)) {
                    entity.sid = null
                }
            } catch (e: Exception) {
                // The box could not be reached; the session is kept for the next try.
            }
        }
    }
}
