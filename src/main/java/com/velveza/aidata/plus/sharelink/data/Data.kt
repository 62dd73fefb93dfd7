package com.velveza.aidata.plus.sharelink.data

import com.google.gson.annotations.SerializedName

/**
 * Payload pairing a share URL with the file path it points to; keys follow the SerializedName names.
 */
data class Data(
    @SerializedName("url_link")
    val link: String,
    @SerializedName("file_path")
    val path: String
)
