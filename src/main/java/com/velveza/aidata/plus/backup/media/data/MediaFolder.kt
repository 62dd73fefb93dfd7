/*
 * Mutable record for one folder of media. Every property has a default, so it can be built with no
 * arguments. Each field's StringKey repeats its property name, and only sum and count are Ints.
 */
package com.velveza.aidata.plus.backup.media.data

import unnamed.StringKey

data class MediaFolder(
    @field:StringKey("name")
    var name: String = "",
    @field:StringKey("path")
    var path: String = "",
    @field:StringKey("sum")
    var sum: Int = 0,
    @field:StringKey("count")
    var count: Int = 0,
    @field:StringKey("type")
    var type: String = "",
    @field:StringKey("cover")
    var cover: String = "",
    @field:StringKey("volume")
    var volume: String = ""
)
