package com.velveza.libraryasustorlogin.login.database

import java.io.Serializable

/**
 * One saved NAS login of LoginDatabaseKt (table_nas_login_info, keyed by hostId and account;
 * ipv6LocalArray and ipv6GlobalArray are the columns ipv6Local and ipv6Global), with the state of
 * the current connection (sid, ipUrl, verify code, P2P and RTC peer ids), which is not stored.
 * Every parameter has a default, so NasLoginInfoEntity() is an empty login.
 */
data class NasLoginInfoEntity(
    var hostId: String = "",
    var account: String = "",
    var ipv6LocalArray: String? = null,
    var ipv6GlobalArray: String? = null,
    var host: String? = null,
    var password: String? = null,
    var port: String? = null,
    var description: String? = null,
    var isUseHttps: Boolean = false,
    var identifyMessage: String? = null,
    var identifyPassport: String? = null,
    var passport: String? = null,
    var cloudId: String? = null,
    var ddns: String? = null,
    var portHttp: String? = null,
    var portHttps: String? = null,
    var macArray: String? = null,
    var ipArray: String? = null,
    var wanIp: String? = null,
    var serverName: String? = null,
    var serial: String? = null,
    var wowUserName: String? = null,
    var wowPwd: String? = null,
    var wowDevices: String? = null,
    var enableWow: String? = null,
    var enableWol: String = "false",
    var modifyTime: String? = null,
    var isSelect: Boolean = false,
    var qrSerial: String = ""
) : Serializable, Cloneable {
    var sid: String? = null
    var ipUrl: String = ""
    var verifyCode: String? = null
    var p2pSid: String? = null
    var rtcPeerId: String? = null
    var redirect: Boolean = false
    var loginByHttps: Boolean = false
    /** A box the network scan found still in initialization mode (the server list's pick of it). */
    var isUnInitialized: Boolean = false

    /** A copy field by field (Preconditions.updateServerFromScan keeps the login as it was, to tell what a scan changed). */
    public override fun clone(): NasLoginInfoEntity = super.clone() as NasLoginInfoEntity

    /**
     * The same login in the older LoginInfoEntity form, which the sibling-app share
     * (ShareDatabaseHelper, DatabaseSharer) takes.
     */
    fun migrateLoginInfoEntity(): LoginInfoEntity {
        val entity = LoginInfoEntity()
        entity.hostId = hostId
        entity.account = account
        entity.host = host
        entity.password = password
        entity.port = port
        entity.description = description
        entity.isUseHttps = isUseHttps
        entity.identifyMessage = identifyMessage
        entity.identifyPassport = identifyPassport
        entity.passport = passport
        entity.cloudId = cloudId
        entity.ddns = ddns
        entity.portHttp = portHttp
        entity.portHttps = portHttps
        entity.macArray = macArray
        entity.ipArray = ipArray
        entity.wanIp = wanIp
        entity.serverName = serverName
        entity.serial = serial
        entity.wowUserName = wowUserName
        entity.wowPwd = wowPwd
        entity.wowDevices = wowDevices
        entity.enableWow = enableWow
        entity.modifyTime = modifyTime
        return entity
    }
}
