/*
 * Holds one parsed search response: Gson maps JSON keys such as datas and searchlist onto renamed
 * fields, and fileList carries the individual search hits.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

data class ShareFolderSearchResultContentData(
    @SerializedName("all") val all: Int,
    @SerializedName("datas") val fileList: List<ShareFolderSearchResultFile>,
    @SerializedName("overlimit") val overLimit: Int,
    @SerializedName("success") val success: Boolean,
    @SerializedName("total") val total: Int,
    @SerializedName("searchlist") val searchList: String,
    @SerializedName("pid") val pid: Long
)
