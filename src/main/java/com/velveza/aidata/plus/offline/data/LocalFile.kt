/*
 * Describes one local file or folder entry, whose fields are filled through key-based mapping, and
 * derives display data from them. The type string decides whether the entry is a directory or a
 * file, and that choice steers the thumbnail, file-type and file-name helpers. Name parsing on the
 * last dot gives the extension, which feeds the MIME type and share type lookups in FileUtils.
 * Equality and hashing cover all five stored fields, not just the path.
 */
package com.velveza.aidata.plus.offline.data

import android.content.Context
import androidx.annotation.DrawableRes
import com.velveza.aidata.plus.R
import unnamed.BreadCrumbItem
import unnamed.FileSizeFormatter
import unnamed.FileUtils
import unnamed.ShareItem
import unnamed.StringKey
import unnamed.TimeFormatter

data class LocalFile(
    @StringKey("path")
    var path: String
) : BreadCrumbItem, ShareItem {

    @StringKey("modifyTime")
    var modifyTime: Long = 0
    @StringKey("size")
    var size: Long = 0
    @StringKey("type")
    var type: String = "folder"
    @StringKey("name")
    var name: String  = ""

    // 資料夾
    fun isDirectory(): Boolean {
        // Volume and SD-card volume entries count as directories too, so they get the folder
        // thumbnail and directory file type.
        return when (type) {
            "folder", "volume" ,"volume_sd_card"-> true
            else -> false
        }
    }

    // 檔案
    fun isFile(): Boolean {
        return type == "file"
    }

    override fun getDisplayName(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        if (other !is LocalFile){
           return false
        }
        if (other === this){
            return true
        }
        // The generated data-class equality would compare only path, so this override also
        // compares name, type, size and modifyTime.
        return name == other.name &&
                path == other.path &&
                type == other.type &&
                size == other.size &&
                modifyTime == other.modifyTime
    }

    override fun hashCode(): Int {
        // Hashes the concatenated field text, so entries that are equal here also get equal hash
        // codes.
        return (name + path + type +size + modifyTime).hashCode()
    }

    fun getFileName(replaceFileType:Boolean=false):String{
        // For the file "photo.v2.jpg" this returns "photo.v2", cutting at the last dot; folders,
        // dot-less names or replaceFileType=true return the whole name.
        return if (isFile() && !replaceFileType && name.contains(".")){
            name.substring(0,name.lastIndexOf("."))
        } else name
    }
    fun getSizeMessage(context: Context): String{
        return FileSizeFormatter.formatFileSize(context,size.toDouble())
    }
    val fileType:String get() {
        return if (isDirectory()) { "FILE_TYPE_DIRECTORY" } else {
            FileUtils.getFileType(shareFileExtension)
        }
    }

    @DrawableRes
    fun getThumbnail():Int{
        if (isDirectory()){
            return R.drawable.ic_file_thumbnail_folder
        }
        return FileUtils.getFileIconResource(FileUtils.getFileExtension(name))
    }

    /**
     * Cuts at the last slash, so "/a/b.txt" gives "/a"; a path with no slash gives "/".
     */
    val parentPath:String get() = if (path.contains("/")){
        val index = path.lastIndexOf('/')
        if (index ==-1)path else path.substring(0,index)
    }else "/"
    val modifyTimeMessage: String get() {
        return "${TimeFormatter.formatDate(modifyTime)} ${TimeFormatter.formatTime(modifyTime)}"
    }
    val fileMiniType:String get() = FileUtils.getMimeType(shareFileExtension)
    override val shareFileExtension:String get() = fileExtension
    override val shareType:String get() = FileUtils.getFileType(shareFileExtension)
    val fileExtension:String get() {
        val index = name.lastIndexOf('.')
        // For "archive.tar.gz" this gives "gz"; a name with no dot, or one ending in a dot, gives
        // an empty string.
        return if (index>=0 && index+1 <= name.length){
            name.substring(index+1)
        }else ""
    }
}
