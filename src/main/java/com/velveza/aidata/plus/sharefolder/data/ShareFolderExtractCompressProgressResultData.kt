/*
 * Maps a status reply where filename, path and percent are nullable and may be absent, while msg,
 * state and success are declared non-null.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.google.gson.annotations.SerializedName

data class ShareFolderExtractCompressProgressResultData(
	@SerializedName("msg")
	val msg: String,
	@SerializedName("state")
	val state: String,
	@SerializedName("success")
	val success: Boolean,
	@SerializedName("filename")
	val filename: String?,
	@SerializedName("path")
	val path: String?,
	@SerializedName("percent")
	val percent: Int?
)
