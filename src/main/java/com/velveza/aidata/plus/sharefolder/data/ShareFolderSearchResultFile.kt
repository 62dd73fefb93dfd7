package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * One search hit; fields are var so callers can adjust a hit before converting it.
 */
data class ShareFolderSearchResultFile(
    @StringKey("access") var access: Int,
    @StringKey("access_permission") var accessPermission: Int = 0,
    @StringKey("at") var at: String,
    @StringKey("ct") var ct: String,
    @StringKey("file_path_hex") var filePathHex: String,
    @StringKey("filename_hex") var fileNameHex: String,
    @StringKey("filesize") var fileSize: Long,
    @StringKey("folder") var folder: Int,
    @StringKey("group") var group: String,
    @StringKey("is_dir") var isDir: Int,
    @StringKey("mt") var mt: String,
    @StringKey("owner") var owner: String,
    @StringKey("path") var path: String, // file path
    @StringKey("permission") var permission: Int,
    @StringKey("text") var text: String,  // file name
    @StringKey("type") var type: String,  // file extension type
    @StringKey("worm_lock_state") var wormLockState: Int = -1
){
    /**
     * convert this ShareFolderSearchResultFile into ShareFolderFile.
     */
    fun convertSearchFile(): ShareFolderFile{
        // Fields not copied here, such as ct, access and folder, keep ShareFolderFile's defaults.
        val file = ShareFolderFile()
        file.filePath = this.path
        file.accessTime = this.at
        file.accessPermission = this.accessPermission
        file.filePathHex = this.filePathHex
        file.filename = this.text
        file.filenameHex = this.fileNameHex
        file.fileSize = this.fileSize
        file.group = this.group
        file.dir = this.isDir
        file.owner = this.owner
        file.extensionType = this.type
        // ShareFolderFile holds permission as a string, so the numeric value is converted, e.g.
        // 777 becomes "777".
        file.filePermission = this.permission.toString()
        file.modifyTime = this.mt
        // Carries the -1 default through when the response omits worm_lock_state.
        file.wormLockState = this.wormLockState
        return file
    }
}
