/*
 * Mutable metadata record for one media item. Every property has a default, so it can be built
 * with no arguments. Each field's StringKey repeats its property name, and every value except the
 * Int id and mediaType is a String, even the size, times and dimensions.
 */
package com.velveza.aidata.plus.backup.media.data

import android.provider.MediaStore
import unnamed.StringKey

data class MediaFile(
    @field:StringKey("id")
    var id: Int = 0,
    @field:StringKey("name")
    var name: String = "",
    @field:StringKey("type")
    var type: String = "",
    @field:StringKey("path")
    var path: String = "",
    @field:StringKey("size")
    var size: String = "",
    @field:StringKey("addTime")
    var addTime: String = "",
    @field:StringKey("modifyTime")
    var modifyTime: String = "",
    @field:StringKey("width")
    var width: String = "",
    @field:StringKey("height")
    var height: String = "",
    @field:StringKey("duration")
    var duration: String = "",
    @field:StringKey("mediaType")
    var mediaType: Int = 0,
    @field:StringKey("volume")
    var volume: String = "",
    @field:StringKey("relativePath")
    var relativePath: String = ""
) {
    /**
     * Returns true only when mediaType equals MediaStore's video constant, so a default instance
     * (mediaType 0, MediaStore's MEDIA_TYPE_NONE) gives false.
     */
    fun isVideo(): Boolean {
        return mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
    }
}
