package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

// 操作結果資料
data class ShareFolderActionResultData(
    @StringKey("success")
    val success:Boolean,
    @StringKey("pid")
    val pid: Long,
    @StringKey("delway")
    val delway: Int
)
