/*
 * Holds file-backup preferences as a mutable data class whose properties each carry a StringKey
 * name and a default, so a no-argument instance is valid. clone makes an independent copy by
 * serialising the object to JSON with Gson and parsing it back.
 */
package com.velveza.aidata.plus.backup.file.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.StringKey

data class FileBackupSettings(
    @StringKey("open")
    var open: Boolean = false,
    @StringKey("connectionDevice")
    var connectionDevice: String = "",
    @StringKey("targetServerName")
    var targetServerName: String = "",
    @StringKey("remotePath")
    var remotePath: String = "",
    @StringKey("localPath")
    var localPath: Set<String> = setOf(),
    @StringKey("remoteFolderNameMap")
    var remoteFolderNameMap: MutableMap<String, String> = HashMap(),
    @StringKey("mergeRemoteFolderName")
    var mergeRemoteFolderName: Boolean = false,
    @StringKey("backupOnlyOnce")
    var backupOnlyOnce: Boolean = true,
    @StringKey("backupSubfolder")
    var backupSubfolder: Boolean = true,
    @StringKey("maximumSize")
    var maximumSize: Int = 0,
    @StringKey("fileTypes")
    var fileTypes: MutableSet<Int> = mutableSetOf(0, 1, 2, 3, 4),
    @StringKey("runInBackground")
    var runInBackground: Boolean = false,
    @StringKey("onlyWhenWifi")
    var onlyWhenWifi: Boolean = false,
    @StringKey("onlyWhenCharging")
    var onlyWhenCharging: Boolean = false,
) {
    // Deep copy through a JSON round trip
    fun clone(): FileBackupSettings {
        // Unlike the data class copy(), which shares the same collection objects, this round trip
        // rebuilds localPath, remoteFolderNameMap and fileTypes as new collections.
        val json = Gson().toJson(this)
        // TypeToken.get on the plain class is enough here because FileBackupSettings has no type
        // parameters.
        return Gson().fromJson(json, TypeToken.get(FileBackupSettings::class.java))
    }
}
