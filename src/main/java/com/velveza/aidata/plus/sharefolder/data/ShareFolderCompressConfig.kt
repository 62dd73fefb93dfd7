/*
 * Holds compression settings; when constructed in Kotlin, omitted arguments become no password,
 * format 7z, level -1 and mode 1.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

data class ShareFolderCompressConfig(
	@SerializedName("name") var name: String,
	@SerializedName("password") var password: String? = null,
	@SerializedName("format") var format: String = "7z",
	@SerializedName("level") var level: Int = -1,
	@SerializedName("mode") var mode: Int = 1
)
