/*
 * Describes one file or folder returned by a share-folder search, as Gson reads it from JSON, and
 * turns it into a ShareFolderFile so that search hits can be handled like listed files. Each call
 * to convertSearchFile builds and returns a fresh ShareFolderFile.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

data class ShareFolderSearchResultFile(
    @SerializedName("access") var access: Int,
    @SerializedName("access_permission") var accessPermission: Int = 0,
    @SerializedName("at") var at: String,
    @SerializedName("ct") var ct: String,
    @SerializedName("file_path_hex") var filePathHex: String,
    @SerializedName("filename_hex") var fileNameHex: String,
    @SerializedName("filesize") var fileSize: Long,
    @SerializedName("folder") var folder: Int,
    @SerializedName("group") var group: String,
    @SerializedName("is_dir") var isDir: Int,
    @SerializedName("mt") var mt: String,
    @SerializedName("owner") var owner: String,
    @SerializedName("path") var path: String, // file path
    @SerializedName("permission") var permission: Int,
    @SerializedName("text") var text: String,  // file name
    @SerializedName("type") var type: String,  // file extension type
    @SerializedName("worm_lock_state") var wormLockState: Int = -1
){
    /**
     * convert this ShareFolderSearchResultFile into ShareFolderFile.
     */
    fun convertSearchFile(): ShareFolderFile{
        val file = ShareFolderFile()
        file.filePath = this.path
        file.accessTime = this.at
        file.accessPermission = this.accessPermission
        file.filePathHex = this.filePathHex
        file.filename = this.text
        file.filenameHex = this.fileNameHex
        file.fileSize = this.fileSize
        file.group = this.group
        // isDir stays an Int here, and setDir receives it unchanged, so ShareFolderFile decides
        // what its values mean.
        file.setDir(this.isDir)
        file.owner = this.owner
        file.extensionType = this.type
        // permission arrives as a number but ShareFolderFile keeps it as text, so 755 becomes the
        // string "755".
        file.filePermission = this.permission.toString()
        file.modifyTime = this.mt
        file.wormLockState = this.wormLockState
        return file
    }
}
