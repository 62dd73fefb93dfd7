/*
 * Describes which share-folder file to extract, where to put it, whether to overwrite, and a
 * password, mapped to JSON keys through Gson.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class ShareFolderExtractConfig(
    @SerializedName("file")
    var file: ShareFolderFile = ShareFolderFile(),
    @SerializedName("destination")
    var destination: String = "",
    @SerializedName("overwrite")
    var overwrite: Boolean = false,
    @SerializedName("password")
    var password: String = "-1"
)
