package com.velveza.aidata.plus.sharefolder.data

import unnamed.StringKey

/**
 * filename, path and percent are nullable, so a reply may leave them out.
 */
data class ShareFolderExtractCompressProgressResultData(
	@StringKey("msg")
	val msg: String,
	@StringKey("state")
	val state: String,
	@StringKey("success")
	val success: Boolean,
	@StringKey("filename")
	val filename: String?,
	@StringKey("path")
	val path: String?,
	@StringKey("percent")
	val percent: Int?
)
