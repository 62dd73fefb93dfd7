package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

data class ShareFolderSearchResultContentData(
    @StringKey("all") val all: Int,
    @StringKey("datas") val fileList: List<ShareFolderSearchResultFile>,
    @StringKey("overlimit") val overLimit: Int,
    @StringKey("success") val success: Boolean,
    @StringKey("total") val total: Int,
    @StringKey("searchlist") val searchList: String,
    @StringKey("pid") val pid: Long
)
