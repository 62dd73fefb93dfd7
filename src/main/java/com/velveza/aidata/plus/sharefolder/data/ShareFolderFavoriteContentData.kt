package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * Field names follow the StringKey tags, so "All" and "data" map to all and fileList.
 */
data class ShareFolderFavoriteContentData(
    @StringKey("All")
    var all: Int,
    @StringKey("data")
    val fileList: List<ShareFolderFavoriteFile>,
    @StringKey("success")
    val success: Boolean,
    @StringKey("total")
    val total: Int
)
