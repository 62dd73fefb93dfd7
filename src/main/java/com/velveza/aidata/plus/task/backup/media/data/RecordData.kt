/*
 * Holds a remote folder and path, a local path, and counts of waiting, successful and failed
 * tasks. Every field defaults to empty, a fresh LocalPath or zero.
 */
package com.velveza.aidata.plus.task.backup.media.data

import com.velveza.aidata.plus.backup.media.data.LocalPath
import unnamed.StringKey

data class RecordData(
    @StringKey("remoteFolder") val remoteFolder: String = "",
    @StringKey("remotePath") val remotePath: String = "",
    @StringKey("localPath") val localPath: LocalPath = LocalPath(),
    @StringKey("waitTaskCount") val waitTaskCount: Long = 0,
    @StringKey("successTaskCount") val successTaskCount: Long = 0,
    @StringKey("failTaskCount") val failTaskCount: Long = 0
)
