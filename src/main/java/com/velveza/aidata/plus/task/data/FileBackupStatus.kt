/*
 * Holds the mutable status of a file backup: whether it is open, its path, thumbnail, connected
 * device, Wi-Fi and charging conditions, pause and login flags, waiting and failed counts, and an
 * optional error.
 */
package com.velveza.aidata.plus.task.data

import unnamed.ApiError
import unnamed.StringKey

/**
 * By default the Wi-Fi, charging and saved-login flags are true, the thumbnail is -1, and the path
 * and error are null.
 */
data class FileBackupStatus(
    @StringKey("open") var open: Boolean = false,
    @StringKey("path") var path: String? = null,
    @StringKey("thumbnail") var thumbnail: Int = -1,
    @StringKey("connectDevice") var connectDevice: String = "",
    @StringKey("isWifiMatch") var isWifiMatch: Boolean = true,
    @StringKey("isChargingMatch") var isChargingMatch: Boolean = true,
    @StringKey("isPaused") var isPaused: Boolean = false,
    @StringKey("isLoginInfoSaved") var isLoginInfoSaved: Boolean = true,
    @StringKey("waitCount") var waitCount: Long = 0,
    @StringKey("failedCount") var failedCount: Long = 0,
    @StringKey("error") var error: ApiError? = null
)
