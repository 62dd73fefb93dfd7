/*
 * Holds one snapshot of a media backup's state in mutable fields, each tagged with a StringKey
 * giving its key name.
 */
package com.velveza.aidata.plus.task.data

import unnamed.StringKey

/**
 * Defaults describe a backup that is off and not paused, with Wi-Fi, charging and saved-login
 * checks counted as met, zero waiting and failed counts, and -1 in thumbnail and errorCode.
 */
data class MediaBackupStatus (
    @StringKey("open") var open: Boolean = false,
    @StringKey("icon") var icon: String = "",
    @StringKey("thumbnail") var thumbnail: Int = -1,
    @StringKey("connectDevice") var connectDevice: String = "",
    @StringKey("isWifiMatch") var isWifiMatch: Boolean = true,
    @StringKey("isChargingMatch") var isChargingMatch: Boolean = true,
    @StringKey("isPaused") var isPaused: Boolean = false,
    @StringKey("isLoginInfoSaved") var isLoginInfoSaved: Boolean = true,
    @StringKey("waitCount") var waitCount: Long = 0,
    @StringKey("failedCount") var failedCount: Long = 0,
    @StringKey("errorCode") var errorCode: Int = -1
)
