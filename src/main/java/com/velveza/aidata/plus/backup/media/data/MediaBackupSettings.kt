/*
 * Holds media backup choices as mutable fields whose defaults are false, empty or zero, and offers
 * clone so a copy can be edited without touching the original.
 */
package com.velveza.aidata.plus.backup.media.data

import com.google.gson.Gson
import unnamed.StringKey
import com.google.gson.reflect.TypeToken

data class MediaBackupSettings(
    @StringKey("open")
    var open: Boolean = false,
    @StringKey("connectionDevice")
    var connectionDevice: String = "",
    @StringKey("targetServerName")
    var targetServerName: String = "",
    @StringKey("remotePath")
    var remotePath: String = "",
    @StringKey("localPath")
    var localPath: List<LocalPath> = emptyList(),
    @StringKey("remoteFolderNameMap")
    var remoteFolderNameMap: MutableMap<String, String> = HashMap(),
    @StringKey("mergeRemoteFolderName")
    var mergeRemoteFolderName: Boolean = false,
    @StringKey("backupRule")
    var backupRule: Int = 0,
    @StringKey("maximumSize")
    var maximumSize: Int = 0,
    @StringKey("onlyPhotos")
    var onlyPhotos: Boolean = false,
    @StringKey("runInBackground")
    var runInBackground: Boolean = false,
    @StringKey("onlyWhenWifi")
    var onlyWhenWifi: Boolean = false,
    @StringKey("onlyWhenCharging")
    var onlyWhenCharging: Boolean = false,
) {
    // Deep copy through a JSON round trip
    fun clone(): MediaBackupSettings {
        // Gson writes every field, including the localPath list and the folder name map, into one
        // JSON string.
        val str = Gson().toJson(this)
        // fromJson builds a new object with new list and map instances, so later edits to the
        // copy's collections leave this object's collections unchanged.
        return Gson().fromJson(str, TypeToken.get(MediaBackupSettings::class.java))
    }
}
