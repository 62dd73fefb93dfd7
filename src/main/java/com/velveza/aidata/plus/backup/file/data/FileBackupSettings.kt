package com.velveza.aidata.plus.backup.file.data

import com.google.gson.a
import unnamed.bx4
import unnamed.i06

/**
 * Field names are pinned by annotation so that stored JSON keeps matching if properties are
 * renamed.
 */
data class FileBackupSettings(
    @bx4("open")
    var open: Boolean = false,
    @bx4("connectionDevice")
    var connectionDevice: String = "",
    @bx4("targetServerName")
    var targetServerName: String = "",
    @bx4("remotePath")
    var remotePath: String = "",
    @bx4("localPath")
    var localPath: Set<String> = setOf(),
    @bx4("remoteFolderNameMap")
    var remoteFolderNameMap: MutableMap<String, String> = HashMap(),
    @bx4("mergeRemoteFolderName")
    var mergeRemoteFolderName: Boolean = false,
    @bx4("backupOnlyOnce")
    var backupOnlyOnce: Boolean = true,
    @bx4("backupSubfolder")
    var backupSubfolder: Boolean = true,
    @bx4("maximumSize")
    var maximumSize: Int = 0,
    @bx4("fileTypes")
    var fileTypes: MutableSet<Int> = mutableSetOf(0, 1, 2, 3, 4),
    @bx4("runInBackground")
    var runInBackground: Boolean = false,
    @bx4("onlyWhenWifi")
    var onlyWhenWifi: Boolean = false,
    @bx4("onlyWhenCharging")
    var onlyWhenCharging: Boolean = false,
) {
    // Deep copy through a JSON round trip
    fun clone(): FileBackupSettings {
        // A new serializer is created for each call, and the copy shares no mutable set or map
        // with the original.
        val json = a().h(this)
        return a().b(json, i06<FileBackupSettings>(FileBackupSettings::class.java)) as FileBackupSettings
    }
}
