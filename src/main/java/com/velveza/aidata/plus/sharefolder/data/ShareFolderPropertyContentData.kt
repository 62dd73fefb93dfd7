/*
 * Gson-mapped property response: ShareFolderPropertyFile entries, plus a status string, a success
 * flag and a total count.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

data class ShareFolderPropertyContentData(
    @SerializedName("files") val files: List<ShareFolderPropertyFile>,
    @SerializedName("status") val status: String,
    @SerializedName("success") val success: Boolean,
    @SerializedName("total") val total: Int
)
