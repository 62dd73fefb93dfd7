package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

// 操作結果資料
data class ShareFolderActionResultData(
    @SerializedName("success")
    val success:Boolean,
    @SerializedName("pid")
    val pid: Long,
    @SerializedName("delway")
    val delway: Int
)
