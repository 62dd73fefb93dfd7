package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

/**
 * Field names follow the SerializedName tags, so "All" and "data" map to all and fileList.
 */
data class ShareFolderFavoriteContentData(
    @SerializedName("All")
    var all: Int,
    @SerializedName("data")
    val fileList: List<ShareFolderFavoriteFile>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("total")
    val total: Int
)
